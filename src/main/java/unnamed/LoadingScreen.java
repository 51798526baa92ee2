/*
 * Shows a centred white message on black while a background thread loads the textures, then asks
 * the MIDlet to start its main screen.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import com.Drawing;
import com.Spray;
import com.TextureBank;

public final class LoadingScreen extends Canvas
    implements Runnable
{

    public LoadingScreen(Spray spray)
    {
        this.spray = spray;
    }

    protected final void paint(Graphics g)
    {
        g.setColor(0);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(0xffffff);
        g.setFont(Drawing.textFont);
        g.drawString("Yuklanmoqda...", getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.TOP);
    }

    // Loading starts once this screen is current, so the main screen is set after it.
    protected final void showNotify()
    {
        new Thread(this).start();
    }

    public final void run()
    {
        // Loading comes first, so TextureBank.getInstance never reads resources once the main
        // screen runs.
        TextureBank.getInstance();
        spray.startMain();
    }

    private final Spray spray;
}
