/*
 * Shows text in one font and one colour pair, wrapped into lines once when built; Screen scrolls
 * the content, and paintBody draws it from the offset it is given.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import com.Navigator;

public class TextScreen extends Screen
{

    // Every caller passes false for the flag. The text is broken into lines as wide as the screen, at
    // spaces and at each '\n'.
    public TextScreen(Navigator navigator, String title, StringBuffer body, Font font, int background, int foreground, boolean flag)
    {
        super(title, navigator);
        this.font = font;
        this.background = background;
        this.foreground = foreground;
        String text = body.toString();
        // 4 pixels of margin on each side, matching the x of 4 in paintBody.
        int width = navigator.getWidth() - 8;
        int start = 0;
        int space = -1;
        // k runs one past the end so the last line is always added, even when it is empty.
        for(int k = 0; k <= text.length(); k++)
        {
            if(k == text.length() || text.charAt(k) == '\n')
            {
                lines.addElement(text.substring(start, k));
                start = k + 1;
            }
            else
            if(space > start && font.substringWidth(text, start, k + 1 - start) > width)
            {
                // Once the text from start to k no longer fits, the line ends before the last
                // space seen after start and the next line begins after that space, so a too-wide
                // "aaa bbb" splits into "aaa" and "bbb"; with no such space the word overflows.
                lines.addElement(text.substring(start, space));
                start = space + 1;
            }
            if(k < text.length() && text.charAt(k) == ' ')
                space = k;
        }
    }

    // Up and down scroll by one line.
    public void onCommand(int type, int code)
    {
        if(type == 1000 && (code == 1001 || code == 1002))
            scrollBy(code == 1002 ? font.getHeight() : -font.getHeight());
    }

    final int contentHeight()
    {
        return lines.size() * font.getHeight();
    }

    final void paintBody(Graphics g, int top)
    {
        g.setColor(background);
        g.fillRect(0, 0, g.getClipWidth(), g.getClipHeight());
        g.setColor(foreground);
        g.setFont(font);
        for(int i = 0; i < lines.size(); i++)
            g.drawString((String)lines.elementAt(i), 4, top + i * font.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    private final Font font;
    private final int background;
    private final int foreground;
    private final Vector lines = new Vector();
}
