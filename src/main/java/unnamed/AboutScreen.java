/*
 * Shows the program's about text in a TextScreen and closes itself when event type 1000 arrives
 * with code 1006.
 */
package unnamed;

import com.Drawing;
import com.Navigator;

public final class AboutScreen extends TextScreen
{

    public AboutScreen(Navigator navigator)
    {
        super(navigator, "Dastur haqida", new StringBuffer("\nspray Painter v1.0\n(c)2010 studio.example \nAll Rights Reserved\nThis program is protected by copyright and can only be used on the phone on which it was purchased.\nDistributing the application without consent of the producer is prohibited.\nDevelopers are not responsible for the consequences of using the program."), Drawing.textFont, 0, 0xffffff, false);
        this.navigator = navigator;
        setBackLabel("Orqaga");
    }

    /**
     * The base class handles the event first, so its own behaviour runs before this screen is
     * closed.
     */
    public final void onCommand(int type, int code)
    {
        super.onCommand(type, code);
        if(type == 1000)
            switch(code)
            {
            case 1006: 
                navigator.closeScreen();
                break;
            }
    }

    /**
     * A copy is kept because closing the screen goes through the navigator.
     */
    private final Navigator navigator;
}
