// Stand-in for the JPEG encoder library the app bundles: it hands the encoding to the JDK's own
// JPEG writer (javax.imageio) on the emulator host.
package com;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;
import javax.microedition.lcdui.Image;

public final class JpegEncoder
{

    // Writes the whole image to out as a JPEG of the given quality, 0 to 100.
    public JpegEncoder(Image image, int quality, OutputStream out) throws IOException
    {
        int w = image.getWidth();
        int h = image.getHeight();
        int rgb[] = new int[w * h];
        image.getRGB(rgb, 0, w, 0, 0, w, h);
        BufferedImage picture = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        picture.setRGB(0, 0, w, h, rgb, 0, w);
        ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
        ImageWriteParam param = writer.getDefaultWriteParam();
        param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
        param.setCompressionQuality(quality / 100f);
        ImageOutputStream stream = ImageIO.createImageOutputStream(out);
        writer.setOutput(stream);
        writer.write(null, new IIOImage(picture, null, null), param);
        writer.dispose();
        stream.close();
    }
}
