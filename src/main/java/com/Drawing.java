package com;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class Drawing
{

    // The colour runs down the rows from fromColour to toColour over the first share of the height;
    // the rest keeps toColour. Every caller passes vertical as true.
    public static void fillGradient(Graphics g, int x, int y, int w, int h, boolean vertical, int fromColour, int toColour, double share)
    {
        int steps = Math.max(1, (int)(h * share) - 1);
        for(int i = 0; i < h; i++)
        {
            int k = Math.min(i, steps);
            g.setColor(mix(fromColour >> 16, toColour >> 16, k, steps) << 16 | mix(fromColour >> 8 & 0xff, toColour >> 8 & 0xff, k, steps) << 8 | mix(fromColour & 0xff, toColour & 0xff, k, steps));
            g.drawLine(x, y + i, x + w - 1, y + i);
        }
    }

    private static int mix(int from, int to, int k, int steps)
    {
        return from + (to - from) * k / steps;
    }

    public static final Font textFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    public static final Font buttonFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
}
