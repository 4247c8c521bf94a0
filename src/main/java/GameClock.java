// The game's steady frame loop. The menu's shownCanvas tells which canvas is shown (0 menu, 2 game);
// that canvas is repainted every frame, since every menu state and every game frame goes on at
// the next paint. RaceCanvas counts ticks on it.
final class GameClock implements Runnable
{
    TrackAndField game;
    int ticks;
    /**
     * Volatile so that clearing it from destroyApp on another thread is seen by this loop.
     */
    volatile boolean running = true;

    GameClock(TrackAndField game)
    {
        this.game = game;
    }

    public void run()
    {
        while (running)
        {
            if (game.menuCanvas.shownCanvas == 2)
                game.gameCanvas.requestRedraw();
            else
                game.menuCanvas.requestRepaint();
            try
            {
                // 80 ms between repaints gives at most about 12 frames a second.
                Thread.sleep(80);
            }
            catch (InterruptedException e)
            {
                return;
            }
        }
    }
}
