/*
 * Lists the background templates, showing four texture previews on the current canvas background
 * colour. Picking an entry sets or clears the canvas background image and returns to the canvas.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.Navigator;
import com.Strings;
import com.TextureBank;

public final class TextureScreen extends ImageListScreen
{

    public TextureScreen(Navigator navigator)
    {
        super("Matnni tanlash", Strings.TEMPLATE_NAMES, null, (byte)0, navigator);
        this.navigator = navigator;
        textureBank = TextureBank.getInstance();
        // The previews are filled with this colour first, so transparent parts of a texture show
        // the background it will be painted on.
        int background = navigator.canvas().getBackgroundColor();
        // Item 0 ("Shablonsiz") has no preview; textures fill items 1..4
        for(int i = 0; i < 4; i++)
        {
            Image image = Image.createImage(itemSize() - 5, itemSize() - 5);
            Graphics g = image.getGraphics();
            g.setColor(background);
            g.fillRect(0, 0, image.getWidth(), image.getHeight());
            // Any part of a texture larger than the preview is clipped.
            g.drawImage(textureBank.getTexture(i), 0, 0, Graphics.TOP | Graphics.LEFT);
            // Texture i goes to list item i + 1, matching TEMPLATE_NAMES, where entry 0 has no
            // texture.
            addImage(i + 1, image);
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
                if(index != -1)
                {
                    // Index 0 clears the background image. Any other index maps back by one, so
                    // index 2 selects texture 1. A result of -1 is skipped by the check above.
                    navigator.canvas().setBackgroundImage(index > 0 ? textureBank.getTexture(index - 1) : null);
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
     * The shared texture source, used both for the previews and for the image that is chosen.
     */
    private final TextureBank textureBank;
}
