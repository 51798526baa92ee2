package unnamed;

import java.util.Random;
import java.util.TimerTask;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.Drawing;
import com.Navigator;

// The painting desktop: the picture above, and a bar at the bottom with the 8 paint colours, the
// three brush sizes, undo/redo and the menu. It runs on the navigator's timer to spray while the
// pointer is held still.
public final class PaintCanvas extends TimerTask
{

    public PaintCanvas(Navigator navigator)
    {
        this.navigator = navigator;
        width = navigator.getWidth();
        cell = width / 8;
        int buttonHeight = Drawing.buttonFont.getHeight() + 8;
        height = navigator.getHeight() - SWATCH - buttonHeight;
        paint = new int[width * height];
        undoButton = new UndoButton(this, null);
        menuButton = new MenuButton(this, null);
        undoButton.setBounds(3 * cell, height + SWATCH, (width - 3 * cell) / 2, buttonHeight);
        menuButton.setBounds(undoButton.getX() + undoButton.getWidth(), height + SWATCH, width - undoButton.getX() - undoButton.getWidth(), buttonHeight);
    }

    public final int getBackgroundColor()
    {
        return backgroundColor;
    }

    // Clears the picture to the colour c; the template and the undo step go with it.
    public final synchronized void setBackgroundColor(int c)
    {
        backgroundColor = c;
        backgroundImage = null;
        paint = new int[paint.length];
        undo = null;
        canUndo = false;
    }

    public final void setBackgroundImage(Image image)
    {
        backgroundImage = image;
    }

    // The picture as shown: background colour, template, paint.
    public final synchronized Image getImage()
    {
        Image image = Image.createImage(width, height);
        drawPicture(image.getGraphics());
        return image;
    }

    public final synchronized void paint(Graphics g)
    {
        drawPicture(g);
        g.setColor(0);
        g.fillRect(0, height, width, navigator.getHeight() - height);
        for(int i = 0; i < 8; i++)
        {
            g.setColor(i == colour ? 0xffffff : 0x404040);
            g.drawRect(i * cell, height, cell - 1, SWATCH - 1);
            g.setColor(COLORS[i]);
            g.fillRect(i * cell + 2, height + 2, cell - 4, SWATCH - 4);
        }
        int y = height + SWATCH + undoButton.getHeight() / 2;
        for(int i = 0; i < 3; i++)
        {
            g.setColor(i == brush ? 0xffffff : 0x404040);
            g.drawRect(i * cell, height + SWATCH, cell - 1, undoButton.getHeight() - 1);
            g.setColor(COLORS[colour] == 0 ? 0x909090 : COLORS[colour]);
            g.fillArc(i * cell + cell / 2 - 2 * i - 2, y - 2 * i - 2, 4 * i + 4, 4 * i + 4, 0, 360);
        }
        undoButton.paint(g);
        menuButton.paint(g);
    }

    // Type 0 is a press, 1 a drag and 2 a release. A press on the picture starts a stroke, one on
    // the bar picks a colour, a brush size, undo/redo or the menu.
    public final synchronized void pointer(int type, int x, int y)
    {
        pointerX = x;
        pointerY = y;
        if(type == 0 && y < height)
        {
            // The picture before the stroke is kept for undo.
            if(undo == null)
                undo = new int[paint.length];
            System.arraycopy(paint, 0, undo, 0, paint.length);
            canUndo = true;
            stroke = true;
        }
        else
        if(type == 0)
        {
            if(y < height + SWATCH)
                colour = Math.min(x / cell, 7);
            else
            if(x < 3 * cell)
                brush = x / cell;
            else
            if(x < menuButton.getX())
            {
                // Undo swaps the picture with the one kept; pressed again, that is redo.
                if(undo != null)
                {
                    int previous[] = paint;
                    paint = undo;
                    undo = previous;
                    canUndo = !canUndo;
                }
            }
            else
                navigator.show(new MainMenuScreen(navigator));
            return;
        }
        else
        if(type == 2)
            stroke = false;
        run();
    }

    // Sprays dots of the colour at random points within the brush radius around the pointer.
    public final synchronized void run()
    {
        if(!stroke)
            return;
        int r = RADII[brush];
        for(int i = 0; i < r; i++)
        {
            int dx = random.nextInt(2 * r + 1) - r;
            int dy = random.nextInt(2 * r + 1) - r;
            int x = pointerX + dx;
            int y = pointerY + dy;
            if(dx * dx + dy * dy <= r * r && x >= 0 && x < width && y >= 0 && y < height)
                paint[y * width + x] = 0xff000000 | COLORS[colour];
        }
        navigator.repaint();
    }

    private void drawPicture(Graphics g)
    {
        g.setColor(backgroundColor);
        g.fillRect(0, 0, width, height);
        if(backgroundImage != null)
            g.drawImage(backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        // Unpainted pixels are 0, fully transparent; drawn as an image so that they blend.
        g.drawImage(Image.createRGBImage(paint, width, height, true), 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    boolean canUndo;
    private final Navigator navigator;
    private final UndoButton undoButton;
    private final MenuButton menuButton;
    private final Random random = new Random();
    private final int width;
    private final int height;
    private final int cell;
    private int paint[];
    private int undo[];
    private int backgroundColor = 0xffffff;
    private Image backgroundImage;
    private int colour;
    private int brush = 1;
    private int pointerX;
    private int pointerY;
    private boolean stroke;
    private static final int SWATCH = 14;
    private static final int RADII[] = {
        3, 7, 12
    };
    private static final int COLORS[] = {
        0, 0xffffff, 0xff0000, 0xff9900, 0xffff00, 0x00b000, 0x0040ff, 0x9900cc
    };
}
