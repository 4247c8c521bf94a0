import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

// Starts the game headless in MicroEmulator's large device and drives it on the emulator's event
// thread, the thread that keys and frames reach it on. The tests stop the game's clock and paint
// the frames themselves, so that a round takes milliseconds.
final class Emulator
{
    static final int FIRE = -5;
    static final int UP = -1;
    static final int DOWN = -2;
    /**
     * MIDP key codes for the device; STAR and POUND are the character codes of '*' and '#'.
     * playRound uses 48, 52 and 54, the codes of '0', '4' and '6'.
     */
    static final int SOFT_LEFT = -6;
    static final int STAR = 42;
    static final int POUND = 35;
    static TrackAndField game;
    static Image screen;

    // The MIDlet started as the README starts it, its clock running.
    static TrackAndField launch()
    {
        Headless.main(new String[] {"--usesystemclassloader", "--device", "org/microemu/device/large/device.xml", "TrackAndField"});
        game = (TrackAndField) MIDletBridge.getCurrentMIDlet();
        // Frames paint into this offscreen image, and pixel reads it back.
        screen = Image.createImage(240, 320);
        return game;
    }

    static TrackAndField start()
    {
        // With the clock stopped only frames() paints. settle waits until the startup work queued
        // on the event thread has run.
        launch().clock.running = false;
        settle();
        return game;
    }

    // The colour that the last frame left at x, y.
    static int pixel(int x, int y)
    {
        int[] rgb = new int[1];
        screen.getRGB(rgb, 0, 1, x, y, 1, 1);
        // Drops the alpha byte.
        return rgb[0] & 0xffffff;
    }

    // Runs the step on the event thread, after what earlier steps set going there, and waits for it.
    static void run(final Runnable step)
    {
        final Object done = new Object();
        final boolean[] ran = {false};
        final Throwable[] failed = {null};
        // The lock is held before posting, so the step's notify cannot come before wait; the
        // step's synchronized block waits until wait releases the lock.
        synchronized (done)
        {
            game.display.callSerially(new Runnable()
            {
                public void run()
                {
                    try
                    {
                        step.run();
                    }
                    catch (Throwable t)
                    {
                        // Caught so the waiter is always notified, then rethrown on the test
                        // thread.
                        failed[0] = t;
                    }
                    synchronized (done)
                    {
                        ran[0] = true;
                        done.notify();
                    }
                }
            });
            try
            {
                // After 10 s without the step, ran stays false and the step is reported.
                done.wait(10000);
            }
            catch (InterruptedException e)
            {
                throw new RuntimeException(e);
            }
            if (!ran[0])
                throw new AssertionError("the event thread did not run the step");
            if (failed[0] != null)
                throw new AssertionError(failed[0]);
        }
    }

    static void settle()
    {
        run(new Runnable()
        {
            public void run()
            {
            }
        });
    }

    // Paints the shown canvas n times.
    static void frames(final int n)
    {
        run(new Runnable()
        {
            public void run()
            {
                for (int i = 0; i < n; i++)
                {
                    // Only the two canvases are painted; a shown Form gets no frame.
                    Displayable shown = game.display.getCurrent();
                    if (shown instanceof MenuCanvas)
                        ((MenuCanvas) shown).paint(screen.getGraphics());
                    else if (shown instanceof RaceCanvas)
                        ((RaceCanvas) shown).paint(screen.getGraphics());
                }
            }
        });
    }

    static void press(final int key)
    {
        run(new Runnable()
        {
            public void run()
            {
                Displayable shown = game.display.getCurrent();
                if (shown instanceof MenuCanvas)
                    ((MenuCanvas) shown).keyPressed(key);
                else if (shown instanceof RaceCanvas)
                    ((RaceCanvas) shown).keyPressed(key);
            }
        });
    }

    static void release(final int key)
    {
        run(new Runnable()
        {
            public void run()
            {
                Displayable shown = game.display.getCurrent();
                if (shown instanceof RaceCanvas)
                    ((RaceCanvas) shown).keyReleased(key);
            }
        });
    }

    // A key pressed and released, then a frame.
    static void key(int key)
    {
        press(key);
        release(key);
        frames(1);
    }

