/*
 * Abstract base for a bar button that only stores the rectangle its owner assigns; subclasses draw
 * themselves, and PaintCanvas reads the getters to place the next button and to hit-test presses.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

abstract class Button
{

    // Callers pass null: each subclass draws its own label.
    Button(String label)
    {
    }

    public abstract void paint(Graphics g);

    final void setBounds(int x, int y, int width, int height)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public final int getX()
    {
        return x;
    }

    public final int getY()
    {
        return y;
    }

    public final int getWidth()
    {
        return width;
    }

    public final int getHeight()
    {
        return height;
    }

    /**
     * All bounds are 0 until setBounds runs.
     */
    private int x;
    private int y;
    private int width;
    private int height;
}
