/*
 * Runs one attempt and checks the two ways of stopping it. '#' freezes and then resumes the
 * runner. '*' opens the pause menu, and each of its items is tried in turn. Each return to the
 * attempt is checked with backInTheSameAttempt against the place read just before the pause.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// Job 6: # pauses and resumes; * opens the pause menu, whose CONTINUE, MAIN MENU (then the main
// menu's CONTINUE), NEW GAME and EXIT work, returning to the same attempt with its images.
public class PauseTest
{
    static TrackAndField game;
    static RaceCanvas race;

    // The runner's place on the track.
    static int place()
    {
        // The sum grows whether the track scrolls or the runner moves on the screen.
        return race.scrollX + race.athleteX;
    }

    static void pauseMenu()
    {
        Emulator.key(Emulator.STAR);
        // One frame lets the star press take effect before the checks.
        Emulator.frames(1);
        assertEquals(100, TrackAndField.state);
        assertEquals(game.menuCanvas, game.display.getCurrent());
    }

    static void backInTheSameAttempt(int place)
    {
        assertEquals(race, game.display.getCurrent());
        Emulator.frames(1);
        // The runner's images must be loaded again after the menu was shown.
        assertTrue(race.athleteImages != null);
        // One frame may carry the runner at most 15 forward, while a restarted attempt would send
        // it back below the stored place.
        assertTrue(place() >= place && place() <= place + 15);
    }

    @Test
    public void pauseAndThePauseMenu()
    {
        game = Emulator.start();
        Emulator.toMenu();
        race = Emulator.startGame(0, 0);
        Emulator.key(Emulator.FIRE);
        // Waits up to 100 frames for the start signal.
        for (int i = 0; i < 100 && race.startSignal == 0; i++)
            Emulator.frames(1);
        // Twenty alternate presses of 4 and 6 (key codes 52 and 54) build speed.
        for (int i = 0; i < 20; i++)
            Emulator.key(i % 2 == 0 ? 52 : 54);

        Emulator.key(Emulator.POUND);
        assertTrue(race.paused);
        int place = place();
        int speed = race.speed;
        // While paused, neither a key press nor five frames may change the place or the speed.
        Emulator.key(52);
        Emulator.frames(5);
        assertEquals(place, place());
        assertEquals(speed, race.speed);
        Emulator.key(Emulator.POUND);
        Emulator.frames(1);
        assertFalse(race.paused);
        assertTrue(place() > place);

        place = place();
        pauseMenu();
        Emulator.key(Emulator.FIRE);
        backInTheSameAttempt(place);

        place = place();
        pauseMenu();
        // Two DOWN presses reach MAIN MENU, and the main menu then offers CONTINUE as its first
        // item.
        Emulator.key(Emulator.DOWN);
        Emulator.key(Emulator.DOWN);
        Emulator.key(Emulator.FIRE);
        assertEquals(2, TrackAndField.state);
        assertEquals("CONTINUE", game.menuCanvas.menuItems[0]);
        Emulator.key(Emulator.FIRE);
        backInTheSameAttempt(place);

        pauseMenu();
        // One DOWN press reaches NEW GAME, and the loop waits up to 100 frames while the state
        // stays 88888.
        Emulator.key(Emulator.DOWN);
        Emulator.key(Emulator.FIRE);
        for (int i = 0; i < 100 && TrackAndField.state == 88888; i++)
            Emulator.frames(1);
        assertEquals(20, TrackAndField.state);
        Emulator.key(Emulator.FIRE);
        Emulator.key(Emulator.FIRE);
        Emulator.frames(2);
        assertEquals(race, game.display.getCurrent());
        assertEquals(0, race.round);

        pauseMenu();
        // UP from the first item wraps to EXIT, which stops the game's clock.
        Emulator.key(Emulator.UP);
        Emulator.key(Emulator.FIRE);
        assertEquals(26, TrackAndField.state);
        assertFalse(game.clock.running);
    }
}
