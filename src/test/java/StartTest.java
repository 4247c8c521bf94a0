import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// Job 1: the game's own clock carries the loading bar, the splash and the intro; FIRE opens the
// main menu.
public class StartTest
{
    @Test
    public void loadingSplashAndIntroLeadToTheMainMenu() throws Exception
    {
        // The real clock runs, so the test polls: at most 200 × 50 ms for the intro, 40 × 50 ms
        // for the menu.
        TrackAndField game = Emulator.launch();
        boolean splashShown = false;
        for (int i = 0; i < 200 && TrackAndField.state != 1; i++)
        {
            // |= keeps the sighting once the state moves on.
            splashShown |= TrackAndField.state == 8888;
            Thread.sleep(50);
        }
        assertTrue(splashShown);
        assertEquals(1, TrackAndField.state);
        assertEquals(1, game.settings.splashCount);
        Emulator.press(Emulator.FIRE);
        for (int i = 0; i < 40 && TrackAndField.state != 2; i++)
            Thread.sleep(50);
        assertEquals(2, TrackAndField.state);
        assertTrue(game.menuCanvas.menuBackground != null);
    }
}
