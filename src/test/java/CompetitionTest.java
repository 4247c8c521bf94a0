import static org.junit.Assert.assertEquals;

import org.junit.Test;

// Job 4: the competition plays the five events in turn, three rounds each, carries the total and
// ends with "Game Over" and the final score; a single event after it plays its event alone.
public class CompetitionTest
{
    @Test
    public void theFiveEventsInTurnThenGameOverAndAFinalScore()
    {
        TrackAndField game = Emulator.start();
        Emulator.toMenu();
        RaceCanvas race = Emulator.startGame(1, 0);
        int total = 0;
        for (int eventType = 1; eventType <= 5; eventType++)
            for (int round = 0; round < 3; round++)
            {
                assertEquals(eventType, race.eventType);
                assertEquals(round, race.round);
                Emulator.playRound();
                int mark = race.results[round] * 100 + race.resultHundredths[round];
                // The sprint scores 1500 minus its time in hundredths and the hurdles 2000 minus
                // theirs; the jumps score their mark. For example, a 10.50 s sprint scores 1500 -
                // 1050 = 450.
                total += eventType == 1 ? 1500 - mark : eventType == 2 ? 2000 - mark : mark;
                Emulator.key(Emulator.FIRE);
                Emulator.frames(1);
                assertEquals(total, race.score);
                // "Game Over" fills the row between the scorecard's title and its event name.
                assertEquals(eventType == 5 && round == 2 ? 0xffffff : 0x0a285a, Emulator.pixel(100, 144));
                Emulator.key(Emulator.FIRE);
                Emulator.frames(2);
            }
        // 13 is the score prompt.
        assertEquals(13, TrackAndField.state);
        Emulator.leavePrompt("ALL");

        // Mode 0 with event 0 plays the sprint (eventType 1) alone, three rounds, then the prompt.
        race = Emulator.startGame(0, 0);
        for (int round = 0; round < 3; round++)
        {
            Emulator.playRound();
            Emulator.nextRound();
        }
        Emulator.frames(1);
        assertEquals(1, race.eventType);
        assertEquals(13, TrackAndField.state);
    }
}
