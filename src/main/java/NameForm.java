import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

// Asks the player's name after a game, then hands on to the country list (state 99999) on the
// menu canvas. saveScore puts the score in slot 5 into the top five.
final class NameForm extends Form implements CommandListener
{
    TrackAndField game;
    /**
     * At most 8 characters.
     */
    TextField nameField = new TextField("Name", "", 8, TextField.ANY);
    String playerName;
    String country;

    NameForm(TrackAndField game)
    {
        super("YOUR NAME");
        this.game = game;
        append(nameField);
        addCommand(new Command("OK", Command.OK, 1));
        setCommandListener(this);
    }

    public void commandAction(Command command, Displayable displayable)
    {
        playerName = nameField.getString();
        TrackAndField.state = 99999;
        game.display.setCurrent(game.menuCanvas);
    }

    // Moves slot 5 up past every score it ties or beats, so the top five stay in order, and saves
    // them.
    void saveScore()
    {
        int[] scores = game.menuCanvas.scores;
        String[] names = game.menuCanvas.scoreNames;
        // The loop stops at slot 0. Ties move up too, so a new score goes above an equal older
        // one. For example, with 90, 80, 70, 60, 50 and 75 in slot 5, the 75 passes 50, 60 and 70
        // and stops below 80.
        for (int i = 5; i > 0 && scores[i] >= scores[i - 1]; i--)
        {
            int score = scores[i];
            String name = names[i];
            scores[i] = scores[i - 1];
            names[i] = names[i - 1];
            scores[i - 1] = score;
            names[i - 1] = name;
        }
        game.settings.save();
    }
}
