/*
 * Lists the nine background colours as swatches with their names. Picking one sets the paint
 * canvas background and returns to the canvas.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.Navigator;
import com.Strings;

public final class ColorScreen extends ImageListScreen
{

    public ColorScreen(Navigator navigator)
    {
        super("Fon rangi:", Strings.COLOR_NAMES, null, (byte)0, navigator);
        this.navigator = navigator;
        // The bound of 9 must match the lengths of COLORS and COLOR_NAMES, because each index i
        // pairs a swatch with a name.
        for(int i = 0; i < 9; i++)
        {
            Image image = Image.createImage(itemSize() - 5, itemSize() - 5);
            Graphics g = image.getGraphics();
            g.setColor(COLORS[i]);
            g.fillRect(0, 0, image.getWidth(), image.getHeight());
            g.setColor(0xffffff);
            // The outline is drawn at width - 1 and height - 1 so its right and bottom edges stay
            // inside the image.
            g.drawRect(0, 0, image.getWidth() - 1, image.getHeight() - 1);
            addImage(i, image);
        }

        setBackLabel("Orqaga");
    }

    public final void onCommand(int type, int code)
    {
        super.onCommand(type, code);
        switch(type)
        {
        case 1000: 
            switch(code)
            {
            default:
                break;

            case Canvas.KEY_NUM5:
            case 1007: 
                int index = selectedIndex();
                // A result of -1 means nothing is selected, and the selection is then ignored. For
                // example, index 3 sets 0x660000, shown as the fourth name.
                if(index != -1)
                {
                    navigator.canvas().setBackgroundColor(COLORS[index]);
                    navigator.showCanvas(navigator.canvas());
                }
                break;

            case 1006: 
                navigator.closeScreen();
                break;
            }
            break;
        }
    }

    private final Navigator navigator;
    /**
     * The order must match Strings.COLOR_NAMES, since one index selects from both arrays.
     */
    public static final int COLORS[] = {
        0, 0xffffff, 0x4d2205, 0x660000, 0x430077, 0x313131, 0x1550, 0xff9900, 0x265900
    };

}
