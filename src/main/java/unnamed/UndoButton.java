/*
 * Paints the canvas undo button, which has the same styling as the menu button. Its label is taken
 * from the canvas state each time it is painted.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import com.Drawing;

final class UndoButton extends Button
{

    UndoButton(PaintCanvas canvas, String label)
    {
        // The canvas is kept because paint reads its undo state on every repaint.
        super(null);
        this.canvas = canvas;
    }

    public final void paint(Graphics g)
    {
        g.setColor(0);
        // The black fill is one pixel larger than the button, so the separator column on the right
        // is cleared before it is redrawn.
        g.fillRect(getX(), getY(), getWidth() + 1, getHeight() + 1);
        Drawing.fillGradient(g, getX(), getY(), getWidth(), getHeight() / 2, true, 0x505050, 0, 1.0D);
        g.setColor(0x202020);
        g.drawLine(getX() + getWidth(), getY(), getX() + getWidth(), getY() + getHeight());
        g.setColor(0x909090);
        g.setFont(Drawing.buttonFont);
        // The label depends on canvas.canUndo, so a repaint is needed after that flag changes
        // before the new text shows.
        g.drawString(canvas.canUndo ? "O'chirish" : "Qaytarish", getX() + getWidth() / 2, getY() + getHeight() / 2 + g.getFont().getHeight() / 2, Graphics.HCENTER | Graphics.BOTTOM);
    }

    private final PaintCanvas canvas;
}
