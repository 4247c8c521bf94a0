import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Draws text from bitmap fonts. Each font image holds the printable ASCII characters, from space
// to '~', in one row of cells of equal width.
final class TextRenderer
{
    static Image normalFont;
    static Image selectedFont;
    static Image smallFont;
    static Image smallSelectedFont;

    static
    {
        try
        {
            normalFont = Image.createImage("/font.png");
            selectedFont = Image.createImage("/fontsel.png");
            smallFont = Image.createImage("/fontsmall.png");
            smallSelectedFont = Image.createImage("/fontsmallsel.png");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    static void drawText(Graphics graphics, String text, int x, int y, int align, Image font)
    {
        drawText(graphics, text, x, y, align, 0, font);
    }

    // align 20 centres the text on x, 0 starts it at x; spacing is added between characters.
    static void drawText(Graphics graphics, String text, int x, int y, int align, int spacing, Image font)
    {
        // 95 cells run from space (32) to '~' (126). For example, a 570-pixel-wide font gives
        // 6-pixel cells.
        int cell = font.getWidth() / 95;
        int step = cell + spacing;
        if (align == 20)
            x -= (text.length() * step - spacing) / 2;
        for (int i = 0; i < text.length(); i++)
        {
            // Characters below space give a negative c and are skipped, as are those past '~'.
            int c = text.charAt(i) - ' ';
            // A space is only skipped over.
            if (c > 0 && c < 95)
                graphics.drawRegion(font, c * cell, 0, cell, font.getHeight(), 0, x + i * step, y, Graphics.TOP | Graphics.LEFT);
        }
    }
}
