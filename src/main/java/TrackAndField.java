import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

// The MIDlet: builds the menu and game canvases, the forms and the settings, shows the menu and
// starts the clock that repaints the shown canvas.
public class TrackAndField extends MIDlet
{
    /**
     * Static, so it outlives an instance; startApp resets it.
     */
    static int state;
    int width;
    int height;
    Font font;
    Display display;
    MenuCanvas menuCanvas;
    RaceCanvas gameCanvas;
    // 0 means sound is on.
    int soundState;
    Player player;
    Settings settings;
    NameForm nameForm;
    SubmitForm submitForm;
    String scoreData;
    GameClock clock;

    protected void startApp()
    {
        // A MIDlet resumed after pauseApp keeps what it had.
        if (display != null)
            return;
        state = 0;
        display = Display.getDisplay(this);
        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
        menuCanvas = new MenuCanvas(this);
        width = menuCanvas.getWidth();
        // Both canvases blank the bottom 20 rows on every frame, so the game draws in the rows above
        // them: what they place at height - 20 (the loading bar, the prompts, the page marks) shows.
        height = menuCanvas.getHeight() - 20;
        gameCanvas = new RaceCanvas(this);
        // Settings must come after menuCanvas, because it loads the top scores into it.
        settings = new Settings(this);
        nameForm = new NameForm(this);
        submitForm = new SubmitForm(this);
        try
        {
            player = Manager.createPlayer(getClass().getResourceAsStream("/music.wav"), "audio/x-wav");
            // -1 loops the music forever; the player is not started here.
            player.setLoopCount(-1);
        }
        catch (Exception e)
        {
            // Without a sound device the game goes on silent.
            e.printStackTrace();
        }
        display.setCurrent(menuCanvas);
        // The clock starts last, since each of its frames reads menuCanvas and gameCanvas.
        clock = new GameClock(this);
        new Thread(clock).start();
    }

    protected void pauseApp()
    {
    }

    protected void destroyApp(boolean unconditional)
    {
        // The clock loop stops after its current sleep.
        if (clock != null)
            clock.running = false;
        if (player != null)
            player.close();
    }
}
