// Stand-in for the phone maker's full-screen canvas, which no package registry serves: a plain
// MIDP 2.0 Canvas that covers the whole screen, so the game's canvases run in MicroEmulator.
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

/**
 * Adding a Command does not throw here, unlike Nokia's FullCanvas.
 */
public abstract class FullCanvas extends Canvas
{
    protected FullCanvas()
    {
        setFullScreenMode(true);
    }
}
