/*
 * Paints the canvas button that leads to the menu. It is a black cell with a dark gradient on its
 * top half, a dark separator line on its right edge, and a centred label.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import com.Drawing;

final class MenuButton extends Button
{

    MenuButton(PaintCanvas canvas, String label)
    {
        super(null);
    }

    public final void paint(Graphics g)
    {
        g.setColor(0);
        // The fill extends one pixel past the width and height, so it also covers the column where
        // the separator line is drawn.
        g.fillRect(getX(), getY(), getWidth() + 1, getHeight() + 1);
        // The gradient covers only the upper half of the button and runs from 0x505050 to black.
        Drawing.fillGradient(g, getX(), getY(), getWidth(), getHeight() / 2, true, 0x505050, 0, 1.0D);
        g.setColor(0x202020);
        g.drawLine(getX() + getWidth(), getY(), getX() + getWidth(), getY() + getHeight());
        g.setColor(0x909090);
        g.setFont(Drawing.buttonFont);
        // Half a font height below the middle centres the text vertically.
        g.drawString("Menyu", getX() + getWidth() / 2, getY() + getHeight() / 2 + g.getFont().getHeight() / 2, Graphics.HCENTER | Graphics.BOTTOM);
    }
}
