import static org.junit.Assert.assertEquals;

import org.junit.Test;

// Job 13: an unregistered copy starts seven games, counted and saved; the eighth start, also after
// a restart, shows the expired screen, whose highlight moves with up and down.
public class TrialTest
{
    static TrackAndField game;

    // From the game, through the pause menu's NEW GAME, to a single event's start.
    static void newGame()
    {
        // STAR, DOWN, FIRE is the pause menu's NEW GAME; then the wait for state 88888 to end.
        Emulator.key(Emulator.STAR);
        Emulator.frames(1);
        Emulator.key(Emulator.DOWN);
        Emulator.key(Emulator.FIRE);
        for (int i = 0; i < 100 && TrackAndField.state == 88888; i++)
            Emulator.frames(1);
        Emulator.key(Emulator.FIRE);
        Emulator.key(Emulator.FIRE);
        Emulator.frames(2);
    }

    @Test
    public void theEighthStartShowsTheExpiredScreen()
    {
        game = Emulator.start();
        Emulator.toMenu();
        Emulator.startGame(0, 0);
        // startGame made start 1, so the loop counts starts 2 to 7.
        for (int start = 2; start <= 7; start++)
        {
            newGame();
            assertEquals(start, game.settings.trialPlays);
            assertEquals(game.gameCanvas, game.display.getCurrent());
        }
        newGame();
        assertEquals(7777, TrackAndField.state);
        assertEquals(game.menuCanvas, game.display.getCurrent());
        Emulator.key(Emulator.UP);
        assertEquals(2, game.menuCanvas.warningIndex);
        Emulator.key(Emulator.DOWN);
        Emulator.key(Emulator.DOWN);
        assertEquals(1, game.menuCanvas.warningIndex);

        game = Emulator.restart();
        // The refused eighth start is not counted, and the count of 7 survives a restart.
        assertEquals(7, game.settings.trialPlays);
        Emulator.toMenu();
        Emulator.startGame(0, 0);
        assertEquals(7777, TrackAndField.state);
        assertEquals(7, game.settings.trialPlays);
    }
}
