/*
 * Turns a finished game's name, country and score into one HTTP request to the score server, then
 * goes back to the main menu whatever the outcome. setScore fills the form before it is shown;
 * commandAction builds the query from the stored name and score and the country kept by NameForm,
 * and encode stops each value from breaking the query string.
 */
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

// Shows the name, country and score and sends them to the game's score server, beside the global
// scorecard that MenuCanvas fetches; either command returns to the main menu.
final class SubmitForm extends Form implements CommandListener
{
    TrackAndField game;
    Command send = new Command("Send", Command.OK, 1);
    int score;
    String name;

    SubmitForm(TrackAndField game)
    {
        super("SUBMIT SCORE");
        this.game = game;
        addCommand(send);
        addCommand(new Command("Back", Command.BACK, 1));
        setCommandListener(this);
    }

    void setScore(int score, String name)
    {
        this.score = score;
        this.name = name;
        // Clears the earlier items first, so showing the form again after another game lists one
        // set of values, not two.
        deleteAll();
        append(new StringItem("Name: ", name));
        append(new StringItem("Country: ", game.nameForm.country));
        append(new StringItem("Score: ", String.valueOf(score)));
    }

    public void commandAction(Command command, Displayable displayable)
    {
        if (command == send)
        {
            HttpConnection connection = null;
            try
            {
                connection = (HttpConnection) Connector.open("http://www.lanternfish.example/backend/submithighscore.asp?game=TrackAndField&series=GoForGold1&name="
                        + encode(name) + "&country=" + encode(game.nameForm.country) + "&score=" + score);
                // Reading the response code sends the request and waits for the reply, blocking
                // the caller meanwhile; the body is never read.
                connection.getResponseCode();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                try
                {
                    if (connection != null)
                        connection.close();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        // Send and Back both end here; a failed send is only printed, so the player still returns
        // to the menu.
        TrackAndField.state = 2;
        game.display.setCurrent(game.menuCanvas);
    }

    // URL-encodes a query value: letters and digits stay, every other UTF-8 byte becomes %XX.
    static String encode(String value)
    {
        StringBuffer encoded = new StringBuffer();
        try
        {
            byte[] bytes = value.getBytes("UTF-8");
            for (int i = 0; i < bytes.length; i++)
            {
                // Masking turns the bytes of multi-byte characters into 128 to 255, so each gives
                // two hex digits: "A&B C" becomes A%26B%20C.
                int b = bytes[i] & 0xff;
                if ((b >= 'a' && b <= 'z') || (b >= 'A' && b <= 'Z') || (b >= '0' && b <= '9'))
                    encoded.append((char) b);
                else
                    encoded.append('%').append("0123456789ABCDEF".charAt(b >> 4)).append("0123456789ABCDEF".charAt(b & 15));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return encoded.toString();
    }
}
