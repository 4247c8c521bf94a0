/*
 * Runs the game against a local ScoreServer: the JVM's HTTP proxy settings point at it, so the
 * requests the game makes to the score server arrive there. Both tests share one game, already on
 * the main menu. The submit test fills the server to eleven scores and checks the order and paging
 * of the fetched table. The failure test swaps the proxy port for one with no listener.
 */
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.net.ServerSocket;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

// Jobs 10 and 11: a score submitted from the prompt reaches the score server, and the global
// scorecard shows the best ten in pages of five once ten have arrived; a failed fetch returns to
// the menu.
public class GlobalScoreTest
{
    static HttpServer server;
    static TrackAndField game;

    static int freePort() throws Exception
    {
        // Port 0 lets the system pick a free port; closing the socket frees it for the server or,
        // in the failure test, leaves it with nothing listening.
        ServerSocket socket = new ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        return port;
    }

    @BeforeClass
    public static void start() throws Exception
    {
        int port = freePort();
        server = ScoreServer.start(port);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        game = Emulator.start();
        Emulator.toMenu();
    }

    @AfterClass
    public static void stop()
    {
        server.stop(0);
    }

    static void send()
    {
        Emulator.run(new Runnable()
        {
            public void run()
            {
                // Fires the form's Send command on the event thread, as pressing it would, because
                // the Emulator helpers only drive the canvases.
                game.submitForm.commandAction(game.submitForm.send, game.submitForm);
            }
        });
        Emulator.frames(1);
    }

    // GLOBAL SCORECARD, then * to fetch.
    static void fetch()
    {
        Emulator.select(4);
        Emulator.key(Emulator.FIRE);
        assertEquals(24, TrackAndField.state);
        Emulator.key(Emulator.STAR);
    }

    static String[][] table() throws Exception
    {
        // Read by reflection, with access checks turned off.
        Field field = MenuCanvas.class.getDeclaredField("highScoreTable");
        field.setAccessible(true);
        return (String[][]) field.get(game.menuCanvas);
    }

    @Test
    public void aSubmittedScoreIsListedOnceTenHaveArrived() throws Exception
    {
        RaceCanvas race = Emulator.startGame(0, 0);
        for (int round = 0; round < 3; round++)
        {
            Emulator.playRound();
            Emulator.nextRound();
        }
        Emulator.frames(1);
        Emulator.key(Emulator.STAR);
        // An ampersand and a space would break the query unless encoded; the check below shows the
        // name comes back as typed.
        Emulator.enterName("A&B C");
        Emulator.key(Emulator.FIRE);
        assertEquals(11, TrackAndField.state);
        assertEquals(game.submitForm, game.display.getCurrent());
        send();
        assertEquals(2, TrackAndField.state);

        // One score on the server: the screen stays on its notice.
        fetch();
        assertEquals(24, TrackAndField.state);
        Emulator.key(Emulator.POUND);
        assertEquals(2, TrackAndField.state);

        // Ten more scores, 0 to 9, make eleven in all: the best ten are the game's score and then
        // P9 down to P1, so P0 drops out and P1 with 1 is last.
        for (int i = 0; i < 10; i++)
        {
            game.submitForm.setScore(i, "P" + i);
            send();
        }
        fetch();
        assertEquals(255, TrackAndField.state);
        String[][] table = table();
        assertEquals("A&B C", table[0][0]);
        assertEquals(String.valueOf(race.score), table[0][1]);
        assertEquals("P1", table[9][0]);
        assertEquals("1", table[9][1]);
        for (int i = 0; i < 6; i++)
            Emulator.key(Emulator.DOWN);
        assertEquals(5, game.menuCanvas.scorePage);
        Emulator.key(Emulator.UP);
        assertEquals(4, game.menuCanvas.scorePage);
        Emulator.key(Emulator.FIRE);
        assertEquals(2, TrackAndField.state);
    }

    @Test
    public void aFailedFetchReturnsToTheMenu() throws Exception
    {
        String port = System.getProperty("http.proxyPort");
        // A port just freed has no listener, so the fetch fails; the finally restores the proxy
        // port so the other test still reaches the server whatever order the tests run in.
        System.setProperty("http.proxyPort", String.valueOf(freePort()));
        try
        {
            fetch();
            assertEquals(2, TrackAndField.state);
        }
        finally
        {
            System.setProperty("http.proxyPort", port);
        }
    }
}
