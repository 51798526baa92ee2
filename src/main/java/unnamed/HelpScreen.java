/*
 * Shows the usage help text in a TextScreen. When event type 1000 arrives with code 1006, the
 * screen asks the navigator to close it.
 */
package unnamed;

import com.Drawing;
import com.Navigator;

public final class HelpScreen extends TextScreen
{

    public HelpScreen(Navigator navigator)
    {
        // The text, its font, the two colour values and the flag all go to TextScreen, which
        // handles layout and drawing. This class adds only the back label and the close handling.
        super(navigator, "Yordam", new StringBuffer("Spray Painter is an application simulating spray painting and creating wonderful graffiti on the touch screen of your mobile phone. This application allows you to select one of 8 colors of paints, three brush sizes, background. You can also save your created image as a file. \n\nOn the main screen of the application you have a desktop where you can paint. Remember \u2013 the slower the movement, the more precise painting. Touching the screen for a moment you can paint individual points and grade. \n\nAt the bottom of the screen you can change the brush size, choose one of 8 colors of the paint, undo or redo the last brush movement and go to the main menu. \n\nOptions in the main menu: \n\n- Change background - change the background where you paint \n- Clear image - deletes the current image filling the screen with the selected color \n- Save image - save the created image to a JPG file. \n\nEnjoy!"), Drawing.textFont, 0, 0xffffff, false);
        this.navigator = navigator;
        setBackLabel("Orqaga");
    }

    public final void onCommand(int type, int code)
    {
        // The base class sees every event first, so scrolling or other handling it does still
        // happens here.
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
     * Kept because closing is done through the navigator rather than by the screen itself.
     */
    private final Navigator navigator;
}
