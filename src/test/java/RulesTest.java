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
    static int score(int level, int whole, int hundredths)
    {
        race.level = level;
        race.eventIndex = 0;
        race.lanePositions[0] = whole;
        race.laneOffsets[0] = hundredths;
        race.distance = 0;
        race.loadState = 100;
        paintRace();
        assertEquals(101, race.loadState);
        return race.distance;
    }

    @Test
    public void fourAndSixMustAlternateToBuildSpeed()
    {
        race.level = 1;
        race.loadState = 0;
        race.lane = 2;
        race.cameraY = 2;
        race.stepToggle = 0;
        race.bonus2 = 1;
        releaseOnRace(52);
        releaseOnRace(52);
        assertEquals(3, race.cameraY);
        releaseOnRace(54);
        assertEquals(4, race.cameraY);
        race.cameraY = 15;
        releaseOnRace(52);
        assertEquals(15, race.cameraY);
    }

    @Test
    public void sprintsScoreTheirBaseLessTheTimeAndJumpsTheirMark()
    {
        assertEquals(543, score(1, 9, 57));
        assertEquals(0, score(1, 15, 20));
        assertEquals(760, score(2, 12, 40));
        assertEquals(635, score(3, 6, 35));
    }

    @Test
    public void theSprintTimeTakesItsTenthsFromTheFramesOfItsUnit()
    {
        race.level = 1;
        race.loadState = 22;
        paintRace();
        // The finish crossed on the last of the unit's 14 frames is nine tenths on.
        race.count = 0;
        race.eventState = 0;
        race.cursorX = 0;
        race.elapsed = 13;
        race.offsetX = 100;
        race.scrollX = 3000;
        paintRace();
        assertEquals(1, race.cursorX);
        assertEquals(9, race.launchPower / 10);
    }

    @Test
    public void aFoulScoresNothing()
    {
        assertEquals(0, score(1, -1, -1));
        assertEquals(0, score(5, -1, -1));
    }

    @Test
    public void theNextRoundFrameResetsTheRoundThenStepsTheEventThenEnds()
    {
        race.level = 1;
        race.outcome = 1;
        race.eventIndex = 0;
        race.gap = 5;
        race.aimStep = 5;
        race.aimError = 5;
        race.scored = 1;
        race.shake = 2;
        race.gaitA = 3;
        race.cursorX = 1;
        race.eventState = 1;
        race.hurdleState[3] = 1;
        race.loadState = 222;
        paintRace();
        assertEquals(1, race.eventIndex);
        assertEquals(22, race.loadState);
        assertEquals(0, race.gap + race.aimStep + race.aimError + race.scored + race.shake + race.gaitA + race.cursorX + race.eventState + race.hurdleState[3]);
        assertEquals(253, race.energy);
        assertEquals(160, race.barY);
        assertEquals(90, race.angle);

        // After the third round a competition goes on to the next event with empty rows.
        race.eventIndex = 2;
        race.lanePositions[1] = 7;
        race.loadState = 222;
        paintRace();
        assertEquals(2, race.level);
        assertEquals(0, race.eventIndex);
        assertEquals(0, race.lanePositions[1]);
        assertEquals(22, race.loadState);

        // After the high jump's third round the game ends on the menu's score prompt.
        race.level = 5;
        race.eventIndex = 2;
        race.loadState = 222;
        paintRace();
        assertEquals(16, TrackAndField.state);
        Emulator.frames(1);
        assertEquals(13, TrackAndField.state);
    }
}
