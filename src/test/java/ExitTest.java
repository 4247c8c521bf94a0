import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

// Job 12: EXIT saves the settings and ends the MIDlet.
public class ExitTest
{
    @Test
    public void exitSavesTheSettingsAndEndsTheMidlet()
    {
        TrackAndField game = Emulator.start();
        Emulator.toMenu();
        // EXIT is reached by UP from the first item.
        Emulator.key(Emulator.UP);
        Emulator.key(Emulator.FIRE);
        assertEquals(26, TrackAndField.state);
        assertFalse(game.clock.running);
        // The splash showing, counted in memory only, was saved on the way out.
        assertEquals(1, new Settings(game).splashCount);
    }
}
