/*
 * Loads four PNG textures from the application resources once and shares them through one lazily
 * created instance, looked up by index.
 */
package com;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class TextureBank
{

    private TextureBank() throws IOException
    {
        for(int i = 0; i < 4; i++)
            textures[i] = Image.createImage("/texture" + i + ".png");
    }

    // The first call loads the four textures; LoadingScreen makes it before the main screen.
    public static TextureBank getInstance()
    {
        if(instance == null)
            try
            {
                instance = new TextureBank();
            }
            catch(IOException e)
            {
                // A failed load leaves instance null, so the next call tries again.
                throw new RuntimeException(e.toString());
            }
        return instance;
    }

    public Image getTexture(int i)
    {
        // Valid indexes are 0 to 3.
        return textures[i];
    }

    private final Image textures[] = new Image[4];
    private static TextureBank instance;
}
