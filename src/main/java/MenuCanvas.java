/*
 * Runs the game's menu side as a state machine keyed on the shared static TrackAndField.state.
 * paint draws the screen that value names, and several values are pass-through steps that load
 * images, reset gameCanvas or swap the current Displayable, then set the next state for a later
 * paint. keyPressed moves cursors and pages within a screen and calls selectItem, which turns the
 * current choice into the next state. Scores arrive two ways: loadScores parses a delimited string
 * into the top-five arrays, and fetchGlobalScores downloads a ~~-separated list over HTTP that
 * parseScoreResponse splits into a ten-row table. Images are held only while needed, so screens
 * that draw menuBackground rely on an earlier state having loaded it.
 */
import com.nokia.mid.ui.FullCanvas;

import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * One instance serves all the menu screens, and its cursor fields persist across them, so each
 * index keeps its last value until a key handler or selectItem changes it; other code reaches
 * these package-visible fields through the game object.
 */
public final class MenuCanvas extends FullCanvas
{


    /**
	 * Releases the loading, intro and menu background images.
	 */
	public final void releaseImages() {
		loadingImage = null;
		introImage = null;
		menuBackground = null;
		System.gc();
	}

	/**
	 * Loads the menu background image.
	 */
	private void loadMenuBackground() {
		game.gameCanvas.imgUnload();
		try {
			menuBackground = Image.createImage("/menubg.png");
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fills the fixed menu texts and placeholder score data, then decodes only the loading and
	 * intro images; menuBackground stays null until state 11112 or loadMenuBackground loads it. A
	 * failed image load is printed and leaves that field null.
	 */
	public MenuCanvas(TrackAndField game)
    {
        // scoreNames and scores are parallel six-slot arrays: slots 0 to 4 are the kept top five,
        // and slot 5 holds the score currently being judged or the sixth entry parsed by
        // loadScores.
        scoreNames = new String[] {
            "A", "B", "C", "D", "E", "F"
        };
        scores = new int[] {
            0, 0, 0, 0, 0, 0
        };
        // Order matters because selectItem maps index n to state 20 + n. menuItems[0] is later
        // rewritten to PLAY AGAIN or CONTINUE and selectItem branches on that text; menuItems[2]
        // flips between SOUND ON and SOUND OFF and is the label tested when toggling sound.
        menuItems = new String[] {
            "START GAME", "INSTRUCTIONS", "SOUND ON", "TOP SCORE", "GLOBAL SCORECARD", "ABOUT LANTERNFISH", "EXIT"
        };
        pauseItems = new String[] {
            "CONTINUE", "NEW GAME", "MAIN MENU", "EXIT"
        };
        // Index i selects gameCanvas.eventType i + 1 and instruction state 210 + i, so inserting
        // an event shifts both mappings.
        eventNames = new String[] {
            "100 Meters Sprint", "110 Meters Hurdles", "Long Jump", "Triple Jump", "High Jump"
        };
        modeNames = new String[] {
            "Single Event", "Competition"
        };
        // letters and countries are parallel with 26 entries each: row i of countries lists the
        // entries shown for letters[i], every row ending in other, and the left and right handlers
        // wrap letterIndex at 25, so neither array can change length alone.
        letters = new String[] {
            "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", 
            "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", 
            "u", "v", "w", "x", "y", "z"
        };
        // Placeholder ten-row table; state 255 is only entered from parseScoreResponse, which
        // replaces it first.
        highScoreTable = new String[][] {
            {
                "a", "1"
            }, {
                "b", "2"
            }, {
                "c", "3"
            }, {
                "d", "4"
            }, {
                "e", "5"
            }, {
                "f", "6"
            }, {
                "g", "7"
            }, {
                "h", "8"
            }, {
                "i", "9"
            }, {
                "j", "10"
            }
        };
        this.game = game;
        countries = new String[][] {
            {
                "Algeria", "Argentina", "Armenia", "Australia", "Austria", "Azerbaijan", "other"
            }, {
                "Bahrain", "Bangladesh", "Belgium", "Bolivia", "Bosnia", "Botswana", "Brazil", "Brunei", "Bulgaria", "other"
            }, {
                "Cambodia", "Canada", "Chile", "China", "Colombia", "Croatia", "Cuba", "Cyprus", "Czech Republic", "other"
            }, {
                "Denmark", "other"
            }, {
                "Ecuador", "Egypt", "Estonia", "Ethiopia", "other"
            }, {
                "Finland", "France", "other"
            }, {
                "Germany", "Ghana", "Greece", "other"
            }, {
                "Hong Kong", "Hungary", "other"
            }, {
                "India", "Indonesia", "Iran", "Ireland", "Israel", "Italy", "other"
            }, {
                "Jamaica", "Japan", "Jordan", "other"
            }, {
                "Kazakhstan", "Kenya", "Kuwait", "other"
            }, {
                "Latvia", "Lebanon", "Libya", "Lithuania", "other"
            }, {
                "Macao", "Macedonia", "Malaysia", "Mauritius", "Mexico", "Morocco", "other"
            }, {
                "Namibia", "Nepal", "Netherlands", "New Zealand", "Nigeria", "Norway", "other"
            }, {
                "Oman", "other"
            }, {
                "Pakistan", "Paraguay", "Peru", "Philippines", "Poland", "Portugal", "other"
            }, {
                "Qatar", "other"
            }, {
                "Romania", "Russia", "other"
            }, {
                "Saudi Arabia", "Serbia", "Singapore", "Slovakia", "Slovenia", "South Africa", "Spain", "Sri Lanka", "Sweden", "Switzerland", 
                "Syria", "other"
            }, {
                "Taiwan", "Tanzania", "Thailand", "Turkey", "other"
            }, {
                "Uganda", "Ukraine", "United Arab Emirates", "United Kingdom", "United States", "Uruguay", "other"
            }, {
                "Venezuela", "Vietnam", "other"
            }, {
                "other"
            }, {
                "other"
            }, {
                "Yemen", "other"
            }, {
                "Zambia", "Zimbabwe", "other"
            }
        };
        try
        {
            loadingImage = Image.createImage("/loading.png");
            introImage = Image.createImage("/intro.png");
            // menubg.png is loaded on demand via loadMenuBackground()
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Each call clears to black, draws the screen for TrackAndField.state, then blacks out the
     * strip from y = 300 down. States 0, 8888 and 88888 advance a counter per call, and
     * pass-through states change the state here, so how fast screens progress depends on how often
     * paint runs.
     */
    public final void paint(Graphics graphics)
    {
        graphics.setFont(game.font);
        graphics.setColor(0, 0, 0);
        graphics.fillRect(0, 0, 250, 320);
        // States without a case here, such as 7 or 11, show only the black fill.
        switch(TrackAndField.state)
        {
        case 0:
            graphics.setColor(255, 255, 255);
            graphics.fillRect(0, 0, 240, 320);
            // Anchor 3 is HCENTER | VCENTER, centring the image on the screen midpoint; anchor 20,
            // used by most other screens, is TOP | LEFT.
            graphics.drawImage(loadingImage, game.width / 2, game.height / 2, 3);
            graphics.setColor(255, 255, 255);
            graphics.fillRect((game.width / 2) - 60, game.height - 20, 120, 10);
            graphics.setColor(255, 0, 0);
            // progressBar grows by 5 per paint and is the red bar's pixel width, so it fills the
            // 120-pixel frame after 24 paints; being a byte, 120 stays below its 127 limit.
            progressBar += 5;
            graphics.fillRect((game.width / 2) - 60, game.height - 20, progressBar, 10);
            graphics.setColor(0, 0, 0);
            graphics.drawRect((game.width / 2) - 60, game.height - 20, 120, 10);
            if(progressBar >= 120)
            {
                progressBar = 0;
                // splashMode 0 goes straight to the intro and 1 shows splash state 8888 first; any
                // other value keeps state 0 with the bar reset, so the loading screen starts over.
                switch(game.settings.splashMode)
                {
                default:
                    break;

                case 0:
                    TrackAndField.state = 1;
                    break;

                case 1:
                    TrackAndField.state = 8888;
                    break;
                }
            }
            break;

        case 1:
            // soundState 0 means sound is on; player.start is called on every paint of this screen
            // and any exception from the player is ignored.
            if(game.soundState == 0)
                try
                {
                    game.player.start();
                }
                catch(Exception e) { }
            graphics.drawImage(introImage, 0, 0, 20);
            break;

        case 2:
            if(game.soundState == 0)
                try
                {
                    game.player.start();
                }
                catch(Exception e) { }
            graphics.drawImage(menuBackground, 0, 0, 20);
            // Items sit 20 pixels apart from y = 120, so the seventh item, EXIT, lands at 120 + 6
            // * 20 = 240; the one matching selectedIndex uses the highlight font.
            for(int item = 0; item < menuItems.length; item++)
                if(item != selectedIndex)
                    TextRenderer.drawText(graphics, menuItems[item], game.width / 2, 120 + (item * 20), 20, TextRenderer.normalFont);
                else
                    TextRenderer.drawText(graphics, menuItems[item], game.width / 2, 120 + (item * 20), 20, TextRenderer.selectedFont);

            break;

        case 3:
            if(game.soundState == 0)
                try
                {
                    game.player.start();
                }
                catch(Exception e) { }
            graphics.drawImage(menuBackground, 0, 0, 20);
            for(int event = 0; event < eventNames.length; event++)
                if(event != selectedEvent)
                    TextRenderer.drawText(graphics, eventNames[event], game.width / 2, 140 + (event * 20), 20, TextRenderer.normalFont);
                else
                    TextRenderer.drawText(graphics, eventNames[event], game.width / 2, 140 + (event * 20), 20, TextRenderer.selectedFont);

            break;

        // States 9 and 10 show only the centred background; the fire key moves either to the
        // submit prompt, state 13.
        case 9:
            graphics.drawImage(menuBackground, game.width / 2, game.height / 2, 3);
            break;

        case 10:
            graphics.drawImage(menuBackground, game.width / 2, game.height / 2, 3);
            break;

        case 13:
            graphics.setColor(0, 0, 0);
            graphics.fillRect(0, 0, game.width, game.height);
            graphics.drawImage(menuBackground, 0, 0, 20);
            // lines is rebuilt on every paint; with 7 lines and 10 per page drawPagedText shows
            // them all at once, so page has no effect here.
            lines = new String[] {
                "Submit your score to", "compete with gamers", "all round the globe.", "(This feature will", "depend on carrier", "networks and handset", "compatibility.)"
            };
            drawPagedText(graphics, lines, 100, 10, 15, TextRenderer.normalFont);
            // The hints match keyPressed: a yes-type key sets submitScore and opens nameForm, a
            // back-type key skips submitting.
            TextRenderer.drawText(graphics, "No(#)", game.width - 50, game.height - 20, 20, TextRenderer.normalFont);
            TextRenderer.drawText(graphics, "Yes(*)", 40, game.height - 20, 0, TextRenderer.normalFont);
            break;

        case 15:
            // Pass-through into the pause menu: reloads the background, relabels the first
            // main-menu item CONTINUE, sets resumed so the mode screen returns to the game, and
            // starts the pause cursor at its first entry.
            drawLoading(graphics);
            loadMenuBackground();
            menuItems[0] = "CONTINUE";
            resumed = true;
            pauseIndex = 0;
            TrackAndField.state = 100;
            shownCanvas = 0;
            game.display.setCurrent(game.menuCanvas);
            break;

        case 16:
            // States 16 to 19 and 9999 are exits from gameCanvas: free images, load the
            // background, relabel the first item PLAY AGAIN and pick the next screen, where 13
            // asks about submitting, 9 and 10 wait for fire, and 910 waits for a selection.
            drawLoading(graphics);
            releaseImages();
            loadMenuBackground();
            menuItems[0] = "PLAY AGAIN";
            TrackAndField.state = 13;
            shownCanvas = 0;
            game.display.setCurrent(game.menuCanvas);
            break;

        case 17:
            releaseImages();
            loadMenuBackground();
            drawLoading(graphics);
            menuItems[0] = "PLAY AGAIN";
            shownCanvas = 0;
            TrackAndField.state = 9;
            game.display.setCurrent(game.menuCanvas);
            break;

        case 18:
            drawLoading(graphics);
            releaseImages();
            loadMenuBackground();
            menuItems[0] = "PLAY AGAIN";
            shownCanvas = 0;
            TrackAndField.state = 10;
            game.display.setCurrent(game.menuCanvas);
            break;

        case 19:
            drawLoading(graphics);
            releaseImages();
            loadMenuBackground();
            menuItems[0] = "PLAY AGAIN";
            shownCanvas = 0;
            TrackAndField.state = 13;
            game.display.setCurrent(game.menuCanvas);
            break;

        case 7777:
            graphics.setColor(0, 0, 0);
            graphics.fillRect(0, 0, 240, 320);
            graphics.setColor(255, 0, 0);
            // Entered when an unregistered copy has used its trial plays. warningIndex 0 to 2
            // picks the highlighted box: the 60-pixel box at y = 10, the one at y = 90, or the
            // 20-pixel box at y = 170; up and down wrap it.
            switch(warningIndex)
            {
            case 0:
                graphics.fillRect(5, 10, game.width - 10, 60);
                break;

            case 1:
                graphics.fillRect(5, 90, game.width - 10, 60);
                break;

            case 2:
                graphics.fillRect(5, 170, game.width - 10, 20);
                break;
            }
            TextRenderer.drawText(graphics, "Thoi gian su dung da het,", game.width / 2, 25, 20, TextRenderer.normalFont);
            TextRenderer.drawText(graphics, "de choi tiep hay bam vao", game.width / 2, 35, 20, TextRenderer.normalFont);
            TextRenderer.drawText(graphics, "day de gui tin nhan kich,", game.width / 2, 45, 20, TextRenderer.normalFont);
            TextRenderer.drawText(graphics, "hoat.", game.width / 2, 55, 20, TextRenderer.normalFont);
            TextRenderer.drawText(graphics, "Nhap ma so vao day de tiep", game.width / 2, 115, 20, TextRenderer.normalFont);
            TextRenderer.drawText(graphics, "tuc choi", game.width / 2, 125, 20, TextRenderer.normalFont);
            TextRenderer.drawText(graphics, "Thoat", game.width / 2, 175, 20, TextRenderer.normalFont);
            graphics.setColor(255, 255, 255);
            graphics.drawRect(5, 10, game.width - 10, 60);
            graphics.drawRect(5, 90, game.width - 10, 60);
            graphics.drawRect(5, 170, game.width - 10, 20);
            break;

        case 7778:
            // selectedEvent is 0-based while eventType is 1-based. For example, selecting "Long
            // Jump" (index 2) sets event 3.
            game.gameCanvas.eventType = selectedEvent + 1;
            // Single-event start: score, competition flag and results are cleared and gameCanvas
            // is reset and set to screenMode 22 before it is shown; shownCanvas 2 records that the
            // game canvas is now current.
            game.gameCanvas.score = 0;
            game.gameCanvas.competitionMode = 0;
            game.gameCanvas.clearResults();
            game.gameCanvas.resetState();
            game.gameCanvas.screenMode = 22;
            shownCanvas = 2;
            game.display.setCurrent(game.gameCanvas);
            break;

        case 7779:
            // Competition always starts at event 1, the first entry of eventNames, with
            // competitionMode 1 and the same reset sequence as a single event.
            game.gameCanvas.eventType = 1;
            game.gameCanvas.score = 0;
            game.gameCanvas.competitionMode = 1;
            game.gameCanvas.clearResults();
            game.gameCanvas.resetState();
            game.gameCanvas.screenMode = 22;
            shownCanvas = 2;
            game.display.setCurrent(game.gameCanvas);
            break;

        case 20:
            if(game.soundState == 0)
                try
                {
                    game.player.start();
                }
                catch(Exception e) { }
            if(!resumed)
            {
                graphics.drawImage(menuBackground, 0, 0, 20);
                // Two entries 30 pixels apart from y = 160; selectItem sends 0 to event choice,
                // state 3, and 1 to competition start, state 7779.
                for(int mode = 0; mode < modeNames.length; mode++)
                    if(mode != selectedMode)
                        TextRenderer.drawText(graphics, modeNames[mode], game.width / 2, 160 + (mode * 30), 20, TextRenderer.normalFont);
                    else
                        TextRenderer.drawText(graphics, modeNames[mode], game.width / 2, 160 + (mode * 30), 20, TextRenderer.selectedFont);

            } else
            {
                // With resumed set this state draws nothing and hands control straight back to
                // gameCanvas.
                shownCanvas = 2;
                game.display.setCurrent(game.gameCanvas);
            }
            break;

        case 21:
            if(game.soundState == 0)
                try
                {
                    game.player.start();
                }
                catch(Exception e) { }
            graphics.drawImage(menuBackground, 0, 0, 20);
            TextRenderer.drawText(graphics, "INSTRUCTIONS", game.width / 2, 120, 20, TextRenderer.normalFont);
            for(int event = 0; event < eventNames.length; event++)
                if(event != selectedEvent)
                    TextRenderer.drawText(graphics, eventNames[event], game.width / 2, 150 + (event * 20), 20, TextRenderer.normalFont);
                else
                    TextRenderer.drawText(graphics, eventNames[event], game.width / 2, 150 + (event * 20), 20, TextRenderer.selectedFont);

            break;

        case 210:
            if(game.soundState == 0)
                try
                {
                    game.player.start();
                }
                catch(Exception e) { }
            graphics.drawImage(menuBackground, 0, 0, 20);
            // State 210 is the instructions page for eventNames[0]; four lines at four per page
            // make a single page.
            TextRenderer.drawText(graphics, eventNames[0], game.width / 2, 120, 20, TextRenderer.normalFont);
            lines = new String[] {
                "Press 4&6 in", "rapid succession", "to set the", "fastest time"
            };
            drawPagedText(graphics, lines, 160, 4, 15, TextRenderer.normalFont);
            break;

        case 23:
            if(game.soundState == 0)
                try
                {
                    game.player.start();
                }
                catch(Exception e) { }
            // shownCanvas is 0 while this canvas is current and 2 after gameCanvas is shown, so
            // the table is drawn only while the menu is on screen.
            if(shownCanvas == 0)
            {
                graphics.drawImage(menuBackground, 0, 0, 20);
                int y = 170;
                TextRenderer.drawText(graphics, "TOP SCORE", game.width / 2, 120, 20, TextRenderer.normalFont);
                TextRenderer.drawText(graphics, "Top 5", 40, 150, 0, TextRenderer.normalFont);
                TextRenderer.drawText(graphics, "Name", 90, 150, 0, TextRenderer.normalFont);
                TextRenderer.drawText(graphics, "Score", 150, 150, 0, TextRenderer.normalFont);
                // scores.length - 1 is 5, so only slots 0 to 4 are listed and the pending slot 5
                // stays hidden. Rows start at y = 170 and step 20, each with a divider 3 pixels
                // above its text.
                for(int slot = 0; slot < scores.length - 1; slot++)
                {
                    graphics.setColor(255, 255, 255);
                    graphics.drawLine(30, y - 3, game.width - 30, y - 3);
                    TextRenderer.drawText(graphics, String.valueOf(slot + 1), 40, y + 2, 0, TextRenderer.normalFont);
                    TextRenderer.drawText(graphics, String.valueOf(scoreNames[slot]), 90, y + 2, 0, TextRenderer.normalFont);
                    TextRenderer.drawText(graphics, String.valueOf(scores[slot]), 150, y + 2, 0, TextRenderer.normalFont);
                    y += 20;
                }

            }
            break;

        case 24:
            if(game.soundState == 0)
                try
                {
                    game.player.start();
                }
                catch(Exception e) { }
            graphics.drawImage(menuBackground, 0, 0, 20);
            lines = new String[] {
                "Retrieval of", "Global Scorecard", "will depend on", "carrier networks", "and handset", "compatibility"
            };
            // Six lines at six per page: one page, shown under the title with back and continue
            // hints, where continue triggers the download.
            drawPagedText(graphics, lines, 150, 6, 15, TextRenderer.normalFont);
            TextRenderer.drawText(graphics, "GLOBAL SCORECARD", game.width / 2, 120, 20, TextRenderer.normalFont);
            TextRenderer.drawText(graphics, "Back(#)", game.width - 55, game.height - 20, 20, TextRenderer.normalFont);
            TextRenderer.drawText(graphics, "Continue(*)", 35, game.height - 20, 0, TextRenderer.normalFont);
            break;

        case 25:
            if(game.soundState == 0)
                try
                {
                    game.player.start();
                }
                catch(Exception e) { }
            graphics.drawImage(menuBackground, 0, 0, 20);
            lines = new String[] {
                "Did you know that Lanternfish", "is a fatal delicacy?", "Now experience the", "same heart pounding", "but yet deliciously", "prepared menu of games", "@www.lanternfish.example.", "What are you waiting for?", "Get Hooked!"
            };
            TextRenderer.drawText(graphics, "ABOUT LANTERNFISH", game.width / 2, 120, 20, TextRenderer.normalFont);
            drawPagedText(graphics, lines, 150, 9, 15, TextRenderer.normalFont);
            break;

        case 26:
            // Exit sequence: stop the music if it is on, save settings, then call
            // destroyApp(false) and notifyDestroyed so the platform ends the MIDlet.
            if(game.soundState == 0)
                try
                {
                    game.player.stop();
                }
                catch(Exception e) { }
            game.settings.save();
            game.destroyApp(false);
            game.notifyDestroyed();
            break;

        case 8888:
            // Splash after loading, held for 24 paints just like the bar, then on to the intro;
            // splashCount counts how often it was shown.
            graphics.setColor(255, 255, 255);
            graphics.fillRect(0, 0, game.width, game.height);
            graphics.drawImage(game.settings.splashImage, game.width / 2, game.height / 2, 3);
            progressBar += 5;
            if(progressBar >= 120)
            {
                progressBar = 0;
                TrackAndField.state = 1;
                game.settings.splashCount++;
            }
            break;

        // Same splash, but it leads to mode selection, state 20; selectItem uses it when a new
        // game starts with splashMode 1.
        case 88888:
            graphics.setColor(255, 255, 255);
            graphics.fillRect(0, 0, game.width, game.height);
            graphics.drawImage(game.settings.splashImage, game.width / 2, game.height / 2, 3);
            progressBar += 5;
            if(progressBar >= 120)
            {
                progressBar = 0;
                TrackAndField.state = 20;
                game.settings.splashCount++;
            }
            break;

        case 999:
            // Plain loading screen drawn while control goes back to gameCanvas.
            drawLoading(graphics);
            break;

        case 910:
            graphics.drawImage(menuBackground, 0, 0, 20);
            break;

        // Leaving the intro: frees all images and decodes menubg.png inline, without the
        // gameCanvas.imgUnload call that loadMenuBackground makes, then opens the main menu with
        // the bar counter cleared.
        case 11112:
            progressBar = 0;
            loadingImage = null;
            introImage = null;
            menuBackground = null;
            System.gc();
            try
            {
                menuBackground = Image.createImage("/menubg.png");
            }
            catch(Exception exception1)
            {
                exception1.printStackTrace();
            }
            TrackAndField.state = 2;
            break;

        // 210 + n is the instructions page for eventNames[n]; from here on the text block starts
        // at y = 150 instead of 160.
        case 210 + 1: 
            if(game.soundState == 0)
                try
                {
                    game.player.start();
                }
                catch(Exception e) { }
            graphics.drawImage(menuBackground, 0, 0, 20);
            TextRenderer.drawText(graphics, eventNames[1], game.width / 2, 120, 20, TextRenderer.normalFont);
            lines = new String[] {
                "Press 4&6 in", "rapid tsuccession", "and press 0", "to jump at", "the right moment"
            };
            drawPagedText(graphics, lines, 150, 5, 15, TextRenderer.normalFont);
            break;

        case 210 + 2: 
            if(game.soundState == 0)
                try
                {
                    game.player.start();
                }
                catch(Exception e) { }
            graphics.drawImage(menuBackground, 0, 0, 20);
            TextRenderer.drawText(graphics, eventNames[2], game.width / 2, 120, 20, TextRenderer.normalFont);
            lines = new String[] {
                "Press 4&6 to", "build up speed.", "Just before the", "jump line, keep 0", "pressed to set", "angle and release", "it in time to", "take the jump"
            };
            // Eight lines at eight per page: one page.
            drawPagedText(graphics, lines, 150, 8, 15, TextRenderer.normalFont);
            break;

        case 210 + 3: 
            if(game.soundState == 0)
                try
                {
                    game.player.start();
                }
                catch(Exception e) { }
            graphics.drawImage(menuBackground, 0, 0, 20);
            TextRenderer.drawText(graphics, eventNames[3], game.width / 2, 120, 20, TextRenderer.normalFont);
            lines = new String[] {
                "Press 4&6 to", "build up speed.", "Just before the", "jump line, keep 0", "pressed to set", "angle and release", "it in time to take", "the first jump.", "The angle for", "the 2nd and 3rd", "jump increases", "automatically,", "press 0 to", "stop the angle", "meter for the", "perfect jump"
            };
            // Sixteen lines at eight per page make two pages, switched with up and down.
            drawPagedText(graphics, lines, 150, 8, 15, TextRenderer.normalFont);
            break;

        case 210 + 4: 
            if(game.soundState == 0)
                try
                {
                    game.player.start();
                }
                catch(Exception e) { }
            graphics.drawImage(menuBackground, 0, 0, 20);
            TextRenderer.drawText(graphics, eventNames[4], game.width / 2, 120, 20, TextRenderer.normalFont);
            lines = new String[] {
                "Press 4&6 to", "build up speed.", "The angle for the", "jump increases", "automatically,", "press 0 to stop", "the angle meter for", "the perfect jump"
            };
            drawPagedText(graphics, lines, 150, 8, 15, TextRenderer.normalFont);
            break;

        case 99999:
            // Country picker: a letter strip at y = 30 flanked by two markers, and below it the
            // entries for the chosen letter, 15 pixels apart from y = 50.
            TextRenderer.drawText(graphics, "select your country", game.width / 2, 10, 20, 0, TextRenderer.smallSelectedFont);
            TextRenderer.drawText(graphics, "{", 10, 30, 20, 0, TextRenderer.smallSelectedFont);
            TextRenderer.drawText(graphics, "}", game.width - 9, 30, 20, 0, TextRenderer.smallSelectedFont);
            // Shows 15 letters at a time; past the 15th letter the row scrolls so the chosen one stays last
            for(int column = 0; column < 15; column++)
                if(letterIndex < 15)
                {
                    if(column == letterIndex)
                        TextRenderer.drawText(graphics, letters[column], 18 + (column * 10) + 32, 30, 20, 0, TextRenderer.smallSelectedFont);
                    else
                        TextRenderer.drawText(graphics, letters[column], 18 + (column * 10) + 32, 30, 20, 0, TextRenderer.smallFont);
                } else
                if(column == 14)
                    TextRenderer.drawText(graphics, letters[(column + letterIndex) - 14], 18 + (column * 10) + 32, 30, 20, 0, TextRenderer.smallSelectedFont);
                else
                    TextRenderer.drawText(graphics, letters[(column + letterIndex) - 14], 18 + (column * 10) + 32, 30, 20, 0, TextRenderer.smallFont);

            // Up and down wrap countryIndex within this row and left or right reset it to 0, so it
            // stays inside the row being drawn.
            for(int country = 0; country < countries[letterIndex].length; country++)
                if(country == countryIndex)
                    TextRenderer.drawText(graphics, countries[letterIndex][country], game.width / 2, 50 + (country * 15), 20, 0, TextRenderer.smallSelectedFont);
                else
                    TextRenderer.drawText(graphics, countries[letterIndex][country], game.width / 2, 50 + (country * 15), 20, 0, TextRenderer.smallFont);

            break;

        case 9999:
            drawLoading(graphics);
            releaseImages();
            loadMenuBackground();
            menuItems[0] = "PLAY AGAIN";
            shownCanvas = 0;
            TrackAndField.state = 910;
            game.display.setCurrent(game.menuCanvas);
            break;

        case 255:
            graphics.drawImage(menuBackground, 0, 0, 20);
            int y = 170;
            TextRenderer.drawText(graphics, "GLOBAL SCORECARD", game.width / 2, 120, 20, TextRenderer.normalFont);
            TextRenderer.drawText(graphics, "No", 40, 150, 0, TextRenderer.normalFont);
            TextRenderer.drawText(graphics, "Name", 80, 150, 0, TextRenderer.normalFont);
            TextRenderer.drawText(graphics, "Score", 150, 150, 0, TextRenderer.normalFont);
            // scorePage runs 0 to 5, so rows scorePage to scorePage + 4 are shown, all within rows
            // 0 to 9; for scorePage 3 the rank column reads 4 to 8.
            for(int row = 0; row < 5; row++)
            {
                graphics.setColor(255, 255, 255);
                graphics.drawLine(30, y - 3, game.width - 30, y - 3);
                TextRenderer.drawText(graphics, String.valueOf((row + 1) + scorePage), 40, y + 2, 0, TextRenderer.normalFont);
                TextRenderer.drawText(graphics, String.valueOf(highScoreTable[row + scorePage][0]), 80, y + 2, 0, TextRenderer.normalFont);
                TextRenderer.drawText(graphics, String.valueOf(highScoreTable[row + scorePage][1]), 150, y + 2, 0, TextRenderer.normalFont);
                y += 20;
            }

            // } is drawn while later rows remain and { while earlier rows exist, so middle
            // positions show both.
            if(scorePage < 5)
                TextRenderer.drawText(graphics, "}", game.width / 2, game.height - 15, 20, TextRenderer.normalFont);
            if(scorePage > 0)
                TextRenderer.drawText(graphics, "{", game.width / 2, game.height - 20, 20, TextRenderer.normalFont);
            break;

        case 100:
            if(game.soundState == 0)
                try
                {
                    game.player.start();
                }
                catch(Exception e) { }
            graphics.drawImage(menuBackground, 0, 0, 20);
            // Pause entries sit 20 pixels apart from y = 140; selectItem acts on pauseIndex.
            for(int item = 0; item < pauseItems.length; item++)
                if(item != pauseIndex)
                    TextRenderer.drawText(graphics, pauseItems[item], game.width / 2, 140 + (item * 20), 20, TextRenderer.normalFont);
                else
                    TextRenderer.drawText(graphics, pauseItems[item], game.width / 2, 140 + (item * 20), 20, TextRenderer.selectedFont);

            break;
        }
        // This strip is painted after every state, so anything drawn below y = 300 is covered.
        graphics.setColor(0, 0, 0);
        graphics.fillRect(0, 300, 250, 50);
    }

    /**
     * Requests a repaint of this canvas.
     */
    public final void requestRepaint() {
        repaint();
    }

    /**
     * Routes each key through the current state. The arrow and fire branches only act while lock
     * is false; the default branch handles star, pound and soft keys and does not check lock.
     */
    public final void keyPressed(int keyCode)
    {
        // The number key cases are for keys that have no game action.
        switch(getGameAction(keyCode) != 0 ? getGameAction(keyCode) : keyCode)
        {
        case Canvas.UP:
        case Canvas.KEY_NUM2:
            if(!lock)
            {
                if(TrackAndField.state == 2)
                    selectedIndex = selectedIndex <= 0 ? selectedIndex + (menuItems.length - 1) : selectedIndex - 1;
                else
                if(TrackAndField.state == 20)
                    selectedMode = selectedMode <= 0 ? selectedMode + (modeNames.length - 1) : selectedMode - 1;
                else
                if(TrackAndField.state == 21 || TrackAndField.state == 3)
                    selectedEvent = selectedEvent <= 0 ? selectedEvent + (eventNames.length - 1) : selectedEvent - 1;
                else
                if(TrackAndField.state == 100)
                    pauseIndex = pauseIndex <= 0 ? pauseIndex + (pauseItems.length - 1) : pauseIndex - 1;
                else
                if(TrackAndField.state == 99999)
                    countryIndex = countryIndex <= 0 ? countryIndex + (countries[letterIndex].length - 1) : countryIndex - 1;
                else
                if(TrackAndField.state == 255)
                {
                    // scorePage stops at 0 instead of wrapping.
                    if(scorePage > 0)
                        scorePage--;
                } else
                if(TrackAndField.state == 7777)
                {
                    if(warningIndex > 0)
                        warningIndex--;
                    else
                        warningIndex = 2;
                } else
                if(TrackAndField.state == 210 || TrackAndField.state == 211 || TrackAndField.state == 212 || TrackAndField.state == 213 || TrackAndField.state == 214 || TrackAndField.state == 25)
                    page--;
            }
            break;

        case Canvas.LEFT:
        case Canvas.KEY_NUM4:
            if(!lock)
            {
                if(TrackAndField.state == 99999)
                {
                    // letterIndex wraps over 0 to 25, one step per letters entry; countryIndex
                    // resets because rows differ in length.
                    letterIndex = letterIndex <= 0 ? letterIndex + 25 : letterIndex - 1;
                    countryIndex = 0;
                } else
                if(TrackAndField.state == 3)
                    switch(columnIndex)
                    {
                    case 0:
                        columnIndex = 1;
                        break;

                    case 1:
                        columnIndex = 0;
                        break;

                    case 2:
                        columnIndex = 3;
                        break;

                    case 3:
                        columnIndex = 2;
                        break;
                    }
            }
            break;

        case Canvas.RIGHT:
        case Canvas.KEY_NUM6:
            if(!lock)
            {
                if(TrackAndField.state == 99999)
                {
                    letterIndex = letterIndex >= 25 ? 0 : letterIndex + 1;
                    countryIndex = 0;
                } else
                if(TrackAndField.state == 3)
                    switch(columnIndex)
                    {
                    case 0:
                        columnIndex = 1;
                        break;

                    case 1:
                        columnIndex = 0;
                        break;

                    case 2:
                        columnIndex = 3;
                        break;

                    case 3:
                        columnIndex = 2;
                        break;
                    }
            }
            break;

        case Canvas.DOWN:
        case Canvas.KEY_NUM8:
            if(!lock)
            {
                if(TrackAndField.state == 2)
                    selectedIndex = selectedIndex >= menuItems.length - 1 ? 0 : selectedIndex + 1;
                else
                if(TrackAndField.state == 20)
                    selectedMode = selectedMode >= modeNames.length - 1 ? 0 : selectedMode + 1;
                else
                if(TrackAndField.state == 21 || TrackAndField.state == 3)
                    selectedEvent = selectedEvent >= eventNames.length - 1 ? 0 : selectedEvent + 1;
                else
                if(TrackAndField.state == 100)
                    pauseIndex = pauseIndex >= pauseItems.length - 1 ? 0 : pauseIndex + 1;
                else
                if(TrackAndField.state == 255)
                {
                    // Capped at 5 so row scorePage + 4 stays at most 9.
                    if(scorePage < 5)
                        scorePage++;
                } else
                if(TrackAndField.state == 99999)
                    countryIndex = countryIndex >= countries[letterIndex].length - 1 ? 0 : countryIndex + 1;
                else
                if(TrackAndField.state == 7777)
                {
                    if(warningIndex < 2)
                        warningIndex++;
                    else
                        warningIndex = 0;
                } else
                if(TrackAndField.state == 210 || TrackAndField.state == 211 || TrackAndField.state == 212 || TrackAndField.state == 213 || TrackAndField.state == 214 || TrackAndField.state == 25)
                    page++;
            }
            break;

        case Canvas.FIRE:
        case Canvas.KEY_NUM5:
            if(!lock)
            {
                // States 7, 9, 10, 11 and 13 are not selected with fire; 9 and 10 move on to the
                // submit prompt instead.
                if(TrackAndField.state != 10 && TrackAndField.state != 7 && TrackAndField.state != 13 && TrackAndField.state != 11 && TrackAndField.state != 9)
                    selectItem();
                else
                if(TrackAndField.state == 9 || TrackAndField.state == 10)
                {
                    TrackAndField.state = 13;
                    game.display.setCurrent(game.menuCanvas);
                }
            }
            break;

        default:
            // -6 is the left soft key of a Nokia FullCanvas. These keys act as "yes" or select.
            if(keyCode == -21 || keyCode == Canvas.KEY_STAR || keyCode == 21 || keyCode == -6)
            {
                // On state 11 or the submit prompt 13, a yes key records that the score should be
                // sent and opens the matching form; those two states then skip selectItem.
                if(TrackAndField.state == 11)
                {
                    submitScore = true;
                    game.display.setCurrent(game.submitForm);
                } else
                if(TrackAndField.state == 13)
                {
                    submitScore = true;
                    game.display.setCurrent(game.nameForm);
                }
                if(TrackAndField.state != 10 && TrackAndField.state != 7 && TrackAndField.state != 13 && TrackAndField.state != 11)
                    selectItem();
            }
            // Only the back-type keys (-7 is the right soft key) continue past here.
            if(keyCode != -22 && keyCode != Canvas.KEY_POUND && keyCode != 22 && keyCode != -7)
                break;
            // Back from the global scorecard notice returns to the main menu.
            if(TrackAndField.state == 24)
                TrackAndField.state = 2;
            else
            if(TrackAndField.state == 13)
            {
                submitScore = false;
                // Declining to submit still stores the score in slot 5. If it is below all five
                // kept scores the main menu follows; otherwise nameForm asks for a name, so a
                // score equal to a kept one counts as qualifying.
                scores[5] = game.gameCanvas.score;
                if(game.gameCanvas.score < scores[0] && game.gameCanvas.score < scores[1] && game.gameCanvas.score < scores[2] && game.gameCanvas.score < scores[3] && game.gameCanvas.score < scores[4])
                {
                    TrackAndField.state = 2;
                    game.display.setCurrent(game.menuCanvas);
                } else
                {
                    game.display.setCurrent(game.nameForm);
                }
            }
            break;
        }
    }

    /**
     * Acts on the choice in the current state, mostly by picking the next state and the
     * Displayable to show. Every path leaves page at 0, the trial branch setting it before its
     * early return, so each text screen opens on its first page once drawPagedText clamps it.
     */
    private void selectItem()
    {
        // Info screens, namely top score, about, each instructions page and the global table, all
        // return to the main menu.
        if(TrackAndField.state == 23 || TrackAndField.state == 25 || TrackAndField.state == 210 || TrackAndField.state == 211 || TrackAndField.state == 212 || TrackAndField.state == 213 || TrackAndField.state == 214 || TrackAndField.state == 255)
            TrackAndField.state = 2;
        else
        if(TrackAndField.state == 1)
        {
            // Any selection on the intro goes to state 11112, which loads the menu background.
            TrackAndField.state = 11112;
        } else
        if(TrackAndField.state == 21)
        {
            // For example Long Jump at index 2 opens state 212; selectedEvent is then reset so the
            // event list starts at the top.
            TrackAndField.state = 210 + selectedEvent;
            selectedEvent = 0;
        } else
        if(TrackAndField.state == 2)
        {
            // Index 0 acts on the text of menuItems[0], index 2 toggles sound in place, and any
            // other index n opens state 20 + n, so 3 gives 23 top score and 6 gives 26 exit.
            if(selectedIndex > 0)
            {
                if(selectedIndex == 2)
                {
                    // start and stop are only called when soundState says music is on, so
                    // switching sound back on just sets soundState to 0 and the player is started
                    // by the next menu paint.
                    if(menuItems[2].equals("SOUND ON"))
                    {
                        menuItems[2] = "SOUND OFF";
                        if(game.soundState == 0)
                            try
                            {
                                game.player.stop();
                            }
                            catch(Exception e) { }
                        game.soundState = 1;
                    } else
                    if(menuItems[2].equals("SOUND OFF"))
                    {
                        menuItems[2] = "SOUND ON";
                        if(game.soundState == 0)
                            try
                            {
                                game.player.start();
                            }
                            catch(Exception e) { }
                        game.soundState = 0;
                    }
                } else
                {
                    TrackAndField.state = 20 + selectedIndex;
                }
            } else
            {
                // At most one of the three labels matches. PLAY AGAIN clears resumed and, with
                // splashMode 1, shows splash state 88888 before mode selection.
                if(menuItems[0].equals("PLAY AGAIN"))
                {
                    resumed = false;
                    if(game.settings.splashMode == 1)
                        TrackAndField.state = 88888;
                    else
                    {
                        TrackAndField.state = 20;
                        game.display.setCurrent(game.menuCanvas);
                    }
                }
                if(menuItems[0].equals("START GAME"))
                {
                    TrackAndField.state = 20;
                    game.display.setCurrent(game.menuCanvas);
                }
                if(menuItems[0].equals("CONTINUE"))
                {
                    // CONTINUE returns to the paused game: state 999 draws the loading screen
                    // while gameCanvas is asked to redraw and made current.
                    TrackAndField.state = 999;
                    game.gameCanvas.requestRedraw();
                    shownCanvas = 2;
                    game.display.setCurrent(game.gameCanvas);
                }
            }
        } else
        if(TrackAndField.state == 20)
        {
            switch(selectedMode)
            {
            case 0:
                TrackAndField.state = 3;
                game.display.setCurrent(game.menuCanvas);
                break;

            case 1:
                TrackAndField.state = 7779;
                game.display.setCurrent(game.menuCanvas);
                break;
            }
        } else
        if(TrackAndField.state == 3)
        {
            // Unregistered copies get seven plays, with trialPlays counting up from 0 to 7 and
            // saved at once; the eighth attempt shows state 7777. Registered copies always start
            // the event.
            if(game.settings.registered == 0)
            {
                if(game.settings.trialPlays < 7)
                {
                    game.settings.trialPlays++;
                    game.settings.save();
                    TrackAndField.state = 7778;
                    page = 0;
                    // The early return skips setCurrent; the state change alone is picked up by
                    // the next paint of this canvas.
                    return;
                }
                TrackAndField.state = 7777;
            } else
            {
                TrackAndField.state = 7778;
            }
            game.display.setCurrent(game.menuCanvas);
        } else
        if(TrackAndField.state == 24)
        {
            // The download either reaches state 255, returns to the main menu on an exception, or
            // leaves this notice showing.
            fetchGlobalScores();
        } else
        if(TrackAndField.state == 100)
        {
            // 0 resumes the game, 1 starts over through mode selection, 2 goes to the main menu,
            // whose first item reads CONTINUE after state 15, and 3 exits.
            switch(pauseIndex)
            {
            case 0:
                TrackAndField.state = 999;
                shownCanvas = 2;
                game.display.setCurrent(game.gameCanvas);
                break;

            case 1:
                resumed = false;
                if(game.settings.splashMode == 1)
                    TrackAndField.state = 88888;
                else
                    TrackAndField.state = 20;
                game.display.setCurrent(game.menuCanvas);
                break;

            case 2:
                TrackAndField.state = 2;
                game.display.setCurrent(game.menuCanvas);
                break;

            case 3:
                TrackAndField.state = 26;
                break;
            }
        } else
        if(TrackAndField.state == 910)
        {
            TrackAndField.state = 13;
            game.display.setCurrent(game.menuCanvas);
        } else
        if(TrackAndField.state == 99999)
        {
            // Stores the chosen country on nameForm, then keeps the score only if it reaches at
            // least one of the top five.
            game.nameForm.country = countries[letterIndex][countryIndex];
            scores[5] = game.gameCanvas.score;
            if(game.gameCanvas.score >= scores[0] || game.gameCanvas.score >= scores[1] || game.gameCanvas.score >= scores[2] || game.gameCanvas.score >= scores[3] || game.gameCanvas.score >= scores[4])
            {
                // Slot 5 gets the score and playerName before nameForm.saveScore is called.
                game.menuCanvas.scores[5] = game.gameCanvas.score;
                game.menuCanvas.scoreNames[5] = game.nameForm.playerName;
                game.nameForm.saveScore();
            }
            // submitScore was set when the "yes" key was used on the score prompt. It sends the
            // score on to submitForm; otherwise play goes back to the main menu.
            if(submitScore)
            {
                TrackAndField.state = 11;
                game.submitForm.setScore(game.gameCanvas.score, game.nameForm.playerName);
                game.display.setCurrent(game.submitForm);
            } else
            {
                TrackAndField.state = 2;
                game.display.setCurrent(game.menuCanvas);
            }
        }
        page = 0;
    }

    /**
     * Uses the current font with anchor 17, TOP | HCENTER, so the text is centred with its top 18
     * pixels above the bottom edge.
     */
    private void drawLoading(Graphics graphics)
    {
        graphics.setColor(0, 0, 0);
        graphics.fillRect(0, 0, game.width, game.height);
        graphics.setColor(255, 255, 255);
        graphics.drawString("LOADING...", game.width / 2, game.height - 18, 17);
    }

    /**
     * pageCount is the ceiling of lines over perPage: 16 lines at 8 per page give 2, 9 at 9 give
     * 1. page is clamped into 1 to pageCount and written back, so the key handlers can overshoot
     * in either direction.
     */
    private void drawPagedText(Graphics graphics, String text[], int top, int perPage, int lineHeight, Image font)
    {
        pageCount = text.length % perPage != 0 ? (text.length / perPage) + 1 : text.length / perPage;
        if(page < 1)
            page = 1;
        if(page > pageCount)
            page = pageCount;
        // Draws lines (page-1)*perPage up to page*perPage-1. For example, page 2 with perPage = 4
        // draws lines 4..7, at rows 0..3 of the block starting at y = top.
        for(int line = page * perPage - perPage; line < page * perPage; line++)
        {
            // The y offset is (line - page*perPage + perPage) * lineHeight, the line's position
            // within the current page. For line 5 on page 2 with perPage = 4 and lineHeight = 15,
            // that is 1 * 15 = 15 pixels below top.
            TextRenderer.drawText(graphics, text[line], game.width / 2, top + (((line - (page * perPage)) + perPage) * lineHeight), 20, font);
            // stops the loop after the last line
            if(line == text.length - 1)
                line = 100;
        }

        // Only the first of several pages shows }, only the last shows {, and middle pages show
        // both; a single page shows neither.
        if(page == 1 && pageCount != 1)
        {
            TextRenderer.drawText(graphics, "}", game.width / 2, game.height - 15, 20, font);
        } else
        if(page == pageCount && pageCount != 1)
        {
            TextRenderer.drawText(graphics, "{", game.width / 2, game.height - 20, 20, font);
        } else
        if(pageCount > 1)
        {
            TextRenderer.drawText(graphics, "{", game.width / 2, game.height - 20, 20, font);
            TextRenderer.drawText(graphics, "}", game.width / 2, game.height - 15, 20, font);
        }
    }

    /**
     * Parses six name-score pairs, each field bounded by the first occurrence of its delimiter:
     * name0@score0/name1*score1~name2^score2(name3)score3!name4#score4%name5&score5, optionally
     * followed by $ and more data. For AL@50/BO*40~CY^30(DI)20!ED#10%FR&5 the names are AL to FR
     * and the scores 50, 40, 30, 20, 10, 5. Names must not contain any delimiter.
     */
    final void loadScores(String s)
    {
        try
        {
            scoreNames[0] = s.substring(0, s.indexOf('@'));
            scores[0] = Integer.parseInt(s.substring(s.indexOf('@') + 1, s.indexOf('/')));
            scoreNames[1] = s.substring(s.indexOf('/') + 1, s.indexOf('*'));
            scores[1] = Integer.parseInt(s.substring(s.indexOf('*') + 1, s.indexOf('~')));
            scoreNames[2] = s.substring(s.indexOf('~') + 1, s.indexOf('^'));
            scores[2] = Integer.parseInt(s.substring(s.indexOf('^') + 1, s.indexOf('(')));
            scoreNames[3] = s.substring(s.indexOf('(') + 1, s.indexOf(')'));
            scores[3] = Integer.parseInt(s.substring(s.indexOf(')') + 1, s.indexOf('!')));
            scoreNames[4] = s.substring(s.indexOf('!') + 1, s.indexOf('#'));
            scores[4] = Integer.parseInt(s.substring(s.indexOf('#') + 1, s.indexOf('%')));
            scoreNames[5] = s.substring(s.indexOf('%') + 1, s.indexOf('&'));
            // With a $ present, slot 5's score ends there and the rest of the string goes to
            // game.scoreData; without it the score runs to the end.
            if(s.indexOf("$") != -1)
            {
                scores[5] = Integer.parseInt(s.substring(s.indexOf('&') + 1, s.indexOf('$')));
                game.scoreData = s.substring(s.indexOf('$') + 1, s.length());
            } else
            {
                scores[5] = Integer.parseInt(s.substring(s.indexOf('&') + 1, s.length()));
            }
        }
        catch(Exception exception)
        {
            // A missing delimiter or a non-numeric score throws; fields assigned before it keep
            // their new values and the rest keep their old ones.
            exception.printStackTrace();
        }
    }

    /**
     * Downloads the top-ten list and hands the text to parseScoreResponse, which switches to state
     * 255 once the table is full. Any exception during the request returns to the main menu.
     */
    private void fetchGlobalScores()
    {
        InputStream inputstream = null;
        try
        {
            highScoreTable = null;
            // Eleven rows: ten for the list and one more that the parser may start after the tenth
            // score's separator.
            highScoreTable = new String[11][2];
            rawResponse = "";
            scoreUrl = "http://www.lanternfish.example/backend/globalhighscore.asp?game=TrackAndField&series=GoForGold1&top=10";
            httpConnection = (HttpConnection)Connector.open(scoreUrl);
            inputstream = httpConnection.openInputStream();
            httpConnection.getResponseCode();
            int c;
            // Each byte read is appended as one char, so the body is handled as single-byte text.
            while((c = inputstream.read()) != -1) 
                rawResponse += (char)c;
            parseScoreResponse();
        }
        catch(Exception exception)
        {
            TrackAndField.state = 2;
            exception.printStackTrace();
        }
        finally
        {
            // The stream and the connection are closed on both success and failure. If open itself
            // failed, the connection's close throws and is caught just below.
            try
            {
                if(inputstream != null)
                    inputstream.close();
                httpConnection.close();
                httpConnection = null;
                System.gc();
            }
            catch(Exception exception1)
            {
                exception1.printStackTrace();
            }
        }
    }

    /**
     * Splits rawResponse on ~~ into name, score, name, score and so on, filling highScoreTable row
     * by row. For aa~~10~~bb~~9 the rows are [aa, 10] and [bb, 9].
     */
    private void parseScoreResponse()
    {
        try
        {
            int row = 0;
            int column = 0;
            highScoreTable[0][0] = "";
            // Entries are separated by "~~", alternating name and score
            for(int k = 0; k < rawResponse.length(); k++)
                if(rawResponse.charAt(k) == '~' && rawResponse.charAt(k + 1) == '~')
                {
                    // A separator after a score starts the next row; one after a name moves to its
                    // score column. Each new cell starts as an empty string so that characters can
                    // be appended to it.
                    if(column == 1)
                    {
                        row++;
                        column = 0;
                    } else
                    {
                        column++;
                    }
                    highScoreTable[row][column] = "";
                    // Skips the second ~ of the pair.
                    k++;
                } else
                {
                    highScoreTable[row][column] += rawResponse.charAt(k);
                }

            // The table is shown only when row 9 has a score. With fewer rows that cell is still
            // null, length throws, and the catch leaves the state unchanged.
            if(highScoreTable[9][1].length() != 0)
            {
                TrackAndField.state = 255;
                game.display.setCurrent(game.menuCanvas);
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    TrackAndField game;
    int spareCounter;
    /**
     * Set by each drawPagedText call for the text just drawn.
     */
    int pageCount;
    int columnIndex;
    /**
     * Cursor into eventNames, shared by event choice in state 3 and the instructions list in state
     * 21.
     */
    int selectedEvent;
    Image loadingImage;
    Image introImage;
    Image menuBackground;
    /**
     * One-based page of the current paged text once drawPagedText has clamped it.
     */
    public int page;
    /**
     * Shared by the loading bar and both splash states, each resetting it to 0 when it reaches
     * 120.
     */
    byte progressBar;
    /**
     * While true, the arrow and fire keys do nothing; the soft-key branch still runs.
     */
    boolean lock;
    boolean submitScore;
    /**
     * Set by state 15 so that state 20 returns straight to gameCanvas; cleared when PLAY AGAIN or
     * the pause menu's second entry starts over.
     */
    boolean resumed;
    String scoreNames[];
    int scores[];
    String menuItems[];
    String pauseItems[];
    String eventNames[];
    String modeNames[];
    /**
     * Scratch array rebuilt by whichever text screen paints and then passed to drawPagedText.
     */
    String lines[];
    int selectedIndex;
    int pauseIndex;
    /**
     * 0 while this canvas is current, 2 after gameCanvas has been made current.
     */
    int shownCanvas;
    int selectedMode;
    String letters[];
    String countries[][];
    /**
     * Range 0 to 25, indexing both letters and the rows of countries.
     */
    int letterIndex;
    int countryIndex;
    /**
     * Highlighted box on the trial-expiry screen, kept between 0 and 2 by the up and down
     * handlers.
     */
    int warningIndex;
    /**
     * Rows of name and score strings filled by parseScoreResponse and read by state 255.
     */
    private String highScoreTable[][];
    /**
     * Raw body of the last global score download, consumed by parseScoreResponse.
     */
    private String rawResponse;
    private String scoreUrl;
    HttpConnection httpConnection;
    /**
     * First row shown by state 255, kept between 0 and 5 by the up and down handlers.
     */
    int scorePage;
}
