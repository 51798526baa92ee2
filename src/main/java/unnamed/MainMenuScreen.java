/*
 * Shows the main menu list and sends the selected entry to its screen. Those screens change the
 * background texture or colour, save the image, show help or about text, or end the MIDlet.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;

import com.Navigator;
import com.Strings;

public final class MainMenuScreen extends ImageListScreen
{

    public MainMenuScreen(Navigator navigator)
    {
        super("Bosh menyu", Strings.MENU_ITEMS, null, (byte)0, navigator);
        this.navigator = navigator;
        setBackLabel("Orqaga");
    }

    public final void onCommand(int type, int code)
    {
        super.onCommand(type, code);
        switch(type)
        {
        case 1000: 
            switch(code)
            {
            default:
                break;

            // Key code 8, the '5' key and event 1007 all open the selected entry.
            case 8:
            case Canvas.KEY_NUM5:
            case 1007: 
                // The index is the position in Strings.MENU_ITEMS, so reordering that array
                // changes which screen each entry opens. A result of -1 matches no case and does
                // nothing.
                switch(selectedIndex())
                {
                case 0:
                    navigator.show(new TextureScreen(navigator));
                    break;

                case 1:
                    navigator.show(new ColorScreen(navigator));
                    break;

                case 2:
                    // SaveScreen is a Form, not a list screen, so it opens through showScreen. It
                    // gets no callback and always saves under the memory-card Images folder.
                    navigator.showScreen(new SaveScreen(navigator, null, "file:///mmc/Images/"));
                    break;

                case 3:
                    navigator.show(new HelpScreen(navigator));
                    break;

                case 4:
                    navigator.show(new AboutScreen(navigator));
                    break;

                case 5:
                    // Under MIDP the platform does not call destroyApp after notifyDestroyed, so
                    // Spray.destroyApp does not dispose the navigator on this path.
                    navigator.midlet().notifyDestroyed();
                    break;
                }
                break;

            case 1006: 
                navigator.closeScreen();
                break;
            }
            break;
        }
    }

    private final Navigator navigator;
}
