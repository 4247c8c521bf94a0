import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

// Jobs 3 and 5: a single event runs three rounds and returns to the score prompt; each event plays
// by its keys. Each game here is a new one, started at round one with empty result rows.
public class EventsTest
{
    /**
     * Shared by all tests, so each test must end back on the main menu; startEvent checks state 2.
     */
    static TrackAndField game;

    @BeforeClass
    public static void start()
    {
        game = Emulator.start();
        Emulator.toMenu();
    }

    // Starts the event and checks that it starts afresh.
    static RaceCanvas startEvent(int event)
    {
        assertEquals(2, TrackAndField.state);
        RaceCanvas race = Emulator.startGame(0, event);
        // Events are counted from 0, eventType from 1.
        assertEquals(event + 1, race.eventType);
        assertEquals(0, race.round);
        assertEquals(0, race.score);
        // The high jump presets its first row with the bar's height.
        for (int i = 1; i < 3; i++)
            assertEquals(0, race.results[i]);
        return race;
    }

    // The round's score as the scorecard adds it.
    static int playScoredRound(RaceCanvas race)
    {
        Emulator.playRound();
        int before = race.score;
        Emulator.nextRound();
        return race.score - before;
    }

    // Plays the shown round on 4 and 6 alone, never 0, until its result is stored.
    static void runWithoutZero(RaceCanvas race)
    {
        Emulator.key(Emulator.FIRE);
        for (int i = 0; i < 3000 && race.resultReady == 0; i++)
            Emulator.key(i % 2 == 0 ? 52 : 54);
    }

    @Test
    public void theSprintRunsThreeTimedRoundsThenTheScorePrompt()
    {
        RaceCanvas race = startEvent(0);
        for (int round = 0; round < 3; round++)
        {
            Emulator.playRound();
            int time = race.results[round] * 100 + race.resultHundredths[round];
            assertTrue(time > 0);
            int before = race.score;
            Emulator.nextRound();
            // Time in hundredths: for example, 12.34 s scores 1500 - 1234 = 266.
            assertEquals(1500 - time, race.score - before);
        }
        Emulator.frames(1);
        assertEquals(13, TrackAndField.state);
        assertEquals(game.menuCanvas, game.display.getCurrent());
        assertEquals("PLAY AGAIN", game.menuCanvas.menuItems[0]);
        Emulator.leavePrompt("RUN");
        assertEquals(2, TrackAndField.state);
    }

    @Test
    public void zeroJumpsTheHurdlesThatRunningKnocksDown()
    {
        RaceCanvas race = startEvent(1);
        Emulator.playRound();
        int standing = 0;
        for (int i = 0; i < race.hurdleState.length; i++)
            standing += race.hurdleState[i] == 0 ? 1 : 0;
        // Jumping leaves more than five hurdles standing.
        assertTrue(standing > 5);
        int jumped = race.results[0] * 100 + race.resultHundredths[0];
        Emulator.nextRound();
        assertEquals(2000 - jumped, race.score);
        // Without 0 every hurdle falls, and each costs speed.
        runWithoutZero(race);
        for (int i = 0; i < race.hurdleState.length; i++)
            assertEquals(1, race.hurdleState[i]);
        // Each fallen hurdle slows the runner, so the time in hundredths is longer.
        assertTrue(race.results[1] * 100 + race.resultHundredths[1] > jumped);
        Emulator.nextRound();
        playScoredRound(race);
        Emulator.frames(1);
        Emulator.leavePrompt("HUR");
    }

    @Test
    public void theLongJumpJumpsOnZeroReleasedAndFoulsPastTheLine()
    {
        RaceCanvas race = startEvent(2);
        Emulator.playRound();
        int mark = race.results[0] * 100 + race.resultHundredths[0];
        assertTrue(mark > 0);
        Emulator.nextRound();
        assertEquals(mark, race.score);
        // Running on without 0 crosses the take-off line: a foul that scores nothing.
        runWithoutZero(race);
        // eventState 4 and a result of -1 mark the foul; the score below stays unchanged.
        assertEquals(4, race.eventState);
        assertEquals(-1, race.results[1]);
        Emulator.nextRound();
        assertEquals(mark, race.score);
        playScoredRound(race);
        Emulator.frames(1);
        Emulator.leavePrompt("LJ");
    }

    @Test
    public void theTripleJumpFillsItsThreeMeters()
    {
        RaceCanvas race = startEvent(3);
        Emulator.playRound();
        assertTrue(race.firstJumpAngle > 0 && race.secondJumpAngle > 0 && race.thirdJumpAngle > 0);
        // All three meters were stopped, and the mark is at least 9 whole units.
        assertTrue(race.results[0] >= 9);
        int total = race.results[0] * 100 + race.resultHundredths[0];
        Emulator.nextRound();
        total += playScoredRound(race) + playScoredRound(race);
        assertEquals(total, race.score);
        Emulator.frames(1);
        Emulator.leavePrompt("TJ");
    }

    @Test
    public void theHighJumpMeterStopsOnZeroAndTheBarRisesAfterAClear()
    {
        RaceCanvas race = startEvent(4);
        // Each clear raises the bar by 15, so the three scores sum to 690.
        int[] bars = {215, 230, 245};
        for (int round = 0; round < 3; round++)
        {
            Emulator.playRound();
            assertEquals(60, race.jumpAngle);
            assertEquals(1, race.barCleared);
            assertEquals(bars[round], race.results[round] * 100 + race.resultHundredths[round]);
            Emulator.nextRound();
        }
        assertEquals(215 + 230 + 245, race.score);
        Emulator.frames(1);
        Emulator.leavePrompt("HJ");
    }

    @Test
    public void aClearAfterAMissRaisesTheHighJumpBarOneStep()
    {
        RaceCanvas race = startEvent(4);
        // Without 0 the meter runs on to 80, too steep to clear the bar.
        runWithoutZero(race);
        // -1 marks the miss; the bar stays at 215.
        assertEquals(-1, race.results[0]);
        Emulator.nextRound();
        Emulator.playRound();
        // The landing shows on for some frames before FIRE.
        Emulator.frames(10);
        assertEquals(215, race.results[1] * 100 + race.resultHundredths[1]);
        Emulator.nextRound();
        // The next round's row is preset with the raised bar before it is played.
        assertEquals(230, race.results[2] * 100 + race.resultHundredths[2]);
        playScoredRound(race);
        Emulator.frames(1);
        Emulator.leavePrompt("HJ");
    }
}
