/*
 * A list screen of text rows, each with an optional picture on its left, where the selected row is
 * drawn over a blue gradient. Screen supplies the scrolling and routes keys to onCommand and taps
 * to tap. tap raises the fire code 1007, which onCommand here ignores, leaving it to overrides.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.Drawing;
import com.Navigator;

public class ImageListScreen extends Screen
{

    // Every caller passes null pictures and 0 for the byte, then adds pictures with addImage.
    public ImageListScreen(String title, String items[], Image images[], byte byte0, Navigator navigator)
    {
        super(title, navigator);
        this.items = items;
        this.images = new Image[items.length];
    }

    public final int itemSize()
    {
        return Drawing.textFont.getHeight() + 8;
    }

    public final void addImage(int i, Image image)
    {
        images[i] = image;
    }

    public final int selectedIndex()
    {
        return selected;
    }

    // Up and down move the selection, wrapping at the ends, and scroll it into view.
    public void onCommand(int type, int code)
    {
        if(type == 1000 && (code == 1001 || code == 1002))
        {
            // Down from -1 gives 0, and up from -1 or 0 wraps to the last row, so with 5 rows up
            // at 0 gives 4.
            selected = code == 1002 ? (selected + 1) % items.length : (selected <= 0 ? items.length : selected) - 1;
            int top = selected * itemSize();
            // Scrolls up by however far the row sticks out above the view, or down by however far
            // it sticks out below: itemSize 20, view 100, scroll 0 and row 5 give top 100 and a
            // scroll of 20.
            scrollBy(Math.min(0, top - scroll) + Math.max(0, top + itemSize() - scroll - viewHeight()));
        }
    }

    // A tap selects the row under it and opens it.
    final void tap(int y)
    {
        if(y < items.length * itemSize())
        {
            selected = y / itemSize();
            onCommand(1000, 1007);
        }
    }

    final int contentHeight()
    {
        return items.length * itemSize();
    }

    final void paintBody(Graphics g, int top)
    {
        g.setColor(0);
        g.fillRect(0, 0, g.getClipWidth(), g.getClipHeight());
        g.setFont(Drawing.textFont);
        for(int i = 0; i < items.length; i++)
        {
            int y = top + i * itemSize();
            if(i == selected)
                Drawing.fillGradient(g, 0, y, g.getClipWidth(), itemSize(), true, 0x3060a0, 0x102040, 1.0D);
            if(images[i] != null)
                g.drawImage(images[i], 3, y + 3, Graphics.TOP | Graphics.LEFT);
            g.setColor(0xffffff);
            g.drawString(items[i], images[i] != null ? itemSize() + 2 : 5, y + itemSize() - 4, Graphics.LEFT | Graphics.BOTTOM);
        }
    }

    private final String items[];
    private final Image images[];
    /**
     * -1 means nothing is highlighted until the first key or tap.
     */
    private int selected = -1;
}
