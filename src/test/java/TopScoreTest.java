/*
 * Checks the top-five score table. A qualifying score goes through the name form and the country
 * choice, is put in order, and is read back after a restart. The table keeps six slots: index 5
 * holds a new score before saveScore sorts it among the first five. start() launches the game
 * once, and the later tests set the table's arrays directly before calling saveScore or pressing
 * keys.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.BeforeClass;
import org.junit.Test;

// Job 9: a score that ties or beats the top five is named, placed in order and kept across a
// restart; one below them asks nothing.
public class TopScoreTest
{
    @BeforeClass
    public static void start()
    {
        Emulator.start();
        Emulator.toMenu();
    }

    static int placeOf(String name)
    {
        // Only the first five slots count as listed, and -1 means the name is not among them.
        String[] names = Emulator.game.menuCanvas.scoreNames;
        for (int i = 0; i < 5; i++)
            if (name.equals(names[i]))
                return i;
        return -1;
    }

    @Test
    public void aTopScoreIsNamedListedAndStillThereAfterARestart()
    {
        TrackAndField game = Emulator.game;
        RaceCanvas race = Emulator.startGame(0, 0);
        // Three rounds end the event, and one more frame reaches the score prompt in state 13.
        for (int round = 0; round < 3; round++)
        {
            Emulator.playRound();
            Emulator.nextRound();
        }
        Emulator.frames(1);
        assertEquals(13, TrackAndField.state);
        // The score qualifies, so '#' opens the name form.
        Emulator.key(Emulator.POUND);
        assertEquals(game.nameForm, game.display.getCurrent());
        Emulator.enterName("ACE");
        assertEquals(99999, TrackAndField.state);
        // Right moves to the next letter, down to the next country under it.
        Emulator.key(-4);
        Emulator.key(Emulator.DOWN);
        Emulator.key(Emulator.FIRE);
        assertEquals("Bangladesh", game.nameForm.country);
        assertEquals(2, TrackAndField.state);
        int place = placeOf("ACE");
        assertEquals(race.score, game.menuCanvas.scores[place]);
        // Three DOWN presses and FIRE select menu item 3, which leads to state 23.
        for (int i = 0; i < 3; i++)
            Emulator.key(Emulator.DOWN);
        Emulator.key(Emulator.FIRE);
        assertEquals(23, TrackAndField.state);

        // The restart reads the table back from storage, so the name must keep the same place.
        game = Emulator.restart();
        Emulator.toMenu();
        assertEquals(place, placeOf("ACE"));
        assertEquals(race.score, game.menuCanvas.scores[place]);
        // The saved string has no '$' marker, so it carries no extra data.
        assertNull(game.scoreData);
    }

    @Test
    public void theTopFiveStayInOrderWithATieAboveTheScoreItTies()
    {
        TrackAndField game = Emulator.game;
        MenuCanvas menu = game.menuCanvas;
        // 300 in slot 5 ties C, and saveScore puts it above C, giving A, B, TIE, C, D, E and
        // pushing E's 100 into slot 5.
        menu.scores = new int[] {500, 400, 300, 200, 100, 300};
        menu.scoreNames = new String[] {"A", "B", "C", "D", "E", "TIE"};
        game.nameForm.saveScore();
        assertArrayEquals(new int[] {500, 400, 300, 300, 200, 100}, menu.scores);
        assertArrayEquals(new String[] {"A", "B", "TIE", "C", "D", "E"}, menu.scoreNames);
        // 50 is below all five, so sorting leaves the top five as they are and 50 stays in slot 5.
        menu.scores[5] = 50;
        game.nameForm.saveScore();
        assertEquals(200, menu.scores[4]);
        assertEquals(50, menu.scores[5]);
        // What was saved is what the next start reads back.
        menu.scores = new int[6];
        // Constructing Settings loads the saved table again, slot 5 included.
        new Settings(game);
        assertArrayEquals(new int[] {500, 400, 300, 300, 200, 50}, menu.scores);
    }

    @Test
    public void aScoreBelowTheTopFiveGoesBackToTheMenuWithoutAName()
    {
        TrackAndField game = Emulator.game;
        // 100 is below the fifth score, 500, so '#' skips the name form and goes straight back to
        // the menu.
        game.menuCanvas.scores = new int[] {900, 800, 700, 600, 500, 0};
        game.gameCanvas.score = 100;
        TrackAndField.state = 13;
        Emulator.key(Emulator.POUND);
        assertEquals(2, TrackAndField.state);
        assertEquals(game.menuCanvas, game.display.getCurrent());
    }
}
