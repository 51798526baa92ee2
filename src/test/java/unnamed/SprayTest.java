/*
 * Runs the MIDlet in MicroEmulator's headless mode with a temporary home directory and checks
 * picture pixels, the current displayable and the saved file after scripted input. startPhone
 * fills the shared static fields once, and backToPainting resets them before each test. tap, key
 * and openMenu send events and then flush, so every check sees their effect.
 */
package unnamed;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import com.Drawing;
import com.Navigator;
import com.Spray;
import com.TextureBank;

// Starts com.Spray once in the headless emulator and drives it with the phone's keys and pointer.
// Exit ends the MIDlet, so its test runs last (methods run in name order).
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SprayTest
{

    @BeforeClass
    public static void startPhone() throws Exception
    {
        home = Files.createTempDirectory("phone").toFile();
        // The emulator keeps its file system under the home directory, so the save test's folder
        // sits in this temporary directory.
        System.setProperty("user.home", home.getPath());
        images = new File(home, ".microemulator/filesystem/mmc/Images");
        // Record stores live in memory, and the system class loader makes the MIDlet's classes the
        // same ones this test casts to.
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "--impl", "org.microemu.cldc.file.FileSystem", "com.Spray"});
        spray = (Spray)MIDletBridge.getCurrentMIDlet();
        // Waits up to about 10 seconds for the loading screen to hand over to the navigator.
        for(int i = 0; i < 100 && !(display().getCurrent() instanceof Navigator); i++)
            Thread.sleep(100);
        navigator = (Navigator)display().getCurrent();
        canvas = navigator.canvas();
        // bar is the picture's height, which is also the y where the colour row of the bar begins.
        bar = canvas.getImage().getHeight();
    }

    @Before
    public void backToPainting() throws Exception
    {
        // Clears the paint, template and undo and closes any open screen, so each test starts on a
        // blank white picture.
        canvas.setBackgroundColor(0xffffff);
        navigator.showCanvas(canvas);
        flush();
    }

    @Test
    public void startShowsThePaintCanvasAndResumeKeepsIt() throws Exception
    {
        assertSame(navigator, display().getCurrent());
        assertEquals(0xffffff, pixel(render(), 10, 10));
        // Calling startApp again, as on resume, must not replace the current display.
        spray.startApp();
        flush();
        assertSame(navigator, display().getCurrent());
    }

    @Test
    public void menuOpensScreensAndBackClosesThem() throws Exception
    {
        openMenu(1);
        // The back label closes ColorScreen, back to the menu, which opens the next entry with '5'.
        tap(5, 215);
        key(-2);
        key(53);
        // The '5' key opens the save entry, which is a separate displayable rather than a
        // navigator screen.
        SaveScreen save = (SaveScreen)display().getCurrent();
        access().commandAction(SaveScreen.getBackCommand(save), save);
        flush();
        assertSame(navigator, display().getCurrent());
        // The left soft key goes as Back to any screen still open; canUndo then shows that the
        // next tap reached the picture.
        key(-6);
        tap(50, 50);
        assertTrue(canvas.canUndo);
    }

    @Test
    public void strokeSpraysNearThePointerAndUndoRedoesIt() throws Exception
    {
        // With 22-pixel cells on the 176-pixel screen, x 55 in the colour row picks colour 2, red.
        tap(2 * 22 + 11, bar + 5);
        tap(50, 50);
        // The release ends the stroke, so the dots come from the press and any timer run in
        // between, all within radius 7 of (50, 50).
        int red = count(canvas.getImage(), 0xff0000, 50, 50, 12);
        assertTrue(red > 0);
        assertEquals(red, count(canvas.getImage(), 0xff0000, 0, 0, 999));
        assertTrue(canvas.canUndo);
        // x 100 in the button row falls in the undo button, which spans 66 to 121: the first press
        // undoes, the second redoes.
        tap(100, bar + 25);
        assertEquals(0, count(canvas.getImage(), 0xff0000, 0, 0, 999));
        assertFalse(canvas.canUndo);
        tap(100, bar + 25);
        assertEquals(red, count(canvas.getImage(), 0xff0000, 0, 0, 999));
        assertTrue(canvas.canUndo);
    }

    @Test
    public void brushSizeAndColourChangeTheNextStroke() throws Exception
    {
        // x 11 in the button row picks brush 0, radius 3; x 143 in the colour row picks blue.
        tap(11, bar + 25);
        tap(6 * 22 + 11, bar + 5);
        tap(60, 60);
        int blue = count(canvas.getImage(), 0x0040ff, 0, 0, 999);
        assertTrue(blue > 0);
        assertEquals(blue, count(canvas.getImage(), 0x0040ff, 60, 60, 3));
        // Brush 2, radius 12, and colour 5, green: the stroke fits inside the 12 box, but not all
        // of it inside the 3 box.
        tap(2 * 22 + 11, bar + 25);
        tap(5 * 22 + 11, bar + 5);
        tap(120, 120);
        int green = count(canvas.getImage(), 0x00b000, 0, 0, 999);
        assertEquals(green, count(canvas.getImage(), 0x00b000, 120, 120, 12));
        assertTrue(count(canvas.getImage(), 0x00b000, 120, 120, 3) < green);
    }

    @Test
    public void colourScreenClearsThePictureToTheTappedColour() throws Exception
    {
        tap(50, 50);
        openMenu(1);
        // Row 3 is "Qizil", 0x660000.
        tap(50, Drawing.buttonFont.getHeight() + 4 + 3 * (Drawing.textFont.getHeight() + 8) + 3);
        assertEquals(0x660000, canvas.getBackgroundColor());
        // Every picture pixel has the colour, so the earlier stroke was cleared along with it.
        assertEquals(0, count(canvas.getImage(), 0x660000, 0, 0, 999) - 176 * bar);
        assertEquals(0x660000, pixel(render(), 50, 50));
    }

    @Test
    public void textureScreenPutsTheTemplateUnderThePicture() throws Exception
    {
        openMenu(0);
        // Down to row 2, "Shablon 2", the second texture.
        for(int i = 0; i < 3; i++)
            key(-2);
        key(53);
        // The paint was cleared before the test, so the picture pixel comes from the template.
        assertEquals(pixel(TextureBank.getInstance().getTexture(1), 0, 0), pixel(canvas.getImage(), 90, 90));
    }

    @Test
    public void helpScrollsWithTheDownKey() throws Exception
    {
        openMenu(3);
        int before[] = pixels(render());
        key(-2);
        // A one-line scroll changes the rendered frame.
        assertFalse(Arrays.equals(before, pixels(render())));
    }

    @Test
    public void saveWritesTheJpegOfThePicture() throws Exception
    {
        images.mkdirs();
        canvas.setBackgroundColor(0xff0000);
        save("pic");
        File file = new File(images, "pic.jpg");
        // Waits up to 5 seconds for the navigator to be current again before reading the file.
        for(int i = 0; i < 50 && display().getCurrent() != navigator; i++)
            Thread.sleep(100);
        BufferedImage jpeg = ImageIO.read(file);
        assertEquals(176, jpeg.getWidth());
        // The file holds only the picture, 176 wide and bar high, without the bar.
        assertEquals(bar, jpeg.getHeight());
        int rgb = jpeg.getRGB(50, 50);
        // JPEG is lossy, so red is checked within a margin.
        assertTrue(Integer.toHexString(rgb), (rgb >> 16 & 0xff) > 240 && (rgb >> 8 & 0xff) < 16 && (rgb & 0xff) < 16);
    }

    @Test
    public void saveRefusesAShortName() throws Exception
    {
        save("ab");
        assertTrue(display().getCurrent() instanceof Alert);
        assertFalse(new File(images, "ab.jpg").exists());
    }

    @Test
    public void zExitEndsTheMidlet() throws Exception
    {
        // Exit is the last entry; the MIDlet ends while the key is handled, so no flush follows.
        openMenu(5);
        for(int i = 0; i < 50 && MIDletBridge.getCurrentMIDlet() == spray; i++)
            Thread.sleep(100);
        assertNotSame(spray, MIDletBridge.getCurrentMIDlet());
    }

    private static void save(String name) throws Exception
    {
        openMenu(2);
        SaveScreen save = (SaveScreen)display().getCurrent();
        // The command is fired directly on the save screen rather than through the soft keys.
        SaveScreen.getNameField(save).setString(name);
        access().commandAction(SaveScreen.getSaveCommand(save), save);
        flush();
    }

    // Menu button, then down to the entry, then fire.
    private static void openMenu(int entry) throws Exception
    {
        // x 170 in the button row is the menu button, which spans 121 to the right edge.
        tap(170, bar + 25);
        // entry + 1 down presses, because a fresh list has no row selected and the first down
        // selects row 0.
        for(int i = 0; i <= entry; i++)
            key(-2);
        access().keyPressed(-5);
        if(entry < 5)
            flush();
    }

    private static void tap(int x, int y) throws Exception
    {
        // Press and release at one point with no drag, which Screen counts as a tap and
        // PaintCanvas as a one-press stroke.
        access().pointerPressed(x, y);
        access().pointerReleased(x, y);
        flush();
    }

    private static void key(int code) throws Exception
    {
        access().keyPressed(code);
        access().keyReleased(code);
        flush();
    }

    // Waits for the emulator's event queue twice: once for the events sent, once for the screen
    // changes that they queue.
    private static void flush() throws Exception
    {
        for(int i = 0; i < 2; i++)
        {
            CountDownLatch done = new CountDownLatch(1);
            display().callSerially(done::countDown);
            assertTrue(done.await(5, TimeUnit.SECONDS));
        }
    }

    private static Image render() throws Exception
    {
        // Sized to the 176 by 220 screen that the tests' coordinates assume.
        Image image = Image.createImage(176, 220);
        // Draws whatever the navigator would show: the paint canvas or the top screen.
        access().paint(image.getGraphics());
        return image;
    }

    private static int[] pixels(Image image)
    {
        int rgb[] = new int[image.getWidth() * image.getHeight()];
        image.getRGB(rgb, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        return rgb;
    }

    private static int pixel(Image image, int x, int y)
    {
        return pixels(image)[y * image.getWidth() + x] & 0xffffff;
    }

    // Pixels of the colour within r of (x, y) on both axes.
    private static int count(Image image, int colour, int x, int y, int r)
    {
        int rgb[] = pixels(image);
        int n = 0;
        for(int i = 0; i < rgb.length; i++)
            if((rgb[i] & 0xffffff) == colour && Math.abs(i % image.getWidth() - x) <= r && Math.abs(i / image.getWidth() - y) <= r)
                n++;
        return n;
    }

    private static Display display()
    {
        return Display.getDisplay(spray);
    }

    private static DisplayAccess access()
    {
        return MIDletBridge.getMIDletAccess(spray).getDisplayAccess();
    }

    private static File home;
    private static File images;
    private static Spray spray;
    private static Navigator navigator;
    private static PaintCanvas canvas;
    private static int bar;
}
