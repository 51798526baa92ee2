/*
 * Asks for a file name and starts a background SaveThread that writes the canvas image there as a
 * JPEG. The thread changes the form through the static accessors below and clears the worker
 * reference when it ends. That lets a later Save press start a new thread.
 */
package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import com.Navigator;

public final class SaveScreen extends Form
    implements CommandListener
{

    public SaveScreen(Navigator navigator, SaveCallback callback, String directory)
    {
        super("Rasm nomi");
        this.navigator = navigator;
        this.callback = callback;
        this.directory = directory;
        shortNameAlert = new Alert("", "Rasm nomi juda ham qisqa. Minimal 3 simvol.", null, AlertType.ERROR);
        errorAlert = new Alert("", "Saqlashda xatolik", null, AlertType.ERROR);
        successAlert = new Alert("", "Rasm saqlandi!", null, AlertType.INFO);
        // The field starts with the last name entered, so reopening the screen keeps the previous
        // name. It accepts up to 32 characters.
        append(nameField = new TextField("Rasm nomi", lastName, 32, TextField.ANY));
        addCommand(backCommand = new Command("Orqaga", Command.BACK, 0));
        addCommand(saveCommand = new Command("Saqlash", Command.OK, 1));
        setCommandListener(this);
    }

    public final void commandAction(Command command, Displayable displayable)
    {
        // The trimmed name is stored before the command is checked, so pressing Back also
        // remembers it for the next SaveScreen.
        String name = lastName = nameField.getString().trim();
        if(command == backCommand)
            navigator.goBack();
        else
        if(command == saveCommand)
            if(name.length() < 3)
                navigator.showAlert(shortNameAlert);
            else
            if(worker == null)
            {
                worker = new SaveThread(this, navigator.canvas().getImage(), this, directory + lastName + ".jpg");
                worker.start();
            }
    }

    // Accessors used by SaveThread
    static Command getBackCommand(SaveScreen screen)
    {
        return screen.backCommand;
    }

    static Command getSaveCommand(SaveScreen screen)
    {
        return screen.saveCommand;
    }

    static Alert getSuccessAlert(SaveScreen screen)
    {
        return screen.successAlert;
    }

    static Navigator getNavigator(SaveScreen screen)
    {
        return screen.navigator;
    }

    static SaveCallback getCallback(SaveScreen screen)
    {
        return screen.callback;
    }

    static Alert getErrorAlert(SaveScreen screen)
    {
        return screen.errorAlert;
    }

    static TextField getNameField(SaveScreen screen)
    {
        return screen.nameField;
    }

    static void clearWorker(SaveScreen screen)
    {
        screen.worker = null;
    }

    private final Command backCommand;
    private final Command saveCommand;
    private final TextField nameField;
    private final Alert shortNameAlert;
    private final Alert errorAlert;
    private final Alert successAlert;
    private final Navigator navigator;
    private final SaveCallback callback;
    private final String directory;
    /**
     * This field is static, so the name is shared by every SaveScreen instance for as long as the
     * class stays loaded.
     */
    private static String lastName = "Rasm";
    private Thread worker;

}
