import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

// The rules the events rest on: the keys that build speed, the scores, the foul, and the round and
// event steps of the next-round frame (state 222).
public class RulesTest
{
    static TrackAndField game;
    static RaceCanvas race;

    @BeforeClass
    public static void start()
    {
        game = Emulator.start();
        race = game.gameCanvas;
    }

    static void paintRace()
    {
        Emulator.run(new Runnable()
        {
            public void run()
            {
                race.paint(Emulator.screen.getGraphics());
            }
        });
    }

    static void releaseOnRace(final int key)
    {
        Emulator.run(new Runnable()
        {
            public void run()
            {
                race.keyReleased(key);
            }
        });
    }

    // What the scorecard frame (state 100) adds for one stored result.
    static int score(int eventType, int whole, int hundredths)
    {
        // Round 0 puts the result in row 0, and a zero score leaves just its points; one paint
        // turns state 100 into 101.
        race.eventType = eventType;
        race.round = 0;
        race.results[0] = whole;
        race.resultHundredths[0] = hundredths;
        race.score = 0;
        race.screenMode = 100;
        paintRace();
        assertEquals(101, race.screenMode);
        return race.score;
    }

    @Test
    public void fourAndSixMustAlternateToBuildSpeed()
    {
        race.eventType = 1;
        race.screenMode = 0;
        race.phase = 2;
        race.speed = 2;
        race.stepToggle = 0;
        race.runFrame = 1;
        // Two releases of 4 raise speed once: a repeated key adds nothing.
        releaseOnRace(52);
        releaseOnRace(52);
        assertEquals(3, race.speed);
        releaseOnRace(54);
        assertEquals(4, race.speed);
        // 15 is the top: even an alternating press leaves it there.
        race.speed = 15;
        releaseOnRace(52);
        assertEquals(15, race.speed);
    }

    @Test
    public void sprintsScoreTheirBaseLessTheTimeAndJumpsTheirMark()
    {
        // Worked: 1500 less 957 hundredths gives 543; 15.20 would fall below zero and gives 0;
        // event 2 gives 2000 less 1240; event 3 scores its 635 hundredths.
        assertEquals(543, score(1, 9, 57));
        assertEquals(0, score(1, 15, 20));
        assertEquals(760, score(2, 12, 40));
        assertEquals(635, score(3, 6, 35));
    }

    @Test
    public void theSprintTimeTakesItsTenthsFromTheFramesOfItsUnit()
    {
        race.eventType = 1;
        race.screenMode = 22;
        paintRace();
        // The finish crossed on the last of the unit's 14 frames is nine tenths on.
        race.startSignal = 0;
        race.eventState = 0;
        race.finishState = 0;
        // 13 × 10 / 14 = 9.28, read as 9 tenths.
        race.elapsedTicks = 13;
        // Place 3100 is past the finish, so this paint crosses it.
        race.athleteX = 100;
        race.scrollX = 3000;
        paintRace();
        assertEquals(1, race.finishState);
        assertEquals(9, race.finishHundredths / 10);
    }

    @Test
    public void aFoulScoresNothing()
    {
        // -1 in both fields marks a foul.
        assertEquals(0, score(1, -1, -1));
        assertEquals(0, score(5, -1, -1));
    }

    @Test
    public void theNextRoundFrameResetsTheRoundThenStepsTheEventThenEnds()
    {
        // Each field below starts non-zero so the reset can be seen.
        race.eventType = 1;
        race.competitionMode = 1;
        race.round = 0;
        race.gap = 5;
        race.jumpWhole = 5;
        race.jumpHundredths = 5;
        race.barCleared = 1;
        race.lightState = 2;
        race.tvFrame = 3;
        race.finishState = 1;
        race.eventState = 1;
        race.hurdleState[3] = 1;
        race.screenMode = 222;
        paintRace();
        assertEquals(1, race.round);
        assertEquals(22, race.screenMode);
        // One sum checks that all nine went back to zero.
        assertEquals(0, race.gap + race.jumpWhole + race.jumpHundredths + race.barCleared + race.lightState + race.tvFrame + race.finishState + race.eventState + race.hurdleState[3]);
        assertEquals(253, race.athleteY);
        assertEquals(160, race.barY);
        assertEquals(90, race.tvBarY);

        // After the third round a competition goes on to the next event with empty rows.
        race.round = 2;
        // A filled row 1 shows that the event step empties the rows.
        race.results[1] = 7;
        race.screenMode = 222;
        paintRace();
        assertEquals(2, race.eventType);
        assertEquals(0, race.round);
        assertEquals(0, race.results[1]);
        assertEquals(22, race.screenMode);

        // After the high jump's third round the game ends on the menu's score prompt.
        race.eventType = 5;
        race.round = 2;
        race.screenMode = 222;
        paintRace();
        // State 16 first, then one frame later 13, the score prompt.
        assertEquals(16, TrackAndField.state);
        Emulator.frames(1);
        assertEquals(13, TrackAndField.state);
    }
}