    // The MIDlet closed and started again on the same record store.
    static TrackAndField restart()
    {
        // Stops the old clock before a new MIDlet is built on the event thread.
        game.destroyApp(true);
        run(new Runnable()
        {
            public void run()
            {
                game = new TrackAndField();
                game.startApp();
                game.clock.running = false;
            }
        });
        return game;
    }

    // From the loading screen through the splash and the intro to the main menu.
    static void toMenu()
    {
        // Up to 100 frames to reach state 1.
        for (int i = 0; i < 100 && TrackAndField.state != 1; i++)
            frames(1);
        key(FIRE);
        frames(1);
    }

    // Down on the main menu until the item is highlighted.
    static void select(int item)
    {
        for (int i = 0; i < 7 && game.menuCanvas.selectedIndex != item; i++)
            key(DOWN);
    }

    // From the main menu: the first item, the mode (0 single event, 1 competition) and, for a
    // single event, the event; then the game canvas loads the event.
    static RaceCanvas startGame(int mode, int event)
    {
        MenuCanvas menu = game.menuCanvas;
        select(0);
        key(FIRE);
        // 88888 is loading; up to 100 frames are painted while it lasts.
        for (int i = 0; i < 100 && TrackAndField.state == 88888; i++)
            frames(1);
        for (int i = 0; i < 2 && menu.selectedMode != mode; i++)
            key(DOWN);
        key(FIRE);
        if (mode == 0)
        {
            for (int i = 0; i < 5 && menu.selectedEvent != event; i++)
                key(DOWN);
            key(FIRE);
        }
        frames(2);
        return game.gameCanvas;
    }

    // Plays the shown round by its keys until its result is stored: 4 and 6 in turn, and for the
    // jumps 0 held at the run-up mark and released for the jump (the triple jump's two later
    // meters stopped with 0 too; the high-jump meter stopped on 60).
    static void playRound()
    {
        RaceCanvas race = game.gameCanvas;
        key(FIRE);
        // The sprint and the hurdles (eventType 1 and 2) wait for the start signal before running.
        for (int i = 0; i < 100 && race.eventType <= 2 && race.startSignal == 0; i++)
            frames(1);
        // Up to 3000 steps; the round may end without a result.
        for (int i = 0; i < 3000 && race.resultReady == 0; i++)
        {
            if (race.atLine == 1 && race.eventType == 5)
            {
                // Pressing 0 once the meter reaches 60 stops it there.
                if (race.aiming == 0 && race.jumpAngle >= 60)
                    press(48);
                frames(1);
            }
            else if (race.atLine == 1)
            {
                if (race.jumpState == 0 && race.aiming == 0)
                    press(48);
                else if (race.aiming == 1 && race.jumpAngle >= 36)
                    release(48);
                frames(1);
            }
            else if (race.eventType == 2 && race.jumpState == 0 && hurdleAhead(race))
                key(48);
            else
                key(i % 2 == 0 ? 52 : 54);
        }
    }

    // Whether a standing hurdle lies 25 to 55 pixels ahead of the runner, where a jump clears it.
    static boolean hurdleAhead(RaceCanvas race)
    {
        for (int i = 0; i < race.hurdleState.length; i++)
        {
            // Hurdle i stands at 212 + 212 * i + 43 track pixels; this subtracts the scroll and
            // the runner's centre. For example, hurdle 0 at scroll 0, with athleteX 150 and a
            // 20-pixel-wide image, is 95 ahead, not yet jumped.
            int ahead = 212 + i * 212 - race.scrollX + 43 - (race.athleteX + race.athleteImages[6].getWidth() / 2);
            if (race.hurdleState[i] == 0 && ahead >= 25 && ahead < 55)
                return true;
        }
        return false;
    }

    // From the score prompt back to the main menu: No, and where the score ties or beats the top
    // five, the name and the country.
    static void leavePrompt(String name)
    {
        // POUND answers No.
        key(POUND);
        if (game.display.getCurrent() == game.nameForm)
        {
            enterName(name);
            key(FIRE);
        }
    }

    static void enterName(final String name)
    {
        run(new Runnable()
        {
            public void run()
            {
                game.nameForm.nameField.setString(name);
                // A null command works, since commandAction ignores which command came.
                game.nameForm.commandAction(null, game.nameForm);
            }
        });
        frames(1);
    }

    // FIRE past the result to the scorecard, and FIRE again to the next round.
    static void nextRound()
    {
        key(FIRE);
        frames(1);
        key(FIRE);
        frames(2);
    }
}
