package com;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

import unnamed.PaintCanvas;
import unnamed.Screen;

public final class Navigator extends Canvas
{

    public Navigator(Spray spray)
    {
        this.spray = spray;
        display = Display.getDisplay(spray);
        setFullScreenMode(true);
        paintCanvas = new PaintCanvas(this);
        // The canvas keeps spraying on this timer while the pointer is held still.
        timer.schedule(paintCanvas, 50L, 50L);
    }

    public PaintCanvas canvas()
    {
        return paintCanvas;
    }

    // There is one paint canvas; showing it closes every open screen.
    public void showCanvas(PaintCanvas paintcanvas)
    {
        screens.removeAllElements();
        goBack();
    }

    public void show(Screen screen)
    {
        screens.addElement(screen);
        goBack();
    }

    public void closeScreen()
    {
        screens.removeElementAt(screens.size() - 1);
        repaint();
    }

    public void showScreen(Displayable displayable)
    {
        display.setCurrent(displayable);
    }

    public void goBack()
    {
        display.setCurrent(this);
        repaint();
    }

    public void showAlert(Alert alert)
    {
        display.setCurrent(alert);
    }

    public void showAlertThen(Alert alert, Displayable displayable)
    {
        display.setCurrent(alert, displayable);
    }

    public Spray midlet()
    {
        return spray;
    }

    public void dispose()
    {
        timer.cancel();
    }

    protected void paint(Graphics g)
    {
        if(screens.isEmpty())
            paintCanvas.paint(g);
        else
            top().paint(g);
    }

    // Keys go to the open screen as type 1000: the '5' key as 53, the left soft key (under the back
    // label) as 1006, fire as 1007, up and down as 1001 and 1002.
    protected void keyPressed(int keyCode)
    {
        if(screens.isEmpty())
            return;
        int action = keyCode == KEY_NUM5 || keyCode == -6 ? 0 : getGameAction(keyCode);
        top().onCommand(1000, keyCode == -6 ? 1006 : action == FIRE ? 1007 : action == UP ? 1001 : action == DOWN ? 1002 : keyCode);
        repaint();
    }

    protected void pointerPressed(int x, int y)
    {
        pointer(0, x, y);
    }

    protected void pointerDragged(int x, int y)
    {
        pointer(1, x, y);
    }

    protected void pointerReleased(int x, int y)
    {
        pointer(2, x, y);
    }

    // Type 0 is a press, 1 a drag and 2 a release; with no screen open the paint canvas takes it.
    private void pointer(int type, int x, int y)
    {
        if(screens.isEmpty())
            paintCanvas.pointer(type, x, y);
        else
            top().pointer(type, x, y);
        repaint();
    }

    private Screen top()
    {
        return (Screen)screens.lastElement();
    }

    private final Spray spray;
    private final Display display;
    private final PaintCanvas paintCanvas;
    private final Vector screens = new Vector();
    private final Timer timer = new Timer();
}
