/*
 * Checks the main menu, its instructions pages and its sound item through one game started once in
 * start() and shared by all three tests. The tests press keys through Emulator, then read the menu
 * canvas's fields, TrackAndField.state and screen pixels. Each later test first moves the
 * selection with Emulator.select, so it does not depend on where an earlier test left it.
 */
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

// Jobs 2, 7, 8 and 12 (about): the main menu, the instructions, the sound item.
public class MenuTest
{
    static TrackAndField game;
    static MenuCanvas menu;

    @BeforeClass
    public static void start()
    {
        game = Emulator.start();
        Emulator.toMenu();
        menu = game.menuCanvas;
    }

    @Test
    public void upAndDownWrapAndFireFiveOrTheLeftSoftKeySelect()
    {
        // The menu opens with its first item selected.
        assertEquals(0, menu.selectedIndex);
        // START GAME is centred in the selected font's colour: its seventy pixels start at x 85.
        assertEquals(0xffd200, Emulator.pixel(86, 124));
        // The pixel just left of where the text begins shows the background colour, which proves
        // the text is centred and not drawn further left.
        assertEquals(0x0a285a, Emulator.pixel(84, 124));
        // UP from the first item wraps to the last one, index 6.
        Emulator.key(Emulator.UP);
        assertEquals(6, menu.selectedIndex);
        // Two DOWN presses go from 6 to 0 (wrapping) and then to 1.
        Emulator.key(Emulator.DOWN);
        Emulator.key(Emulator.DOWN);
        assertEquals(1, menu.selectedIndex);
        // Item 0 is no longer selected, so its text is now drawn in white.
        assertEquals(0xffffff, Emulator.pixel(86, 124));
        // 53 is the MIDP key code for '5', which selects the highlighted item just as FIRE does.
        Emulator.key(53);
        assertEquals(21, TrackAndField.state);
        Emulator.key(Emulator.FIRE);
        Emulator.key(Emulator.FIRE);
        assertEquals(2, TrackAndField.state);
        // The left soft key selects item 5 the same way, and FIRE then returns to the menu.
        Emulator.select(5);
        Emulator.key(Emulator.SOFT_LEFT);
        assertEquals(25, TrackAndField.state);
        Emulator.key(Emulator.FIRE);
        assertEquals(2, TrackAndField.state);
    }

    @Test
    public void instructionsTurnTheirPagesAndTheMarksFollow()
    {
        Emulator.select(1);
        Emulator.key(Emulator.FIRE);
        // Presses DOWN until the event list reaches event 3, with at most five presses so a
        // missing event cannot loop forever.
        for (int i = 0; i < 5 && menu.selectedEvent != 3; i++)
            Emulator.key(Emulator.DOWN);
        Emulator.key(Emulator.FIRE);
        assertEquals(213, TrackAndField.state);
        // The triple jump's sixteen lines make two pages: "}" (more below) on the first, "{" on
        // the second.
        assertEquals(1, menu.page);
        assertEquals(2, menu.pageCount);
        assertEquals(0xffffff, Emulator.pixel(120, 292));
        assertEquals(0x0a285a, Emulator.pixel(120, 281));
        // Two DOWN presses still end on page 2, so paging stops at the last page and does not wrap
        // back.
        Emulator.key(Emulator.DOWN);
        Emulator.key(Emulator.DOWN);
        assertEquals(2, menu.page);
        assertEquals(0xffffff, Emulator.pixel(120, 281));
        assertEquals(0x0a285a, Emulator.pixel(120, 292));
        Emulator.key(Emulator.UP);
        assertEquals(1, menu.page);
        Emulator.key(Emulator.FIRE);
        assertEquals(2, TrackAndField.state);
        // Item 1 is still selected, so FIRE reopens the event list.
        Emulator.key(Emulator.FIRE);
        for (int i = 0; i < 5 && menu.selectedEvent != 1; i++)
            Emulator.key(Emulator.DOWN);
        Emulator.key(Emulator.FIRE);
        assertEquals(211, TrackAndField.state);
        // The hurdles page draws its own five lines; the sprint's four would end a line above.
        assertEquals(0xffffff, Emulator.pixel(70, 214));
        // Leaves the page so the shared menu is not left on it.
        Emulator.key(Emulator.FIRE);
    }

    @Test
    public void theSoundItemSwapsItsLabelAndTheSoundState()
    {
        Emulator.select(2);
        Emulator.key(Emulator.FIRE);
        assertEquals("SOUND OFF", menu.menuItems[2]);
        assertEquals(1, game.soundState);
        Emulator.key(Emulator.FIRE);
        assertEquals("SOUND ON", menu.menuItems[2]);
        assertEquals(0, game.soundState);
        assertEquals(2, TrackAndField.state);
    }
}
