package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.Navigator;
import com.Strings;
import com.TextureBank;

public final class TextureScreen extends ImageListScreen
{

    public TextureScreen(Navigator navigator1)
    {
        super("Matnni tanlash", Strings.TEMPLATE_NAMES, null, (byte)0, navigator1);
        navigator = navigator1;
        textureBank = TextureBank.getInstance();
        // The background colour is read once, so previews keep it even if the canvas colour
        // changes later.
        int i = navigator.canvas().getBackgroundColor();
        // Item 0 ("Shablonsiz") has no preview; textures fill items 1..4
        for(int j = 0; j < 4; j++)
        {
            Image image;
            Graphics g;
            (g = (image = Image.createImage(itemSize() - 5, itemSize() - 5)).getGraphics()).setColor(i);
            g.fillRect(0, 0, image.getWidth(), image.getHeight());
            // Any part of a texture larger than the preview is clipped.
            g.drawImage(textureBank.getTexture(j), 0, 0, Graphics.TOP | Graphics.LEFT);
            addImage(j + 1, image);
        }

        setBackLabel("Orqaga");
    }

    public final void onCommand(int i, int j)
    {
        super.onCommand(i, j);
        switch(i)
        {
        case 1000: 
            switch(j)
            {
            default:
                break;

            case Canvas.KEY_NUM5:
            case 1007: 
                int i1;
                // -1 means nothing is selected; the canvas is left as it is.
                if((i1 = selectedIndex()) != -1)
                {
                    // Item 0 removes the image; item n uses texture n - 1, matching the previews
                    // shifted by one.
                    navigator.canvas().setBackgroundImage(i1 > 0 ? textureBank.getTexture(i1 - 1) : null);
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
    private final TextureBank textureBank;
}
