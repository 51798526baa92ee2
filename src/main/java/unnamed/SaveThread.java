/*
 * Writes one image to a file as a JPEG off the UI thread, then reports the result through the
 * owning SaveScreen's navigator and alerts. While it runs, the form shows a waiting message
 * without its commands. A failure restores the field and commands, and the worker reference is
 * cleared at the end either way.
 */
package unnamed;

import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;

import com.JpegEncoder;

final class SaveThread extends Thread
{

    public SaveThread(SaveScreen screen, Image image, Form form, String path)
    {
        this.screen = screen;
        this.image = image;
        this.form = form;
        this.path = path;
    }

    public final void run()
    {
        // This removes the name field, which is the form's only item, so the user cannot edit it
        // during the save.
        form.delete(0);
        form.append("Iltimos kuting...");
        // Removing both commands stops Back or another Save press while the file is being written.
        form.removeCommand(SaveScreen.getBackCommand(screen));
        form.removeCommand(SaveScreen.getSaveCommand(screen));
        FileConnection fileconnection = null;
        OutputStream outputstream = null;
        try
        {
            // A missing file is created, an existing one is emptied, since the output stream writes
            // over it from the start without cutting its old tail.
            fileconnection = (FileConnection)Connector.open(path, Connector.READ_WRITE);
            if(!fileconnection.exists())
                fileconnection.create();
            else
                fileconnection.truncate(0L);
            outputstream = fileconnection.openOutputStream();
            // The encoder is only constructed, with 80 as its second argument, and the success
            // alert follows as soon as this call returns.
            new JpegEncoder(image, 80, outputstream);
            SaveScreen.getNavigator(screen).showAlertThen(SaveScreen.getSuccessAlert(screen), SaveScreen.getNavigator(screen));
            // The main menu passes a null callback, so this check skips the notification in that
            // case.
            if(SaveScreen.getCallback(screen) != null)
                SaveScreen.getCallback(screen).onSaved(null);
        }
        catch(Exception e)
        {
            SaveScreen.getNavigator(screen).showAlert(SaveScreen.getErrorAlert(screen));
            // Item 0 is the waiting text here, so the field goes back where it was.
            form.delete(0);
            form.append(SaveScreen.getNameField(screen));
            form.addCommand(SaveScreen.getBackCommand(screen));
            form.addCommand(SaveScreen.getSaveCommand(screen));
        }
        finally
        {
            // Each close is in its own try, so a failure closing the connection does not stop the
            // stream from being closed.
            try
            {
                if(fileconnection != null)
                    fileconnection.close();
            }
            catch(Exception e) { }
            try
            {
                if(outputstream != null)
                    outputstream.close();
            }
            catch(Exception e) { }
        }
        // This runs after both the success and the failure path, so SaveScreen can start a new
        // thread on the next Save press.
        SaveScreen.clearWorker(screen);
    }

    private final Image image;
    private final Form form;
    private final String path;
    private final SaveScreen screen;
}
