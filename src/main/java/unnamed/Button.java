package unnamed;

import javax.microedition.lcdui.Graphics;

abstract class Button
{

    // Callers pass null: each subclass draws its own label.
    Button(String label)
    {
    }

    public abstract void paint(Graphics g);

    final void setBounds(int i, int j, int k, int l)
    {
        x = i;
        y = j;
        width = k;
        height = l;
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

    private int x;
    private int y;
    private int width;
    private int height;
}
