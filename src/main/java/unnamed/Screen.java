package unnamed;

import javax.microedition.lcdui.Graphics;

import com.Drawing;
import com.Navigator;

// What the navigator draws and hands events to: a title bar, a body that scrolls, and the back
// label on a bar at the bottom.
public abstract class Screen
{

    Screen(String title, Navigator navigator)
    {
        this.title = title;
        this.navigator = navigator;
    }

    public abstract void onCommand(int type, int code);

    abstract void paintBody(Graphics g, int top);

    abstract int contentHeight();

    // A tap on the body, at y pixels from the top of the content.
    void tap(int y)
    {
    }

    public final void setBackLabel(String label)
    {
        backLabel = label;
    }

    public final void paint(Graphics g)
    {
        int w = navigator.getWidth();
        int h = navigator.getHeight();
        paintBody(g, barHeight() - scroll);
        Drawing.fillGradient(g, 0, 0, w, barHeight(), true, 0x505050, 0, 1.0D);
        Drawing.fillGradient(g, 0, h - barHeight(), w, barHeight(), true, 0x505050, 0, 1.0D);
        g.setColor(0xffffff);
        g.setFont(Drawing.buttonFont);
        g.drawString(title, w / 2, 2, Graphics.HCENTER | Graphics.TOP);
        g.drawString(backLabel, 3, h - 2, Graphics.LEFT | Graphics.BOTTOM);
    }

    // Type 0 is a press, 1 a drag and 2 a release. Dragging scrolls; a press and release without a
    // drag is a tap, and a tap on the bottom bar is Back.
    public final void pointer(int type, int x, int y)
    {
        if(type == 1)
            scrollBy(lastY - y);
        else
        if(type == 2 && tapping)
            if(y >= navigator.getHeight() - barHeight())
                onCommand(1000, 1006);
            else
            if(y >= barHeight())
                tap(y - barHeight() + scroll);
        lastY = y;
        // Only a release straight after a press on this screen is a tap.
        tapping = type == 0;
    }

    final void scrollBy(int pixels)
    {
        scroll = Math.max(0, Math.min(scroll + pixels, contentHeight() - viewHeight()));
    }

    final int viewHeight()
    {
        return navigator.getHeight() - 2 * barHeight();
    }

    private static int barHeight()
    {
        return Drawing.buttonFont.getHeight() + 4;
    }

    private final String title;
    private final Navigator navigator;
    private String backLabel = "";
    int scroll;
    private int lastY;
    private boolean tapping;
}
