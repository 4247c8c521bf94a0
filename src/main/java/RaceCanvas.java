/*
 * Runs five track-and-field events, where every paint call is one game frame that advances
 * counters and event state and then draws the outcome. screenMode picks the stage: 0 plays the
 * current round, 22 reloads images for it, 100 frees images and adds the round to score, and 101
 * shows the scorecard. 222 resets state and moves to the next round or event. keyPressed and
 * keyReleased only change shared fields such as phase, speed, aiming and screenMode, which the
 * next paint acts on. results and resultHundredths hold one entry per round for both the on-screen
 * table and scoring, while score accumulates across events.
 */
import com.nokia.mid.ui.FullCanvas;

import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Full-screen canvas for the track and field events. Holds the event's state and loads and
// releases the sprite and background images that the selected event needs.
final class RaceCanvas extends FullCanvas
{

	

    /**
     * Stores the game object, whose menuCanvas, display, clock, player and soundState are read
     * later, and copies its width and height once. screenWidth and screenHeight then drive the
     * background tiling, the centred countdown and foul images, the start position of events 3 and
     * 4, and the pause bar. They are not refreshed if the game's own fields change afterwards, so
     * any resize has to be copied in again.
     */
    public RaceCanvas(TrackAndField game)
    {
        this.game = game;
        screenWidth = game.width;
        screenHeight = game.height;
    }


    
    /**
     * Builds the image set the current eventType needs: shared sprites first, then the
     * event-specific arrays, each filled by index from numbered resource names. An exception from
     * Image.createImage leaves the try block at that image, so every later field keeps whatever it
     * held before, and the error is only printed. An eventType outside 1 to 5 loads just the
     * shared images. Paint's screenMode 22 repeats these loads and then sets round-specific
     * values, so a changed resource name must be changed in both places.
     */
    public final void imgLoad()
    {
    	 // The menu's images are released before any image is created.
    	 game.menuCanvas.releaseImages();
        try
        {
        	// Images load only when screenMode is 0; in any other mode this method loads nothing but
        	// still marks the images as not released.
        	if(screenMode==0){
            // New arrays replace the old ones on each call, so images from an earlier load remain
            // reachable only through some other reference to them. Nothing here checks for or
            // reuses an already loaded array.
            smallDigits = new Image[10];
            largeDigits = new Image[10];
            // digitFrames holds five overlay images. Indices 0 to 2 are shown for countdownStep 1
            // to 3, index 3 while startSignal is 1 or 2, and index 4 whenever eventState is 4,
            // both centred on screen and blinking inside the TV screen.
            digitFrames = new Image[5];
        
        // smallDigits and largeDigits are indexed by digit value, so index n holds the image for
        // digit n.
        for (int ni = 0; ni < smallDigits.length; ni++)
        {
            // Both digit sets are filled in the same pass because they share length 10; drawTimer,
            // drawResultRows and drawRunningClock index smallDigits, while drawScore and the angle
            // meters index largeDigits.
            smallDigits[ni] = Image.createImage("/s"+ni+".png");
            largeDigits[ni] = Image.createImage("/b"+ni+".png");
        }
        // drawRunningClock pairs spinner frame n in one hundredths slot with frame 6 - n in the
        // other, so all seven indices 0 to 6 must be loaded before a sprint starts.
        spinnerImages=new Image[7];
        for(int ix=0;ix<spinnerImages.length;ix++){
        	spinnerImages[ix]=Image.createImage("/ss"+ix+".png");
        }
        for (int ni = 0; ni < digitFrames.length; ni++)
        {
            digitFrames[ni] = Image.createImage("/dg"+ni+".png");
        }
        // dotImage separates whole and hundredths in drawTimer, drawRunningClock and
        // drawResultRows; degreeImage follows the two angle digits in each meter method.
        dotImage=Image.createImage("/dot.png");
        degreeImage=Image.createImage("/degree.png");
        bottomLine=Image.createImage("/bline.png");
        cameraImage=Image.createImage("/cam.png");
        // The three background layers are tiled screenWidth apart by paint. bgLayer3 is drawn only
        // on even tickCount, so it flickers at half the frame rate, and bgFar is later replaced by
        // the scorecard background in screenMode 100.
        bgFar = Image.createImage("/bg11.png"); 
        bgLayer2 = Image.createImage("/bg12.png"); 
        bgLayer3 = Image.createImage("/bg13.png");
        // laneLine and finishLine are placed at world coordinates that scroll; topPanel and
        // powerBar sit at fixed screen positions, and powerBar is clipped so its visible width
        // follows speed.
        laneLine = Image.createImage("/line.png");
        topPanel = Image.createImage("/tpanel.png");
        powerBar = Image.createImage("/sbar.png");
        // The two light images trade places on each lit frame while lightState cycles, which gives
        // the crowd lamps their flashing.
        lightImage1 = Image.createImage("/light1.png");
        lightImage2 = Image.createImage("/light2.png");
        // tvScreen frames the replay screen near the finish, tvBackground is its inner picture,
        // and the sprint replays use tvBackground's width to decide when the replay has run its
        // course.
        tvScreen = Image.createImage("/tvscreen.png");
        tvBackground=Image.createImage("/tvbg.png");
        tvLine=Image.createImage("/tvline.png");
        // foulImage is drawn by drawResultRows in place of the whole digits for any round whose
        // stored result is negative.
        foulImage=Image.createImage("/sfoul.png");
        // Each case loads what that event's paint branch indexes. Every branch reads
        // athleteImages[6] to place the runner, so every case must provide at least seven athlete
        // frames or paint fails on the first frame.
        switch (eventType) {
        case 1:
            // Indices 0 to 5 form the running cycle stepped by runFrame; index 6 is the standing
            // pose, and its width is the reference size used throughout paint for the runner's
            // centre and right edge.
            athleteImages = new Image[7];
            // manFrames: index 0 is the starter drawn for every startSignal value from 0 to 3, and
            // indices 1 and 2 are added for the single frames while startSignal is 1 and then 2.
            manFrames = new Image[3];
            for (int i = 0; i < athleteImages.length; i++)
            {
                athleteImages[i] = Image.createImage("/r"+i+".png");
            }
          
            for (int i = 0; i < manFrames.length; i++)
            {
                manFrames[i] = Image.createImage("/man"+i+".png");
            }
           
            finishLine = Image.createImage("/fline1.png");
            bottomPanel = Image.createImage("/bpanel1.png");
            // Six replay frames match tvFrame's 0 to 5 loop in the sprint replay, which indexes
            // them directly by tvFrame.
            tvRunnerFrames=new Image[6];
            for (int i = 0; i < tvRunnerFrames.length; i++)
            {
                tvRunnerFrames[i] = Image.createImage("/tvr"+i+".png");
            }
            tvFinishLine = Image.createImage("/tvfline1.png");
            distanceMarkerImage = Image.createImage("/bdst.png");
            // distanceDigits is indexed by digit value: the marker at the i-th 212 px step draws
            // digit i followed by digit 0, so the third marker reads 30.
            distanceDigits = new Image[10];
            for (int j = 0; j < distanceDigits.length; j++)
            distanceDigits[j] = Image.createImage("/sdst"+j+".png");
        break;
        // Event 2 loads the event 1 set plus two jump frames and the standing and knocked-down
        // hurdle images that hurdleState chooses between.
        case 2:
            athleteImages = new Image[7];
            for (int i = 0; i < athleteImages.length; i++)
            {
                athleteImages[i] = Image.createImage("/r"+i+".png");
            }
            // jumpFrames[0] is shown for the five rising frames, jumpTimer 0 to 4, and
            // jumpFrames[1] for the single landing frame at jumpTimer 5.
            jumpFrames = new Image[2];
            for (int j = 0; j < jumpFrames.length; j++)
                jumpFrames[j] = Image.createImage("/rj"+j+".png");
            manFrames = new Image[3];
            for (int i = 0; i < manFrames.length; i++)
            {
                manFrames[i] = Image.createImage("/man"+i+".png");
            }
           
            finishLine = Image.createImage("/fline1.png");
            // hurdleImage is drawn for a standing hurdle, which is the only state tested for
            // collisions; hurdleDownImage is drawn lower once the hurdle is knocked.
            hurdleImage = Image.createImage("/hurdle1.png");
            hurdleDownImage = Image.createImage("/hurdle2.png");
            bottomPanel = Image.createImage("/bpanel1.png");
            tvRunnerFrames=new Image[6];
            for (int i = 0; i < tvRunnerFrames.length; i++)
            {
                tvRunnerFrames[i] = Image.createImage("/tvr"+i+".png");
            }
            tvFinishLine = Image.createImage("/tvfline1.png");
            distanceMarkerImage = Image.createImage("/bdst.png");
            distanceDigits = new Image[10];
            for (int j = 0; j < distanceDigits.length; j++)
            distanceDigits[j] = Image.createImage("/sdst"+j+".png");
          
        break;
        case 3:
        case 4:
              // Long jump and the type sharing it use eight frames: six running frames from r0 to
              // r5, then two jump frames lj0 and lj1 at indices 6 and 7. tvRunnerFrames follows the same
              // layout.
              athleteImages = new Image[8];
            tvRunnerFrames =  new Image[8];
            for (int i = 0; i < athleteImages.length; i++)
            {
            	if(i<6){
                athleteImages[i] = Image.createImage("/r"+i+".png");
                tvRunnerFrames[i]=Image.createImage("/tvr"+i+".png");
            	}else if(i==6){
            		athleteImages[i]=Image.createImage("/lj0.png");
            		tvRunnerFrames[i]=Image.createImage("/tvlj0.png");
            	}else if(i==7){
            		athleteImages[i]=Image.createImage("/lj1.png");
            		tvRunnerFrames[i]=Image.createImage("/tvlj1.png");
            	}
            }
            // Events 3 and 4 use the second finish-line and bottom-panel variants; angleImage is
            // the backing drawn behind each angle meter once atLine becomes 1.
            tvFinishLine = Image.createImage("/tvfline2.png");
            finishLine = Image.createImage("/fline2.png");
            bottomPanel = Image.createImage("/bpanel2.png");
            angleImage = Image.createImage("/pangle.png");
          
        break;
        // Event 5 keeps the seven-frame runner set for the run-up and adds seven jump frames, a
        // bar and its standard, and two landing splash images, each with a replay counterpart for
        // the TV screen.
        case 5:
            athleteImages = new Image[7];
            // For this event tvRunnerFrames holds six running frames, while athleteImages holds seven.
            tvRunnerFrames=new Image[6];
            for (int i = 0; i < athleteImages.length; i++)
            {
                athleteImages[i] = Image.createImage("/r"+i+".png");
            }
            for (int i = 0; i < tvRunnerFrames.length; i++)
            {
                tvRunnerFrames[i] = Image.createImage("/tvr"+i+".png");
            }
            // This event uses seven jump frames, and tvJumpFrames is indexed in parallel with
            // jumpFrames.
            jumpFrames = new Image[7];
            tvJumpFrames = new Image[7];
            for (int i = 0; i < jumpFrames.length; i++)
            {
                // jumpFrames is indexed by the jump sequence in paint: frames 0 to 6 are reused
                // across runFrame 1 to 12, with index 3 and 5 appearing more than once.
                jumpFrames[i] = Image.createImage("/hj"+i+".png");
                tvJumpFrames[i] = Image.createImage("/tvhj"+i+".png");
            }
            // These three replay images are drawn only in event 5's replay: tvHurdleImage2 behind
            // the replay jumper, tvHurdleImage3 after it so it sits in front, and tvBarImage moved
            // by tvBarX and tvBarY.
            tvHurdleImage2 = Image.createImage("/tvhjj2.png");
            tvHurdleImage3 = Image.createImage("/tvhjj3.png");
            tvBarImage = Image.createImage("/tvhjj4.png");
            
            tvFinishLine = Image.createImage("/tvhjj1.png");
            finishLine = Image.createImage("/hjj1.png");
           
            bottomPanel = Image.createImage("/bpanel3.png");
            angleImage = Image.createImage("/pangle.png");
            hurdleImage = Image.createImage("/hjj2.png");
            hurdleDownImage = Image.createImage("/hjj3.png");
            // barImage is the bar that paint offsets by barX and barY; it only moves when
            // barCleared is 0, that is after a failed take-off.
            barImage = Image.createImage("/hjj4.png");
            // The two splash images alternate under the jumper during the landing frames 8 to 12
            // of the jump sequence.
            hurdleSplash1 = Image.createImage("/hjs1.png");
            hurdleSplash2 = Image.createImage("/hjs2.png");
        break;
        }
        }
        }

        catch (Exception ex) {System.out.println("Error in image loading"+ex);} 
        // Reached even after a caught failure or when screenMode is not 0, so imagesReleased
        // reports only that this method ran, not that every image was created.
        imagesReleased = false;
    }
    /**
     * Drops the references to the loaded images so their memory can be reclaimed. spinnerImages,
     * bottomLine, cameraImage and the light images are not cleared here and stay referenced.
     */
    public final void imgUnload()
    {
    // Nulls every per-event image field and the shared digits, panels and replay images in one
    // pass; the arrays themselves are not emptied, so any other holder of the same array keeps its
    // images.
    try
    {   
        digitFrames = null;
        athleteImages = null;
        bgFar = null;
        bgLayer2 = null;
        bgLayer3 = null;
        laneLine = null;
        finishLine = null;
        jumpFrames = null;
        hurdleImage = null;
        hurdleDownImage = null;
        barImage = null;
        topPanel = null;
        bottomPanel = null;
        powerBar = null;
        angleImage = null;
        hurdleSplash1 = null;
        hurdleSplash2 = null;
        manFrames = null;
        smallDigits = null;
        largeDigits = null;
        dotImage=null;
        degreeImage=null;
        
        tvScreen = null;
        tvBackground = null;
        tvRunnerFrames = null;
        tvJumpFrames = null;
        tvFinishLine = null;
        tvLine = null;
        tvHurdleImage2 = null;
        tvHurdleImage3 = null;
        tvBarImage = null;
        distanceMarkerImage = null;
        distanceDigits = null;
        foulImage=null;

    }
     catch (Exception ex) {System.out.println("Error in image loading"+ex);} 
        // imgLoad sets the flag back to false, so imagesReleased records which of the two methods
        // ran last.
        imagesReleased = true;
    }
       /**
        * Drops the same image references as imgUnload but leaves imagesReleased unchanged. Paint
        * calls it on entering screenMode 100 and before each switch to screenMode 22, so the old
        * event's images are released before the next set is created in the same heap.
        */
       private void clearImages()
    {
    try
    {
        digitFrames = null;
        athleteImages = null;
        bgFar = null;
        bgLayer2 = null;
        bgLayer3 = null;
        laneLine = null;
        finishLine = null;
        jumpFrames = null;
        hurdleImage = null;
        hurdleDownImage = null;
        barImage = null;
        topPanel = null;
        bottomPanel = null;
        powerBar = null;
        angleImage = null;
        hurdleSplash1 = null;
        hurdleSplash2 = null;
        manFrames = null;
        smallDigits = null;
        largeDigits = null;
        dotImage=null;
        degreeImage=null;
        
        tvScreen = null;
        tvBackground = null;
        tvRunnerFrames = null;
        tvJumpFrames = null;
        tvFinishLine = null;
        tvLine = null;
        tvHurdleImage2 = null;
        tvHurdleImage3 = null;
        tvBarImage = null;
        distanceMarkerImage = null;
        distanceDigits = null;
        foulImage=null;

    }
     catch (Exception ex) {System.out.println("Error in image loading"+ex);} 
         
    }



    /**
     * Reloads the images on every show, so each showNotify creates every image again for the
     * current eventType and screenMode.
     */
    public final void showNotify() {imgLoad();}

    // True when the span [first - 10, first + 15] overlaps the span [second + 5, second + 11].
    private static boolean spansOverlap(int first, int second)
    {
        // first -= 10 turns first into the left end of its span, so first + 25 is its right end;
        // second += 5 turns second into its left end, so second + 6 is its right end. For first
        // 100 and second 90 the spans are 90 to 115 and 95 to 101, neither test holds, and the
        // result is true. For first 130 the span starts at 120, past 101, so it returns false.
        // Touching ends count as overlapping.
        if((first -= 10) + 25 < second + 5 || first > (second += 5) + 6)
        {
            return false;
        } else
        {
            return true;
        }
        
    }


    /**
     * Shared game object: paint reads its clock, player, soundState and menuCanvas, and the key
     * handlers use its display to switch to the menu.
     */
    TrackAndField game;
    int screenWidth;
    int screenHeight;
    /**
     * Running total over all rounds and events, added once per round in screenMode 100; neither
     * resetState nor clearResults zeroes it, so a competition sums every event it plays.
     */
    int score;
    /**
     * Supplies the 0 to 9 random addend for finishing times and jump hundredths;
     * Math.abs(nextInt() % 10) keeps it non-negative because % keeps the sign of nextInt.
     */
    Random random = new Random();
    /**
     * Frame counter for screenMode 0, wrapping to 0 after 100000; its parity makes bgLayer3 and
     * the TV foul marker blink, and its multiples of 3 trigger the steady speed decay.
     */
    int tickCount;
    /**
     * Frames inside the current clock unit; each event branch rolls it over at its own limit, 13,
     * 14 or 25, and then adds one to elapsedSeconds.
     */
    int elapsedTicks;
    /**
     * Stage selector read by paint and both key handlers: 0 play, 22 reload images, 100 score, 101
     * scorecard, 222 advance. Only 0 accepts run, jump and pause input.
     */
    int screenMode;
    /**
     * Selects the event, 1 to 5: it indexes eventNames as eventType - 1 and chooses the image set,
     * world layout, clock unit and scoring rule.
     */
    int eventType;
    /**
     * Frames since the last accepted run tap. The key handlers set it to 0; once it passes 6,
     * events 2 to 5 cut speed on every running frame until the next tap, while event 1 only uses
     * it to hold the floor.
     */
    int accelTimer;
    /**
     * Running animation index 0 to 5; event 5 reuses it after take-off as the 0 to 12 index of the
     * jump sequence.
     */
    int runFrame;
    /**
     * Wraps between 0 and 1000. It is updated before the screenMode switch, so every unpaused
     * frame in any stage counts, and each multiple of 10 advances game.clock.ticks.
     */
    int paintCount;
    /**
     * Pixels per frame that scrollX, or athleteX near the start, advances. Accepted taps raise it
     * by one up to 15, paint floors it at 2 while running, and the power bar shows it as speed *
     * 59 / 15 pixels.
     */
    int speed;
    /**
     * World-to-screen offset: a world x w is drawn at w - scrollX, so finish lines, hurdles and
     * markers slide left as it grows; resetState returns it to 0.
     */
    int scrollX;
    /**
     * Per-event jump stage; 0 is running in every event. Event 2 uses 1 for a hurdle jump, event 3
     * uses 1 airborne, 2 judging and 4 foul, event 4 uses 1 to 3 for its phases, 4 judging and 44
     * foul, and event 5 uses 1 after take-off.
     */
    int jumpState;
    /**
     * Screen x of the runner's left side; events 1 and 2 move it directly until a quarter of the
     * screen, then scroll the world instead.
     */
    int athleteX;
    /**
     * 0 while the round is live, 1 once a sprinter crosses the finish, and 2 after a jump event's
     * foul at the take-off line.
     */
    int finishState;
    /**
     * Speed captured on the frame the finish is crossed, used for the coast off screen; 0 means
     * not yet captured, which is why the capture is guarded.
     */
    int finishSpeed;
    /**
     * Frames within the current countdown step, 0 to 10, so each step lasts 11 frames.
     */
    int countdownTimer;
    /**
     * Baseline for the running sprites: resetState sets it to 253, and bottom-anchored frames sit
     * on it with small upward offsets for the stride bounce.
     */
    int athleteY;
    /**
     * Angle-input flag. Events 3 and 4 raise jumpAngle while it is 1; event 5 raises jumpAngle
     * while it is 0, and pressing '0' sets it to 1 to hold the value.
     */
    int aiming;
    /**
     * Darkens the sky gradient; resetState sets 50, which lowers red by 8, green by 16 and blue by
     * 25 on every row.
     */
    int skyOffset;
    int skyRed;
    int skyGreen;
    int skyBlue;
    /**
     * 0 shows the event-name box, 1 runs the countdown, 2 is the live round; FIRE or '5' moves 0
     * to 1, and a left or right release moves 1 to 2.
     */
    int phase;
    /**
     * Frame counter inside a jump phase; each event's branch decides how far it counts and resets
     * it where a new phase starts.
     */
    int jumpTimer;
    /**
     * Set on jump release as the absolute horizontal distance from the runner's centre to the
     * take-off line at world x 737, in screen space.
     */
    int lineDistance;
    /**
     * Starter sequence: 0 during the countdown, 1 and 2 for one frame each while the go sign
     * shows, then 3. Values above 1 start the sprint clock and the spinner.
     */
    int startSignal;
    /**
     * Replay animation frame on the TV screen; it loops 0 to 5 in the sprints and stops at its
     * last value in the jump replays.
     */
    int tvFrame;
    /**
     * Horizontal travel of a jump in pixels, computed from angle and speed when '0' is released;
     * events 3 and 4 raise it to at least 100 before the final airborne phase.
     */
    int jumpLength;
    /**
     * Offset of the replay runner inside the TV screen, advanced one pixel per frame while the
     * replay runs.
     */
    int tvX;
    /**
     * 0 while live, 1 once a result exists, which stops the sprint clock and starts the TV replay,
     * and 4 when the round failed or timed out.
     */
    int eventState;
    /**
     * Whole clock units; the sprint branches cap it at 99 and store it as the result's whole part.
     */
    int elapsedSeconds;
    /**
     * Becomes 1 on the frame a round's result is written; FIRE in phase 2 only moves to scoring
     * when it is 1, and from then on the timer shows the stored result.
     */
    int resultReady;
    /**
     * 0 during the run-up and 1 once the runner's right edge reaches world x 516; it shows the
     * angle meters and blocks further speed taps.
     */
    int atLine;
    /**
     * Current value on the angle meter; resetState sets 0, and screenMode 22 then sets 20 for
     * events 3 and 5.
     */
    int jumpAngle;
    /**
     * tvBarX and tvBarY offset the replay bar, barX and barY the main bar; resetState puts tvBarY
     * at 90, barY at 160 and both x offsets at 0, and only a failed event 5 jump moves them.
     */
    int tvBarY;
    int barY;
    int tvBarX;
    int barX;
    /**
     * Hundredths part of a jump result; 0 means not yet computed, so the judging branch recomputes
     * it on a later frame while it is still 0.
     */
    int jumpHundredths;
    /**
     * 0 plays one event and returns to the menu after three rounds; 1 continues with the next
     * eventType until event 5 ends.
     */
    int competitionMode;
    /**
     * Hundredths part of the sprint time, fixed on the frame the finish is crossed and copied into
     * resultHundredths after that.
     */
    int finishHundredths;
    /**
     * One entry per hurdle in event 2: 0 standing and tested for collisions, 1 knocked down and
     * drawn flat; resetState zeroes all ten.
     */
    int[] hurdleState = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Number of bars event 5 has cleared in this series, 0 to 3; screenMode 22 uses it to choose
     * the next attempt's preset height, and clearResults resets it.
     */
    int barsCleared;
    /**
     * Stage of the event 3 replay: 0 runs to the replay's take-off line, 1 plays the jump frames.
     */
    int tvStage;
    /**
     * Whole part of each round's result, one entry per round; -1 marks a failed round, which
     * scoring skips and drawResultRows shows as foulImage.
     */
    int[] results = new int[]{0, 0, 0};
    /**
     * The three angle readings shown by event 4's meters; each grows by 4 per frame during its own
     * phase and is zeroed by resetState.
     */
    int firstJumpAngle;
    int[] resultHundredths = new int[]{0, 0, 0};
    int secondJumpAngle;
    int thirdJumpAngle;
    /**
     * Round index 0 to 2 within an event; screenMode 222 increments it and clearResults returns it
     * to 0 for a new event.
     */
    int round;
    /**
     * 0 keeps the crowd lamps off; once set to 1 near the finish it keeps cycling 1, 2, 3 for the
     * rest of the round.
     */
    int lightState;
    /**
     * Absolute difference between jumpLength and lineDistance, fixed once per jump; 0 means not
     * yet computed.
     */
    int gap;
    /**
     * Whole part of a jump result, gap / 23, plus 9 in event 4.
     */
    int jumpWhole;
    /**
     * Set to 1 at event 5's take-off when speed and angle pass the round's limits; left at 0, the
     * bar falls and the round stores -1.
     */
    int barCleared;
    /**
     * Countdown index 0 to 3: 0 shows nothing, and 1 to 3 show digitFrames 0 to 2.
     */
    int countdownStep;

    /**
     * Image fields are filled by imgLoad or by screenMode 22 and nulled by imgUnload or
     * clearImages; every play-mode branch of paint assumes the current event's set is loaded.
     */
    Image[] athleteImages;
    Image bgFar;
    Image bgLayer2;
    Image bgLayer3;
    Image laneLine;
    Image finishLine;
    Image[] jumpFrames;
    Image hurdleImage;
    Image hurdleDownImage;
    Image barImage;
    Image topPanel;
    Image bottomPanel;
    Image powerBar;
    Image angleImage;
    Image hurdleSplash1;
    Image hurdleSplash2;
    Image[] manFrames;
    Image[] smallDigits;
    Image[] largeDigits;
    /**
     * spinnerImages, bottomLine, cameraImage and the two light images are not nulled by
     * clearImages or imgUnload; each reload creates them again.
     */
    Image[] spinnerImages;
    Image dotImage;
    Image degreeImage;
    Image[] digitFrames;

    Image bottomLine;
    Image cameraImage;
    Image lightImage1;
    Image lightImage2;
    Image tvScreen;
    Image tvBackground;
    Image[] tvRunnerFrames;
    Image[] tvJumpFrames;
    Image tvFinishLine;
    Image tvLine;
    Image tvHurdleImage2;
    Image tvHurdleImage3;
    Image tvBarImage;
    Image foulImage;
    Image distanceMarkerImage;

    Image[] distanceDigits;
    /**
     * Scratch result of spansOverlap, set back to false as soon as a hit is handled, so it never
     * carries over between hurdles.
     */
    boolean hurdleHit;
    /**
     * When true, paint only draws the pause bar and stops the music; no counter advances, so the
     * round resumes exactly where it stopped.
     */
    boolean paused;

    /**
     * Each call is one frame: while not paused it restarts the player if sound is on, advances
     * paintCount and the game clock, clears to black and runs the screenMode branch. State changes
     * happen inside the drawing code, so the order of blocks within a branch decides what a frame
     * shows; for example, event 2's hurdle collision runs before the runner's jump state is
     * updated.
     */
    public final void paint(Graphics graphics) {
        if (!this.paused) {
            // soundState 0 calls player.start on every frame, and any exception is swallowed so a
            // player failure never interrupts the frame.
            if (this.game.soundState == 0) {
                try {
                    this.game.player.start();
                } catch (Exception exception) {
                }
            }

            // paintCount counts frames from 0 to 1000 and wraps. Every tenth frame advances the game
            // clock, so the clock runs at one tenth of the paint rate.
            if (this.paintCount < 1000) {
                this.paintCount++;
            } else {
                this.paintCount = 0;
            }

            if (this.paintCount % 10 == 0) {
                // game.clock.ticks grows by one per ten painted frames; for example, 100 unpaused
                // frames add 10 whatever the screenMode.
                this.game.clock.ticks++;
            }

            // The whole 250 by 320 area is cleared first so nothing from the previous frame
            // survives; the branches then draw back to front.
            graphics.setColor(0, 0, 0);
            graphics.fillRect(0, 0, 250, 320);

            switch (this.screenMode) {
                case 0:
                    // tickCount runs only in play mode; it wraps before reaching overflow and
                    // stays in step with the parity and multiple-of-3 tests below.
                    if (this.tickCount < 100000) {
                        this.tickCount++;
                    } else {
                        this.tickCount = 0;
                    }

                    // sky gradient, two screen lines per step
                    for (int row = 0; row < 155; row++) {
                        // With skyOffset 50, row 0 gives red 92, green 154 and blue 200, and row
                        // 154 gives 246, 205 and 230, so every row passes the range test. A colour
                        // outside 1 to 254 would leave the previous row's colour in effect.
                        this.skyRed = 100 + row - this.skyOffset / 6;
                        this.skyGreen = 170 + row / 3 - this.skyOffset / 3;
                        this.skyBlue = 225 + row / 5 - this.skyOffset / 2;
                        if (this.skyRed > 0 && this.skyRed < 255 && this.skyGreen > 0 && this.skyGreen < 255 && this.skyBlue > 0 && this.skyBlue < 255) {
                            graphics.setColor(this.skyRed, this.skyGreen, this.skyBlue);
                        }

                        graphics.drawLine(0, row * 2 - 1, this.screenWidth, row * 2 - 1);
                        graphics.drawLine(0, row * 2, this.screenWidth, row * 2);
                    }

                    switch (this.eventType) {
                        // Event 1: a straight run to a finish at world x 2120 + 43; the clock,
                        // runner motion, scenery, lights, replay, starter, runner, markers,
                        // countdown and panels are handled in that order.
                        case 1:
                            // The race clock runs only after the start signal (startSignal above 1) and
                            // stops once the result is shown (eventState 1). Each unit is 14
                            // frames (elapsedTicks 0..13).
                            if (this.startSignal > 1 && this.eventState != 1) {
                                if (this.elapsedTicks < 13) {
                                    this.elapsedTicks++;
                                } else if (this.elapsedSeconds < 99) {
                                    this.elapsedSeconds++;
                                    this.elapsedTicks = 0;
                                } else {
                                    // After 99 full units the round times out and is marked failed
                                    // with -1 in both arrays. Because eventState stays 4, this
                                    // branch repeats the same stores on every later frame.
                                    this.eventState = 4;
                                    this.results[this.round] = -1;
                                    this.resultHundredths[this.round] = -1;
                                    this.resultReady = 1;
                                }
                            }

                            switch (this.finishState) {
                                case 0:
                                    if (this.eventState != 4) {
                                        // Near the start the runner sprite moves across the
                                        // screen; once its x reaches a quarter of the screen it
                                        // stays put and scrollX moves the track instead.
                                        if (this.athleteX < this.screenWidth / 4) {
                                            this.athleteX += this.speed;
                                        } else if (this.athleteX + this.athleteImages[6].getWidth() < 2120 - this.scrollX + 43) {
                                            if (this.speed < 2) {
                                                this.speed = 2;
                                            }

                                            // Scrolling by speed is what moves the runner through
                                            // the world, so a speed of 2 covers the 2120 px course
                                            // in about 1060 frames.
                                            this.scrollX += this.speed;
                                            // The crowd lights start once the finish comes within
                                            // one screen. lightState == 0 makes this happen only once.
                                            if (this.athleteX + this.athleteImages[6].getWidth() > 2120 - this.scrollX + 43 - this.screenWidth && this.lightState == 0) {
                                                this.lightState = 1;
                                            }
                                        } else {
                                            // finishHundredths packs the finishing time into one
                                            // number. elapsedTicks only reaches 13 here, and the
                                            // integer divide by the 14-frame unit turns it into a
                                            // tenths digit. For example, elapsedTicks 13 gives 130 / 14
                                            // = 9, then 9 * 10 = 90, plus a random 0..9 from
                                            // Math.abs(nextInt() % 10). The result is always
                                            // between 0 and 99.
                                            this.finishHundredths = this.elapsedTicks * 10 / 14 * 10 + Math.abs(this.random.nextInt() % 10);
                                            // The speed at the finish is kept in finishSpeed. The
                                            // runner then coasts off screen at that speed.
                                            if (this.finishSpeed == 0) {
                                                this.finishSpeed = this.speed;
                                            }

                                            this.finishState = 1;
                                        }
                                    }
                                    break;
                                case 1:
                                    // After the finish the runner keeps moving at finishSpeed
                                    // until athleteX minus half the standing width passes
                                    // screenWidth, and then stays off screen.
                                    if (this.athleteX - this.athleteImages[6].getWidth() / 2 <= this.screenWidth) {
                                        this.athleteX += this.finishSpeed;
                                    }
                                    break;
                                default:
                                    break;
                            }

                            // Fourteen tiles cover world x 0 to 13 * screenWidth; a tile is drawn
                            // only when its left edge lies within one screenWidth either side of
                            // the view.
                            for (int i = 0; i < 14; i++) {
                                if (this.screenWidth * i - this.scrollX >= -this.screenWidth && this.screenWidth * i - this.scrollX <= this.screenWidth) {
                                    graphics.drawImage(this.bgFar, this.screenWidth * i - this.scrollX, 76, 20);
                                    if (this.tickCount % 2 == 0) {
                                        graphics.drawImage(this.bgLayer3, this.screenWidth * i - this.scrollX, 93, 20);
                                    }

                                    graphics.drawImage(this.bgLayer2, this.screenWidth * i - this.scrollX, 181, 20);
                                }
                            }

                            // lightState cycles 1 → 2 → 3 → 1. The two lamp images swap each cycle, and
                            // every third frame draws no lamps. 0 means not started.
                            switch (this.lightState) {
                                case 1:
                                    // Lamp positions are offsets from the finish's screen x: nine
                                    // around a point 176 px before it and nine around the finish
                                    // itself, all centred with anchor 3.
                                    graphics.drawImage(this.lightImage2, 2120 - this.scrollX + 43 - 176 + 5, 122, 3);
                                    graphics.drawImage(this.lightImage1, 2120 - this.scrollX + 43 - 176 + 26, 105, 3);
                                    graphics.drawImage(this.lightImage1, 2120 - this.scrollX + 43 - 176 + 36, 128, 3);
                                    graphics.drawImage(this.lightImage1, 2120 - this.scrollX + 43 - 176 + 112, 107, 3);
                                    graphics.drawImage(this.lightImage2, 2120 - this.scrollX + 43 - 176 + 72, 111, 3);
                                    graphics.drawImage(this.lightImage2, 2120 - this.scrollX + 43 - 176 + 150, 111, 3);
                                    graphics.drawImage(this.lightImage1, 2120 - this.scrollX + 43 - 176 + 98, 138, 3);
                                    graphics.drawImage(this.lightImage1, 2120 - this.scrollX + 43 - 176 + 133, 92, 3);
                                    graphics.drawImage(this.lightImage1, 2120 - this.scrollX + 43 - 176 + 160, 139, 3);
                                    graphics.drawImage(this.lightImage2, 2120 - this.scrollX + 43 + 5, 122, 3);
                                    graphics.drawImage(this.lightImage1, 2120 - this.scrollX + 43 + 26, 105, 3);
                                    graphics.drawImage(this.lightImage1, 2120 - this.scrollX + 43 + 36, 128, 3);
                                    graphics.drawImage(this.lightImage1, 2120 - this.scrollX + 43 + 112, 107, 3);
                                    graphics.drawImage(this.lightImage2, 2120 - this.scrollX + 43 + 72, 111, 3);
                                    graphics.drawImage(this.lightImage2, 2120 - this.scrollX + 43 + 150, 111, 3);
                                    graphics.drawImage(this.lightImage1, 2120 - this.scrollX + 43 + 98, 138, 3);
                                    graphics.drawImage(this.lightImage1, 2120 - this.scrollX + 43 + 133, 92, 3);
                                    graphics.drawImage(this.lightImage1, 2120 - this.scrollX + 43 + 160, 139, 3);
                                    this.lightState = 2;
                                    break;
                                case 2:
                                    graphics.drawImage(this.lightImage1, 2120 - this.scrollX + 43 - 176 + 5, 122, 3);
                                    graphics.drawImage(this.lightImage2, 2120 - this.scrollX + 43 - 176 + 26, 105, 3);
                                    graphics.drawImage(this.lightImage2, 2120 - this.scrollX + 43 - 176 + 36, 128, 3);
                                    graphics.drawImage(this.lightImage2, 2120 - this.scrollX + 43 - 176 + 112, 107, 3);
                                    graphics.drawImage(this.lightImage1, 2120 - this.scrollX + 43 - 176 + 72, 111, 3);
                                    graphics.drawImage(this.lightImage1, 2120 - this.scrollX + 43 - 176 + 150, 111, 3);
                                    graphics.drawImage(this.lightImage2, 2120 - this.scrollX + 43 - 176 + 98, 138, 3);
                                    graphics.drawImage(this.lightImage2, 2120 - this.scrollX + 43 - 176 + 133, 92, 3);
                                    graphics.drawImage(this.lightImage2, 2120 - this.scrollX + 43 - 176 + 160, 139, 3);
                                    graphics.drawImage(this.lightImage1, 2120 - this.scrollX + 43 + 5, 122, 3);
                                    graphics.drawImage(this.lightImage2, 2120 - this.scrollX + 43 + 26, 105, 3);
                                    graphics.drawImage(this.lightImage2, 2120 - this.scrollX + 43 + 36, 128, 3);
                                    graphics.drawImage(this.lightImage2, 2120 - this.scrollX + 43 + 112, 107, 3);
                                    graphics.drawImage(this.lightImage1, 2120 - this.scrollX + 43 + 72, 111, 3);
                                    graphics.drawImage(this.lightImage1, 2120 - this.scrollX + 43 + 150, 111, 3);
                                    graphics.drawImage(this.lightImage2, 2120 - this.scrollX + 43 + 98, 138, 3);
                                    graphics.drawImage(this.lightImage2, 2120 - this.scrollX + 43 - 176 + 133, 92, 3);
                                    graphics.drawImage(this.lightImage2, 2120 - this.scrollX + 43 - 176 + 160, 139, 3);
                                    this.lightState = 3;
                                    break;
                                case 3:
                                    this.lightState = 1;
                                    break;
                                default:
                                    break;
                            }

                            // The TV screen sits 40 px before the finish in world space and
                            // scrolls with the track, so it comes into view with the finish.
                            graphics.drawImage(this.tvScreen, 2120 - this.scrollX + 43 - 40, 113, 20);
                            switch (this.eventState) {
                                case 1:
                                    // The replay shows the background, a line and three finish
                                    // tiles 5 px apart, all placed relative to the TV screen's
                                    // left edge.
                                    graphics.drawImage(this.tvBackground, 2120 - this.scrollX + 43 - 40 + 3, 116, 20);
                                    graphics.drawImage(this.tvLine, 2120 - this.scrollX + 43 - 40 + 62, 151, 20);
                                    graphics.drawImage(this.tvFinishLine, 2120 - this.scrollX + 43 - 40 + 62 - 5, 151, 20);
                                    graphics.drawImage(this.tvFinishLine, 2120 - this.scrollX + 43 - 40 + 62 - 10, 151, 20);
                                    graphics.drawImage(this.tvFinishLine, 2120 - this.scrollX + 43 - 40 + 62 - 15, 151, 20);
                                    // The TV replay runner advances one pixel per frame until its
                                    // right edge reaches the TV background's right edge. Then
                                    // screenMode 100 ends the round and triggers scoring.
                                    if (this.tvX + this.tvRunnerFrames[0].getWidth() + 2120 - this.scrollX + 43 - 40 + 3 < 2120 - this.scrollX + 43 - 40 + 3 + this.tvBackground.getWidth()) {
                                        this.tvX++;
                                    } else {
                                        this.screenMode = 100;
                                    }

                                    // The replay x adds tvX, half of frame 0's width and the
                                    // background's left edge, so all six frames share frame 0's
                                    // centre; anchor 17 is top-centre.
                                    switch (this.tvFrame) {
                                        case 0:
                                            graphics.drawImage(this.tvRunnerFrames[0], this.tvX + this.tvRunnerFrames[0].getWidth() / 2 + 2120 - this.scrollX + 43 - 40 + 3, 144, 17);
                                            break;
                                        case 1:
                                            graphics.drawImage(this.tvRunnerFrames[1], this.tvX + this.tvRunnerFrames[0].getWidth() / 2 + 2120 - this.scrollX + 43 - 40 + 3, 144, 17);
                                            break;
                                        case 2:
                                            graphics.drawImage(this.tvRunnerFrames[2], this.tvX + this.tvRunnerFrames[0].getWidth() / 2 + 2120 - this.scrollX + 43 - 40 + 3, 144, 17);
                                            break;
                                        case 3:
                                            graphics.drawImage(this.tvRunnerFrames[3], this.tvX + this.tvRunnerFrames[0].getWidth() / 2 + 2120 - this.scrollX + 43 - 40 + 3, 144, 17);
                                            break;
                                        case 4:
                                            graphics.drawImage(this.tvRunnerFrames[4], this.tvX + this.tvRunnerFrames[0].getWidth() / 2 + 2120 - this.scrollX + 43 - 40 + 3, 144, 17);
                                            break;
                                        case 5:
                                            graphics.drawImage(this.tvRunnerFrames[5], this.tvX + this.tvRunnerFrames[0].getWidth() / 2 + 2120 - this.scrollX + 43 - 40 + 3, 144, 17);
                                            break;
                                        default:
                                            break;
                                    }

                                    // tvFrame cycles 0..5 to match the six TV runner frames loaded
                                    // for the sprints.
                                    if (this.tvFrame < 5) {
                                        this.tvFrame++;
                                    } else {
                                        this.tvFrame = 0;
                                    }
                                    break;
                                case 4:
                                    // A failed round blinks digitFrames[4] inside the TV screen on
                                    // even frames instead of playing the replay.
                                    if (this.tickCount % 2 == 0) {
                                        graphics.drawImage(this.digitFrames[4], 2120 - this.scrollX + 43 - 40 + 3, 121, 20);
                                    }
                                    break;
                                default:
                                    break;
                            }

                            // bottomLine is tiled like the backgrounds and drawn over the TV
                            // screen's lower area, below the replay.
                            for (int i = 0; i < 14; i++) {
                                if (this.screenWidth * i - this.scrollX >= -this.screenWidth && this.screenWidth * i - this.scrollX <= this.screenWidth) {
                                    graphics.drawImage(this.bottomLine, this.screenWidth * i - this.scrollX, 227, 20);
                                }
                            }

                            // Eleven lane lines run every 212 px from world 0 to 2120, the last at
                            // the finish; 43 is the offset shared with the finish position.
                            for (int i = 0; i < 11; i++) {
                                if (i * 212 - this.scrollX >= -this.screenWidth && i * 212 - this.scrollX <= this.screenWidth) {
                                    graphics.drawImage(this.laneLine, i * 212 - this.scrollX + 43, 235, 20);
                                }
                            }

                            // Three finish-line tiles sit 20, 40 and 60 px before the finish
                            // point, which the runner's right edge must reach.
                            graphics.drawImage(this.finishLine, 2120 - this.scrollX + 43 - 20, 237, 20);
                            graphics.drawImage(this.finishLine, 2120 - this.scrollX + 43 - 40, 237, 20);
                            graphics.drawImage(this.finishLine, 2120 - this.scrollX + 43 - 60, 237, 20);
                            // startSignal drives the starter figure. Frames 1 and 2 are shown once each,
                            // then startSignal stays at 3, which is also the signal that the race has
                            // started.
                            switch (this.startSignal) {
                                case 0:
                                    // The starter is drawn at world x 0, so it scrolls off with
                                    // the track once the runner reaches a quarter of the screen.
                                    graphics.drawImage(this.manFrames[0], 0 - this.scrollX, 155, 20);
                                    break;
                                case 1:
                                    graphics.drawImage(this.manFrames[0], 0 - this.scrollX, 155, 20);
                                    graphics.drawImage(this.manFrames[1], 46 - this.scrollX, 144, 20);
                                    this.startSignal = 2;
                                    break;
                                case 2:
                                    graphics.drawImage(this.manFrames[0], 0 - this.scrollX, 155, 20);
                                    graphics.drawImage(this.manFrames[2], 45 - this.scrollX, 139, 20);
                                    this.startSignal = 3;
                                    break;
                                case 3:
                                    if (this.scrollX > -this.screenWidth / 2) {
                                        graphics.drawImage(this.manFrames[0], 0 - this.scrollX, 155, 20);
                                    }
                                    break;
                                default:
                                    break;
                            }

                            // The camera image follows the runner at his right edge, 217 px down,
                            // in both running and standing phases.
                            graphics.drawImage(this.cameraImage, this.athleteX + this.athleteImages[6].getWidth(), 217, 20);
                            switch (this.phase) {
                                case 0:
                                case 1:
                                    // Anchor 36 is bottom-left, so the standing runner rests on
                                    // the athleteY line at the screen's left edge before the race
                                    // starts.
                                    graphics.drawImage(this.athleteImages[6], 0, this.athleteY, 36);
                                    break;
                                case 2:
                                    if (this.eventState != 4) {
                                        if (this.finishState == 0) {
                                            // In event 1 the idle count only guarantees the floor
                                            // of 2. The real slowdown is a drop of 2 on every
                                            // third tickCount while speed is above 2: 10 becomes
                                            // 8, and 3 becomes 1 and is raised back to 2.
                                            if (this.accelTimer < 6) {
                                                this.accelTimer++;
                                            } else if (this.speed < 2) {
                                                this.speed = 2;
                                            }

                                            if (this.tickCount % 3 == 0 && this.speed > 2) {
                                                this.speed -= 2;
                                                if (this.speed < 2) {
                                                    this.speed = 2;
                                                }
                                            }
                                        } else {
                                            // Once finished, the time is stored for this round as
                                            // whole units and packed hundredths, and eventState 1
                                            // stops the clock and starts the replay.
                                            this.results[this.round] = this.elapsedSeconds;
                                            this.resultHundredths[this.round] = this.finishHundredths;
                                            this.eventState = 1;
                                            this.resultReady = 1;
                                        }

                                        // runFrame cycles 0..5 for the six running frames. It stops
                                        // only on a foul, so the runner freezes there.
                                        if (this.runFrame < 5) {
                                            this.runFrame++;
                                        } else {
                                            this.runFrame = 0;
                                        }
                                    }

                                    switch (this.runFrame) {
                                        case 0:
                                            // Frames 0 and 3 are raised 7 px and frame 1 by 2 px,
                                            // which makes the stride bounce; anchor 33 is
                                            // bottom-centre on the runner's centre x.
                                            graphics.drawImage(this.athleteImages[0], this.athleteX + this.athleteImages[6].getWidth() / 2, this.athleteY - 7, 33);
                                            break;
                                        case 1:
                                            graphics.drawImage(this.athleteImages[1], this.athleteX + this.athleteImages[6].getWidth() / 2, this.athleteY - 2, 33);
                                            break;
                                        case 2:
                                            graphics.drawImage(this.athleteImages[2], this.athleteX + this.athleteImages[6].getWidth() / 2, this.athleteY, 33);
                                            break;
                                        case 3:
                                            graphics.drawImage(this.athleteImages[3], this.athleteX + this.athleteImages[6].getWidth() / 2, this.athleteY - 7, 33);
                                            break;
                                        case 4:
                                            graphics.drawImage(this.athleteImages[4], this.athleteX + this.athleteImages[6].getWidth() / 2, this.athleteY, 33);
                                            break;
                                        case 5:
                                            graphics.drawImage(this.athleteImages[5], this.athleteX + this.athleteImages[6].getWidth() / 2, this.athleteY, 33);
                                            break;
                                        default:
                                            break;
                                    }
                                    break;
                                default:
                                    break;
                            }

                            // Markers 1 to 9 sit 15 px before each lane line; each is labelled
                            // digit i and then 0, so the fifth reads 50.
                            for (int i = 1; i < 10; i++) {
                                if (i * 212 - this.scrollX >= -this.screenWidth && i * 212 - this.scrollX <= this.screenWidth) {
                                    graphics.drawImage(this.distanceMarkerImage, i * 212 - this.scrollX + 43 - 15, 266, 20);
                                    graphics.drawImage(this.distanceDigits[i], i * 212 - this.scrollX + 43 - 15 + 10, 271, 20);
                                    graphics.drawImage(this.distanceDigits[0], i * 212 - this.scrollX + 43 - 15 + 10 + 5, 271, 20);
                                }
                            }

                            // start countdown
                            if (this.phase > 0) {
                                switch (this.startSignal) {
                                    case 0:
                                        // Each countdown step lasts 11 frames, so steps 0 to 3
                                        // take 44 frames before startSignal becomes 1. The key
                                        // handlers need startSignal above 0 before events 1 and 2
                                        // can switch to running.
                                        if (this.countdownTimer < 10) {
                                            this.countdownTimer++;
                                        } else {
                                            if (this.countdownStep < 3) {
                                                this.countdownStep++;
                                            } else {
                                                this.startSignal = 1;
                                            }

                                            this.countdownTimer = 0;
                                        }

                                        // countdownStep 0 shows nothing, so the first 11 frames before
                                        // the countdown are blank.
                                        switch (this.countdownStep) {
                                            case 1:
                                                graphics.drawImage(this.digitFrames[0], this.screenWidth / 2, this.screenHeight / 2, 3);
                                                break;
                                            case 2:
                                                graphics.drawImage(this.digitFrames[1], this.screenWidth / 2, this.screenHeight / 2, 3);
                                                break;
                                            case 3:
                                                graphics.drawImage(this.digitFrames[2], this.screenWidth / 2, this.screenHeight / 2, 3);
                                                break;
                                            default:
                                                break;
                                        }
                                        break;
                                    case 1:
                                    case 2:
                                        // The go sign stays on for only the two frames while startSignal
                                        // is 1 and 2.
                                        graphics.drawImage(this.digitFrames[3], this.screenWidth / 2, this.screenHeight / 2, 3);
                                        break;
                                    default:
                                        break;
                                }
                            }

                            // A timed-out round keeps the foul marker centred on screen on every
                            // frame.
                            if (this.eventState == 4) {
                                graphics.drawImage(this.digitFrames[4], this.screenWidth / 2, this.screenHeight / 2, 3);
                            }

                            // topPanel is drawn after the world so it covers it; the score and
                            // result rows are drawn on top of it after the event branch.
                            graphics.drawImage(this.topPanel, 0, 0, 20);
                            break;
                        // Event 2 repeats event 1's flow with ten hurdles, a finish at world x
                        // 2508 + 43 and 15-frame clock units.
                        case 2:
                            // Hurdles use units of 15 frames (elapsedTicks 0..14) and the same 99-unit
                            // limit as the sprint.
                            if (this.startSignal > 1 && this.eventState != 1) {
                                if (this.elapsedTicks < 14) {
                                    this.elapsedTicks++;
                                } else if (this.elapsedSeconds < 99) {
                                    this.elapsedSeconds++;
                                    this.elapsedTicks = 0;
                                } else {
                                    this.eventState = 4;
                                    this.results[this.round] = -1;
                                    this.resultHundredths[this.round] = -1;
                                    this.resultReady = 1;
                                }
                            }

                            switch (this.finishState) {
                                case 0:
                                    if (this.eventState != 4) {
                                        if (this.athleteX < this.screenWidth / 4) {
                                            this.athleteX += this.speed;
                                        } else if (this.athleteX + this.athleteImages[6].getWidth() < 2508 - this.scrollX + 43) {
                                            if (this.speed < 2) {
                                                this.speed = 2;
                                            }

                                            this.scrollX += this.speed;
                                            if (this.athleteX + this.athleteImages[6].getWidth() > 2508 - this.scrollX + 43 - this.screenWidth && this.lightState == 0) {
                                                this.lightState = 1;
                                            }
                                        } else {
                                            // Same packing as the first sprint, but elapsedTicks runs
                                            // 0..14 and is divided by 15. For example, elapsedTicks 14
                                            // gives 140 / 15 = 9, then 90 plus 0..9. The value
                                            // stays below 100, so it still fits the hundredths
                                            // slot used when scoring.
                                            this.finishHundredths = this.elapsedTicks * 10 / 15 * 10 + Math.abs(this.random.nextInt() % 10);
                                            if (this.finishSpeed == 0) {
                                                this.finishSpeed = this.speed;
                                            }

                                            this.finishState = 1;
                                        }
                                    }
                                    break;
                                case 1:
                                    // The coast after the finish also stops if the round has timed
                                    // out.
                                    if (this.eventState != 4 && this.athleteX - this.athleteImages[6].getWidth() / 2 <= this.screenWidth) {
                                        this.athleteX += this.finishSpeed;
                                    }
                                    break;
                                default:
                                    break;
                            }

                            // Fifteen tiles cover the longer course up to the finish at 2508.
                            for (int i = 0; i < 15; i++) {
                                if (this.screenWidth * i - this.scrollX >= -this.screenWidth && this.screenWidth * i - this.scrollX <= this.screenWidth) {
                                    graphics.drawImage(this.bgFar, this.screenWidth * i - this.scrollX, 76, 20);
                                    if (this.tickCount % 2 == 0) {
                                        graphics.drawImage(this.bgLayer3, this.screenWidth * i - this.scrollX, 93, 20);
                                    }

                                    graphics.drawImage(this.bgLayer2, this.screenWidth * i - this.scrollX, 181, 20);
                                }
                            }

                            switch (this.lightState) {
                                case 1:
                                    graphics.drawImage(this.lightImage2, 2508 - this.scrollX + 43 - 176 + 5, 122, 3);
                                    graphics.drawImage(this.lightImage1, 2508 - this.scrollX + 43 - 176 + 26, 105, 3);
                                    graphics.drawImage(this.lightImage1, 2508 - this.scrollX + 43 - 176 + 36, 128, 3);
                                    graphics.drawImage(this.lightImage1, 2508 - this.scrollX + 43 - 176 + 112, 107, 3);
                                    graphics.drawImage(this.lightImage2, 2508 - this.scrollX + 43 - 176 + 72, 111, 3);
                                    graphics.drawImage(this.lightImage2, 2508 - this.scrollX + 43 - 176 + 150, 111, 3);
                                    graphics.drawImage(this.lightImage1, 2508 - this.scrollX + 43 - 176 + 98, 138, 3);
                                    graphics.drawImage(this.lightImage1, 2508 - this.scrollX + 43 - 176 + 133, 92, 3);
                                    graphics.drawImage(this.lightImage1, 2508 - this.scrollX + 43 - 176 + 160, 139, 3);
                                    graphics.drawImage(this.lightImage2, 2508 - this.scrollX + 43 + 5, 122, 3);
                                    graphics.drawImage(this.lightImage1, 2508 - this.scrollX + 43 + 26, 105, 3);
                                    graphics.drawImage(this.lightImage1, 2508 - this.scrollX + 43 + 36, 128, 3);
                                    graphics.drawImage(this.lightImage1, 2508 - this.scrollX + 43 + 112, 107, 3);
                                    graphics.drawImage(this.lightImage2, 2508 - this.scrollX + 43 + 72, 111, 3);
                                    graphics.drawImage(this.lightImage2, 2508 - this.scrollX + 43 + 150, 111, 3);
                                    graphics.drawImage(this.lightImage1, 2508 - this.scrollX + 43 + 98, 138, 3);
                                    graphics.drawImage(this.lightImage1, 2508 - this.scrollX + 43 + 133, 92, 3);
                                    graphics.drawImage(this.lightImage1, 2508 - this.scrollX + 43 + 160, 139, 3);
                                    this.lightState = 2;
                                    break;
                                case 2:
                                    graphics.drawImage(this.lightImage1, 2508 - this.scrollX + 43 - 176 + 5, 122, 3);
                                    graphics.drawImage(this.lightImage2, 2508 - this.scrollX + 43 - 176 + 26, 105, 3);
                                    graphics.drawImage(this.lightImage2, 2508 - this.scrollX + 43 - 176 + 36, 128, 3);
                                    graphics.drawImage(this.lightImage2, 2508 - this.scrollX + 43 - 176 + 112, 107, 3);
                                    graphics.drawImage(this.lightImage1, 2508 - this.scrollX + 43 - 176 + 72, 111, 3);
                                    graphics.drawImage(this.lightImage1, 2508 - this.scrollX + 43 - 176 + 150, 111, 3);
                                    graphics.drawImage(this.lightImage2, 2508 - this.scrollX + 43 - 176 + 98, 138, 3);
                                    graphics.drawImage(this.lightImage2, 2508 - this.scrollX + 43 - 176 + 133, 92, 3);
                                    graphics.drawImage(this.lightImage2, 2508 - this.scrollX + 43 - 176 + 160, 139, 3);
                                    graphics.drawImage(this.lightImage1, 2508 - this.scrollX + 43 + 5, 122, 3);
                                    graphics.drawImage(this.lightImage2, 2508 - this.scrollX + 43 + 26, 105, 3);
                                    graphics.drawImage(this.lightImage2, 2508 - this.scrollX + 43 + 36, 128, 3);
                                    graphics.drawImage(this.lightImage2, 2508 - this.scrollX + 43 + 112, 107, 3);
                                    graphics.drawImage(this.lightImage1, 2508 - this.scrollX + 43 + 72, 111, 3);
                                    graphics.drawImage(this.lightImage1, 2508 - this.scrollX + 43 + 150, 111, 3);
                                    graphics.drawImage(this.lightImage2, 2508 - this.scrollX + 43 + 98, 138, 3);
                                    graphics.drawImage(this.lightImage2, 2508 - this.scrollX + 43 - 176 + 133, 92, 3);
                                    graphics.drawImage(this.lightImage2, 2508 - this.scrollX + 43 - 176 + 160, 139, 3);
                                    this.lightState = 3;
                                    break;
                                case 3:
                                    this.lightState = 1;
                                    break;
                                default:
                                    break;
                            }

                            // The TV screen is again 40 px before the finish; here bottomLine is
                            // drawn before the replay, so the replay appears over it.
                            graphics.drawImage(this.tvScreen, 2508 - this.scrollX + 43 - 40, 113, 20);
                            for (int i = 0; i < 15; i++) {
                                if (this.screenWidth * i - this.scrollX >= -this.screenWidth && this.screenWidth * i - this.scrollX <= this.screenWidth) {
                                    graphics.drawImage(this.bottomLine, this.screenWidth * i - this.scrollX, 227, 20);
                                }
                            }

                            switch (this.eventState) {
                                case 1:
                                    graphics.drawImage(this.tvBackground, 2508 - this.scrollX + 43 - 40 + 3, 116, 20);
                                    graphics.drawImage(this.tvLine, 2508 - this.scrollX + 43 - 40 + 62, 151, 20);
                                    graphics.drawImage(this.tvFinishLine, 2508 - this.scrollX + 43 - 40 + 62 - 5, 151, 20);
                                    graphics.drawImage(this.tvFinishLine, 2508 - this.scrollX + 43 - 40 + 62 - 10, 151, 20);
                                    graphics.drawImage(this.tvFinishLine, 2508 - this.scrollX + 43 - 40 + 62 - 15, 151, 20);
                                    if (this.tvX + this.tvRunnerFrames[0].getWidth() + 2508 - this.scrollX + 43 - 40 + 3 < 2508 - this.scrollX + 43 - 40 + 3 + this.tvBackground.getWidth()) {
                                        this.tvX++;
                                    } else {
                                        this.screenMode = 100;
                                    }

                                    switch (this.tvFrame) {
                                        case 0:
                                            graphics.drawImage(this.tvRunnerFrames[0], this.tvX + this.tvRunnerFrames[0].getWidth() / 2 + 2508 - this.scrollX + 43 - 40 + 3, 144, 17);
                                            break;
                                        case 1:
                                            graphics.drawImage(this.tvRunnerFrames[1], this.tvX + this.tvRunnerFrames[0].getWidth() / 2 + 2508 - this.scrollX + 43 - 40 + 3, 144, 17);
                                            break;
                                        case 2:
                                            graphics.drawImage(this.tvRunnerFrames[2], this.tvX + this.tvRunnerFrames[0].getWidth() / 2 + 2508 - this.scrollX + 43 - 40 + 3, 144, 17);
                                            break;
                                        case 3:
                                            graphics.drawImage(this.tvRunnerFrames[3], this.tvX + this.tvRunnerFrames[0].getWidth() / 2 + 2508 - this.scrollX + 43 - 40 + 3, 144, 17);
                                            break;
                                        case 4:
                                            graphics.drawImage(this.tvRunnerFrames[4], this.tvX + this.tvRunnerFrames[0].getWidth() / 2 + 2508 - this.scrollX + 43 - 40 + 3, 144, 17);
                                            break;
                                        case 5:
                                            graphics.drawImage(this.tvRunnerFrames[5], this.tvX + this.tvRunnerFrames[0].getWidth() / 2 + 2508 - this.scrollX + 43 - 40 + 3, 144, 17);
                                            break;
                                        default:
                                            break;
                                    }

                                    if (this.tvFrame < 5) {
                                        this.tvFrame++;
                                    } else {
                                        this.tvFrame = 0;
                                    }
                                    break;
                                case 4:
                                    if (this.tickCount % 2 == 0) {
                                        graphics.drawImage(this.digitFrames[4], 2508 - this.scrollX + 43 - 40 + 3, 121, 20);
                                    }
                                    break;
                                default:
                                    break;
                            }

                            switch (this.startSignal) {
                                case 0:
                                    graphics.drawImage(this.manFrames[0], 0 - this.scrollX, 155, 20);
                                    break;
                                case 1:
                                    graphics.drawImage(this.manFrames[0], 0 - this.scrollX, 155, 20);
                                    graphics.drawImage(this.manFrames[1], 46 - this.scrollX, 144, 20);
                                    this.startSignal = 2;
                                    break;
                                case 2:
                                    graphics.drawImage(this.manFrames[0], 0 - this.scrollX, 155, 20);
                                    graphics.drawImage(this.manFrames[2], 45 - this.scrollX, 139, 20);
                                    this.startSignal = 3;
                                    break;
                                case 3:
                                    if (this.scrollX > -this.screenWidth / 2) {
                                        graphics.drawImage(this.manFrames[0], 0 - this.scrollX, 155, 20);
                                    }
                                    break;
                                default:
                                    break;
                            }

                            // The camera follows the runner's right edge as in event 1.
                            graphics.drawImage(this.cameraImage, this.athleteX + this.athleteImages[6].getWidth(), 217, 20);

                            // hurdles: a standing hurdle that the runner hits falls over and slows him down
                            for (int i = 0; i < this.hurdleState.length; i++) {
                                // Hurdle i stands at world x 212 + 212i, so 212 up to 2120, with
                                // the same +43 offset as the lanes; only hurdles within a
                                // screenWidth of the view are drawn or tested.
                                if (212 + i * 212 - this.scrollX >= -this.screenWidth && 212 + i * 212 - this.scrollX <= this.screenWidth) {
                                    switch (this.hurdleState[i]) {
                                        case 0:
                                            graphics.drawImage(this.hurdleImage, 212 + i * 212 - this.scrollX + 43, 207, 20);
                                            // jumpState 0 means running and 1 means jumping. In a
                                            // jump, the collision is checked only on frame 5 (jumpTimer
                                            // == 5), the landing frame. So a jump made too early
                                            // or too late still knocks the hurdle down.
                                            switch (this.jumpState) {
                                                case 0:
                                                    // The runner's centre, athleteX plus half the
                                                    // standing width, is tested against the hurdle's
                                                    // left x; spansOverlap widens the runner to 10 px
                                                    // behind and 15 px ahead of that centre.
                                                    this.hurdleHit = spansOverlap(this.athleteX + this.athleteImages[6].getWidth() / 2, 212 + i * 212 - this.scrollX + 43);
                                                    if (this.hurdleHit) {
                                                        // A hit divides speed by 3 with the floor of 2, so
                                                        // 14 becomes 4, and marks the hurdle knocked so it
                                                        // is not tested again.
                                                        this.speed /= 3;
                                                        if (this.speed < 2) {
                                                            this.speed = 2;
                                                        }

                                                        this.hurdleState[i] = 1;
                                                        this.hurdleHit = false;
                                                    }
                                                    break;
                                                case 1:
                                                    if (this.jumpTimer == 5) {
                                                        this.hurdleHit = spansOverlap(this.athleteX + this.athleteImages[6].getWidth() / 2, 212 + i * 212 - this.scrollX + 43);
                                                        if (this.hurdleHit) {
                                                            this.speed /= 3;
                                                            if (this.speed < 2) {
                                                                this.speed = 2;
                                                            }

                                                            this.hurdleState[i] = 1;
                                                            this.hurdleHit = false;
                                                        }
                                                    }
                                                    break;
                                                default:
                                                    break;
                                            }
                                            break;
                                        case 1:
                                            // A knocked hurdle is drawn 23 px lower, flat on the
                                            // track, at the same x.
                                            graphics.drawImage(this.hurdleDownImage, 212 + i * 212 - this.scrollX + 43, 230, 20);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }

                            // Only the start and finish lane lines are drawn in this event; the
                            // distance markers fill the spaces between.
                            graphics.drawImage(this.laneLine, 0 - this.scrollX + 43, 235, 20);
                            graphics.drawImage(this.laneLine, 2508 - this.scrollX + 43, 235, 20);
                            graphics.drawImage(this.finishLine, 2508 - this.scrollX + 43 - 20, 237, 20);
                            graphics.drawImage(this.finishLine, 2508 - this.scrollX + 43 - 40, 237, 20);
                            graphics.drawImage(this.finishLine, 2508 - this.scrollX + 43 - 60, 237, 20);
                            switch (this.phase) {
                                case 0:
                                case 1:
                                    graphics.drawImage(this.athleteImages[6], 0, this.athleteY, 36);
                                    break;
                                case 2:
                                    if (this.finishState == 0) {
                                        // In the hurdles, speed is not cut during a jump. After 6
                                        // frames of running, speed is divided by 3 each frame
                                        // while jumpState is 0, and tapping must keep it up.
                                        if (this.jumpState == 0 && this.eventState != 4) {
                                            if (this.accelTimer < 6) {
                                                this.accelTimer++;
                                            } else {
                                                this.speed /= 3;
                                                if (this.speed < 2) {
                                                    this.speed = 2;
                                                }
                                            }

                                            // On top of the idle cut, every third tickCount
                                            // removes one more unit of speed while it is above 2,
                                            // for example 9 becomes 8.
                                            if (this.tickCount % 3 == 0 && this.speed > 2) {
                                                this.speed--;
                                                if (this.speed < 2) {
                                                    this.speed = 2;
                                                }
                                            }
                                        }
                                    } else {
                                        // The result is written on every frame after the finish,
                                        // each time with the same elapsedSeconds and
                                        // finishHundredths, because eventState 1 has stopped the
                                        // clock.
                                        this.results[this.round] = this.elapsedSeconds;
                                        this.resultHundredths[this.round] = this.finishHundredths;
                                        this.resultReady = 1;
                                        this.eventState = 1;
                                    }

                                    // The jump takes 6 frames: jumpTimer 0..4 show the rise, then frame
                                    // 5 shows the landing and hands back to running with runFrame 5.
                                    switch (this.jumpState) {
                                        case 0:
                                            switch (this.runFrame) {
                                                case 0:
                                                    graphics.drawImage(this.athleteImages[0], this.athleteX + this.athleteImages[6].getWidth() / 2, this.athleteY - 7, 33);
                                                    break;
                                                case 1:
                                                    graphics.drawImage(this.athleteImages[1], this.athleteX + this.athleteImages[6].getWidth() / 2, this.athleteY - 2, 33);
                                                    break;
                                                case 2:
                                                    graphics.drawImage(this.athleteImages[2], this.athleteX + this.athleteImages[6].getWidth() / 2, this.athleteY, 33);
                                                    break;
                                                case 3:
                                                    graphics.drawImage(this.athleteImages[3], this.athleteX + this.athleteImages[6].getWidth() / 2, this.athleteY - 7, 33);
                                                    break;
                                                case 4:
                                                    graphics.drawImage(this.athleteImages[4], this.athleteX + this.athleteImages[6].getWidth() / 2, this.athleteY, 33);
                                                    break;
                                                case 5:
                                                    graphics.drawImage(this.athleteImages[5], this.athleteX + this.athleteImages[6].getWidth() / 2, this.athleteY, 33);
                                                    break;
                                                default:
                                                    break;
                                            }

                                            // The run cycle freezes on a timeout, so the runner
                                            // stays in one pose.
                                            if (this.eventState != 4) {
                                                if (this.runFrame < 5) {
                                                    this.runFrame++;
                                                } else {
                                                    this.runFrame = 0;
                                                }
                                            }
                                            break;
                                        case 1:
                                            // jumpTimer counts up only through 0..4 here. It stays 5
                                            // after the landing, so jumpTimer must be reset before the
                                            // next jump.
                                            if (this.jumpTimer >= 0 && this.jumpTimer <= 4) {
                                                // Anchor 17 is top-centre, so 142 and 158 are the
                                                // tops of the rising and landing frames at the
                                                // runner's centre x.
                                                graphics.drawImage(this.jumpFrames[0], this.athleteX + this.athleteImages[6].getWidth() / 2, 142, 17);
                                                this.jumpTimer++;
                                            } else if (this.jumpTimer == 5) {
                                                graphics.drawImage(this.jumpFrames[1], this.athleteX + this.athleteImages[6].getWidth() / 2, 158, 17);
                                                // Landing hands back to running on frame 5, so the
                                                // next run step wraps to frame 0; jumpTimer keeps 5
                                                // until the next '0' release resets it.
                                                this.runFrame = 5;
                                                this.jumpState = 0;
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                    break;
                                default:
                                    break;
                            }

                            // Markers 1 to 10 sit on the lane-line positions; the tenth is
                            // labelled 1, 0, 0, shifted 2 px left so three digits fit.
                            for (int i = 1; i < 11; i++) {
                                if (i * 212 - this.scrollX >= -this.screenWidth && i * 212 - this.scrollX <= this.screenWidth) {
                                    graphics.drawImage(this.distanceMarkerImage, i * 212 - this.scrollX + 43, 266, 20);
                                    if (i < 10) {
                                        graphics.drawImage(this.distanceDigits[i], i * 212 - this.scrollX + 43 + 10, 271, 20);
                                        graphics.drawImage(this.distanceDigits[0], i * 212 - this.scrollX + 43 + 10 + 5, 271, 20);
                                    } else {
                                        graphics.drawImage(this.distanceDigits[1], i * 212 - this.scrollX + 43 + 8, 271, 20);
                                        graphics.drawImage(this.distanceDigits[0], i * 212 - this.scrollX + 43 + 8 + 5, 271, 20);
                                        graphics.drawImage(this.distanceDigits[0], i * 212 - this.scrollX + 43 + 8 + 5 + 5, 271, 20);
                                    }
                                }
                            }

                            // start countdown
                            if (this.phase > 0) {
                                switch (this.startSignal) {
                                    case 0:
                                        if (this.countdownTimer < 10) {
                                            this.countdownTimer++;
                                        } else {
                                            if (this.countdownStep < 3) {
                                                this.countdownStep++;
                                            } else {
                                                this.startSignal = 1;
                                            }

                                            this.countdownTimer = 0;
                                        }

                                        switch (this.countdownStep) {
                                            case 1:
                                                graphics.drawImage(this.digitFrames[0], this.screenWidth / 2, this.screenHeight / 2, 3);
                                                break;
                                            case 2:
                                                graphics.drawImage(this.digitFrames[1], this.screenWidth / 2, this.screenHeight / 2, 3);
                                                break;
                                            case 3:
                                                graphics.drawImage(this.digitFrames[2], this.screenWidth / 2, this.screenHeight / 2, 3);
                                                break;
                                            default:
                                                break;
                                        }
                                        break;
                                    case 1:
                                    case 2:
                                        graphics.drawImage(this.digitFrames[3], this.screenWidth / 2, this.screenHeight / 2, 3);
                                        break;
                                    default:
                                        break;
                                }
                            }

                            if (this.eventState == 4) {
                                graphics.drawImage(this.digitFrames[4], this.screenWidth / 2, this.screenHeight / 2, 3);
                            }

                            graphics.drawImage(this.topPanel, 0, 0, 20);
                            break;
                        // Event 3: a run-up to a take-off line at world x 737 with an angle meter,
                        // a ten-frame jump, and a landing judged against world x 777.
                        case 3:
                            // Seven tiles cover this shorter course.
                            for (int i = 0; i < 7; i++) {
                                if (this.screenWidth * i - this.scrollX >= -this.screenWidth && this.screenWidth * i - this.scrollX <= this.screenWidth) {
                                    graphics.drawImage(this.bgFar, this.screenWidth * i - this.scrollX, 76, 20);
                                    if (this.tickCount % 2 == 0) {
                                        graphics.drawImage(this.bgLayer3, this.screenWidth * i - this.scrollX, 93, 20);
                                    }

                                    graphics.drawImage(this.bgLayer2, this.screenWidth * i - this.scrollX, 181, 20);
                                }
                            }

                            switch (this.lightState) {
                                case 1:
                                    // Lamp positions are offsets from the take-off line plus 28:
                                    // nine around a point 176 px before it and nine around it.
                                    graphics.drawImage(this.lightImage2, 865 - this.scrollX + 28 - 176 + 5, 122, 3);
                                    graphics.drawImage(this.lightImage1, 865 - this.scrollX + 28 - 176 + 26, 105, 3);
                                    graphics.drawImage(this.lightImage1, 865 - this.scrollX + 28 - 176 + 36, 128, 3);
                                    graphics.drawImage(this.lightImage1, 865 - this.scrollX + 28 - 176 + 112, 107, 3);
                                    graphics.drawImage(this.lightImage2, 865 - this.scrollX + 28 - 176 + 72, 111, 3);
                                    graphics.drawImage(this.lightImage2, 865 - this.scrollX + 28 - 176 + 150, 111, 3);
                                    graphics.drawImage(this.lightImage1, 865 - this.scrollX + 28 - 176 + 98, 138, 3);
                                    graphics.drawImage(this.lightImage1, 865 - this.scrollX + 28 - 176 + 133, 92, 3);
                                    graphics.drawImage(this.lightImage1, 865 - this.scrollX + 28 - 176 + 160, 139, 3);
                                    graphics.drawImage(this.lightImage2, 865 - this.scrollX + 28 + 5, 122, 3);
                                    graphics.drawImage(this.lightImage1, 865 - this.scrollX + 28 + 26, 105, 3);
                                    graphics.drawImage(this.lightImage1, 865 - this.scrollX + 28 + 36, 128, 3);
                                    graphics.drawImage(this.lightImage1, 865 - this.scrollX + 28 + 112, 107, 3);
                                    graphics.drawImage(this.lightImage2, 865 - this.scrollX + 28 + 72, 111, 3);
                                    graphics.drawImage(this.lightImage2, 865 - this.scrollX + 28 + 150, 111, 3);
                                    graphics.drawImage(this.lightImage1, 865 - this.scrollX + 28 + 98, 138, 3);
                                    graphics.drawImage(this.lightImage1, 865 - this.scrollX + 28 + 133, 92, 3);
                                    graphics.drawImage(this.lightImage1, 865 - this.scrollX + 28 + 160, 139, 3);
                                    this.lightState = 2;
                                    break;
                                case 2:
                                    graphics.drawImage(this.lightImage1, 865 - this.scrollX + 28 - 176 + 5, 122, 3);
                                    graphics.drawImage(this.lightImage2, 865 - this.scrollX + 28 - 176 + 26, 105, 3);
                                    graphics.drawImage(this.lightImage2, 865 - this.scrollX + 28 - 176 + 36, 128, 3);
                                    graphics.drawImage(this.lightImage2, 865 - this.scrollX + 28 - 176 + 112, 107, 3);
                                    graphics.drawImage(this.lightImage1, 865 - this.scrollX + 28 - 176 + 72, 111, 3);
                                    graphics.drawImage(this.lightImage1, 865 - this.scrollX + 28 - 176 + 150, 111, 3);
                                    graphics.drawImage(this.lightImage2, 865 - this.scrollX + 28 - 176 + 98, 138, 3);
                                    graphics.drawImage(this.lightImage2, 865 - this.scrollX + 28 - 176 + 133, 92, 3);
                                    graphics.drawImage(this.lightImage2, 865 - this.scrollX + 28 - 176 + 160, 139, 3);
                                    graphics.drawImage(this.lightImage1, 865 - this.scrollX + 28 + 5, 122, 3);
                                    graphics.drawImage(this.lightImage2, 865 - this.scrollX + 28 + 26, 105, 3);
                                    graphics.drawImage(this.lightImage2, 865 - this.scrollX + 28 + 36, 128, 3);
                                    graphics.drawImage(this.lightImage2, 865 - this.scrollX + 28 + 112, 107, 3);
                                    graphics.drawImage(this.lightImage1, 865 - this.scrollX + 28 + 72, 111, 3);
                                    graphics.drawImage(this.lightImage1, 865 - this.scrollX + 28 + 150, 111, 3);
                                    graphics.drawImage(this.lightImage2, 865 - this.scrollX + 28 + 98, 138, 3);
                                    graphics.drawImage(this.lightImage2, 865 - this.scrollX + 28 - 176 + 133, 92, 3);
                                    graphics.drawImage(this.lightImage2, 865 - this.scrollX + 28 - 176 + 160, 139, 3);
                                    this.lightState = 3;
                                    break;
                                case 3:
                                    this.lightState = 1;
                                    break;
                                default:
                                    break;
                            }

                            // The TV screen stands at world x 837, beyond the landing line.
                            graphics.drawImage(this.tvScreen, 777 - this.scrollX + 60, 113, 20);
                            switch (this.eventState) {
                                case 1:
                                    graphics.drawImage(this.tvBackground, 777 - this.scrollX + 60 + 3, 116, 20);
                                    graphics.drawImage(this.tvLine, 777 - this.scrollX + 60 + 25, 151, 20);
                                    graphics.drawImage(this.tvFinishLine, 777 - this.scrollX + 60 + 30, 155, 20);
                                    // The event 3 replay runs in two stages: the runner jogs to
                                    // the replay's line, then plays ten jump frames that use the
                                    // lj frames at indices 6 and 7.
                                    switch (this.tvStage) {
                                        case 0:
                                            switch (this.tvFrame) {
                                                case 0:
                                                    graphics.drawImage(this.tvRunnerFrames[0], this.tvX + this.tvRunnerFrames[0].getWidth() / 2 + 777 - this.scrollX + 60 + 3, 144, 17);
                                                    break;
                                                case 1:
                                                    graphics.drawImage(this.tvRunnerFrames[1], this.tvX + this.tvRunnerFrames[0].getWidth() / 2 + 777 - this.scrollX + 60 + 3, 144, 17);
                                                    break;
                                                case 2:
                                                    graphics.drawImage(this.tvRunnerFrames[2], this.tvX + this.tvRunnerFrames[0].getWidth() / 2 + 777 - this.scrollX + 60 + 3, 144, 17);
                                                    break;
                                                case 3:
                                                    graphics.drawImage(this.tvRunnerFrames[3], this.tvX + this.tvRunnerFrames[0].getWidth() / 2 + 777 - this.scrollX + 60 + 3, 144, 17);
                                                    break;
                                                case 4:
                                                    graphics.drawImage(this.tvRunnerFrames[4], this.tvX + this.tvRunnerFrames[0].getWidth() / 2 + 777 - this.scrollX + 60 + 3, 144, 17);
                                                    break;
                                                case 5:
                                                    graphics.drawImage(this.tvRunnerFrames[5], this.tvX + this.tvRunnerFrames[0].getWidth() / 2 + 777 - this.scrollX + 60 + 3, 144, 17);
                                                    break;
                                                default:
                                                    break;
                                            }

                                            if (this.tvFrame < 5) {
                                                this.tvFrame++;
                                            } else {
                                                this.tvFrame = 0;
                                            }

                                            // tvX grows until the runner's centre is 22 px inside
                                            // the background, where the replay line is; then the
                                            // jump stage starts from frame 0.
                                            if (this.tvX + this.tvRunnerFrames[0].getWidth() / 2 + 777 - this.scrollX + 60 + 3 < 777 - this.scrollX + 60 + 25) {
                                                this.tvX++;
                                            } else {
                                                this.tvStage = 1;
                                                this.tvFrame = 0;
                                            }
                                            break;
                                        case 1:
                                            switch (this.tvFrame) {
                                                case 0:
                                                    graphics.drawImage(this.tvRunnerFrames[2], this.tvX + this.tvRunnerFrames[0].getWidth() / 2 + 777 - this.scrollX + 60 + 3, 144, 17);
                                                    break;
                                                case 1:
                                                    graphics.drawImage(this.tvRunnerFrames[3], this.tvX + this.tvRunnerFrames[0].getWidth() / 2 + 777 - this.scrollX + 60 + 3, 142, 17);
                                                    break;
                                                case 2:
                                                    // During the replay jump x grows 2 px per frame
                                                    // while y rises from 144 to 137 and falls back,
                                                    // ending on the landing frame at y 149.
                                                    graphics.drawImage(this.tvRunnerFrames[3], this.tvX + this.tvRunnerFrames[0].getWidth() / 2 + 2 + 777 - this.scrollX + 60 + 3, 140, 17);
                                                    break;
                                                case 3:
                                                    graphics.drawImage(this.tvRunnerFrames[6], this.tvX + this.tvRunnerFrames[0].getWidth() / 2 + 4 + 777 - this.scrollX + 60 + 3, 138, 17);
                                                    break;
                                                case 4:
                                                    graphics.drawImage(this.tvRunnerFrames[6], this.tvX + this.tvRunnerFrames[0].getWidth() / 2 + 6 + 777 - this.scrollX + 60 + 3, 137, 17);
                                                    break;
                                                case 5:
                                                    graphics.drawImage(this.tvRunnerFrames[6], this.tvX + this.tvRunnerFrames[0].getWidth() / 2 + 8 + 777 - this.scrollX + 60 + 3, 138, 17);
                                                    break;
                                                case 6:
                                                    graphics.drawImage(this.tvRunnerFrames[6], this.tvX + this.tvRunnerFrames[0].getWidth() / 2 + 10 + 777 - this.scrollX + 60 + 3, 140, 17);
                                                    break;
                                                case 7:
                                                    graphics.drawImage(this.tvRunnerFrames[6], this.tvX + this.tvRunnerFrames[0].getWidth() / 2 + 12 + 777 - this.scrollX + 60 + 3, 142, 17);
                                                    break;
                                                case 8:
                                                    graphics.drawImage(this.tvRunnerFrames[6], this.tvX + this.tvRunnerFrames[0].getWidth() / 2 + 14 + 777 - this.scrollX + 60 + 3, 144, 17);
                                                    break;
                                                case 9:
                                                    graphics.drawImage(this.tvRunnerFrames[7], this.tvX + this.tvRunnerFrames[0].getWidth() / 2 + 16 + 777 - this.scrollX + 60 + 3, 149, 17);
                                                    break;
                                                default:
                                                    break;
                                            }

                                            // The replay stops on frame 9 and keeps showing the
                                            // landing frame.
                                            if (this.tvFrame < 9) {
                                                this.tvFrame++;
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                    break;
                                case 4:
                                    if (this.tickCount % 2 == 0) {
                                        graphics.drawImage(this.digitFrames[4], 777 - this.scrollX + 60 + 3, 121, 20);
                                    }
                                    break;
                                default:
                                    break;
                            }

                            for (int i = 0; i < 7; i++) {
                                if (this.screenWidth * i - this.scrollX >= -this.screenWidth && this.screenWidth * i - this.scrollX <= this.screenWidth) {
                                    graphics.drawImage(this.bottomLine, this.screenWidth * i - this.scrollX, 227, 20);
                                }
                            }

                            graphics.drawImage(this.cameraImage, this.athleteX + this.athleteImages[6].getWidth(), 217, 20);
                            // The line at world 516 is where atLine becomes 1, the line at 737 is
                            // the take-off limit, and the finish line at 777 is the point a
                            // landing must reach.
                            graphics.drawImage(this.laneLine, 516 - this.scrollX, 235, 20);
                            graphics.drawImage(this.laneLine, 737 - this.scrollX, 235, 20);
                            graphics.drawImage(this.finishLine, 777 - this.scrollX, 237, 20);
                            switch (this.phase) {
                                case 0:
                                case 1:
                                    // Before the race the athlete stands in running frame 5 at
                                    // athleteX, which resetState puts a quarter of the screen in.
                                    graphics.drawImage(this.athleteImages[5], this.athleteX + this.athleteImages[6].getWidth() / 2, this.athleteY, 33);
                                    break;
                                case 2:
                                    if (this.finishState == 0) {
                                        switch (this.jumpState) {
                                            case 0:
                                                // atLine turns to 1 once the runner reaches the
                                                // run-up mark at x 516. From then on speed stops
                                                // being checked and the angle meter appears.
                                                if (this.atLine == 0) {
                                                    if (this.accelTimer < 6) {
                                                        this.accelTimer++;
                                                    } else {
                                                        // After six frames without an accepted tap, speed
                                                        // halves every frame, so 12 becomes 6, then 3, then
                                                        // 2.
                                                        this.speed /= 2;
                                                        if (this.speed < 2) {
                                                            this.speed = 2;
                                                        }
                                                    }

                                                    if (this.tickCount % 3 == 0 && this.speed > 2) {
                                                        this.speed--;
                                                        if (this.speed < 2) {
                                                            this.speed = 2;
                                                        }
                                                    }

                                                    // The check uses the standing frame's right edge
                                                    // against world x 516; atLine stays 1 for the rest
                                                    // of the round.
                                                    if (this.athleteX + this.athleteImages[6].getWidth() >= 516 - this.scrollX && this.atLine == 0) {
                                                        this.atLine = 1;
                                                    }
                                                }

                                                // crossing the take-off line on foot is a foul
                                                if (this.athleteX + this.athleteImages[6].getWidth() / 2 > 737 - this.scrollX) {
                                                    // jumpState 4 selects the standing foul frame below,
                                                    // and finishState 2 makes the end of this branch
                                                    // store the failed result.
                                                    this.finishState = 2;
                                                    this.jumpState = 4;
                                                    break;
                                                }

                                                // Lights start once the right edge is within a
                                                // screen of the take-off line plus 28.
                                                if (this.athleteX + this.athleteImages[6].getWidth() > 737 - this.scrollX + 28 - this.screenWidth && this.lightState == 0) {
                                                    this.lightState = 1;
                                                }

                                                if (this.speed < 2) {
                                                    this.speed = 2;
                                                }

                                                this.scrollX += this.speed;
                                                break;
                                            case 1:
                                                // jumpTimer 1 to 9 are the airborne frames, so the
                                                // total scroll is 9 * (jumpLength / 9); a jumpLength
                                                // of 100 moves 99 px.
                                                if (this.jumpTimer > 0 && this.jumpTimer <= 9) {
                                                    // While in the air, the track scrolls by jumpLength / 9
                                                    // per frame for frames 1..9. For example, jumpLength 90
                                                    // moves 10 px a frame.
                                                    this.scrollX += this.jumpLength / 9;
                                                }
                                                break;
                                            default:
                                                break;
                                        }

                                        // The long jump clock uses units of 26 frames (elapsedTicks
                                        // 0..25). It has no upper limit and keeps counting until
                                        // finishState leaves 0.
                                        if (this.elapsedTicks < 25) {
                                            this.elapsedTicks++;
                                        } else {
                                            this.elapsedSeconds++;
                                            this.elapsedTicks = 0;
                                        }
                                    }

                                    switch (this.jumpState) {
                                        case 0:
                                            switch (this.runFrame) {
                                                case 0:
                                                    graphics.drawImage(this.athleteImages[0], this.athleteX + this.athleteImages[6].getWidth() / 2, this.athleteY - 7, 33);
                                                    break;
                                                case 1:
                                                    graphics.drawImage(this.athleteImages[1], this.athleteX + this.athleteImages[6].getWidth() / 2, this.athleteY - 2, 33);
                                                    break;
                                                case 2:
                                                    graphics.drawImage(this.athleteImages[2], this.athleteX + this.athleteImages[6].getWidth() / 2, this.athleteY, 33);
                                                    break;
                                                case 3:
                                                    graphics.drawImage(this.athleteImages[3], this.athleteX + this.athleteImages[6].getWidth() / 2, this.athleteY - 7, 33);
                                                    break;
                                                case 4:
                                                    graphics.drawImage(this.athleteImages[4], this.athleteX + this.athleteImages[6].getWidth() / 2, this.athleteY, 33);
                                                    break;
                                                case 5:
                                                    graphics.drawImage(this.athleteImages[5], this.athleteX + this.athleteImages[6].getWidth() / 2, this.athleteY, 33);
                                                    break;
                                                default:
                                                    break;
                                            }

                                            if (this.runFrame < 5) {
                                                this.runFrame++;
                                            } else {
                                                this.runFrame = 0;
                                            }
                                            break;
                                        case 1:
                                            // jumpTimer 0..9 trace the jump arc by height: it rises to
                                            // 153, falls to 180, then lands at 205.
                                            switch (this.jumpTimer) {
                                                case 0:
                                                    // Anchor 17 is top-centre; the rise uses running
                                                    // frames 2 and 3 and the lj0 frame at index 6, with
                                                    // y falling to 153 and back.
                                                    graphics.drawImage(this.athleteImages[2], this.athleteX + this.athleteImages[6].getWidth() / 2, 169, 17);
                                                    break;
                                                case 1:
                                                    graphics.drawImage(this.athleteImages[3], this.athleteX + this.athleteImages[6].getWidth() / 2, 163, 17);
                                                    break;
                                                case 2:
                                                    graphics.drawImage(this.athleteImages[3], this.athleteX + this.athleteImages[6].getWidth() / 2, 158, 17);
                                                    break;
                                                case 3:
                                                    graphics.drawImage(this.athleteImages[6], this.athleteX + this.athleteImages[6].getWidth() / 2, 153, 17);
                                                    break;
                                                case 4:
                                                    graphics.drawImage(this.athleteImages[6], this.athleteX + this.athleteImages[6].getWidth() / 2, 153, 17);
                                                    break;
                                                case 5:
                                                    graphics.drawImage(this.athleteImages[6], this.athleteX + this.athleteImages[6].getWidth() / 2, 158, 17);
                                                    break;
                                                case 6:
                                                    graphics.drawImage(this.athleteImages[6], this.athleteX + this.athleteImages[6].getWidth() / 2, 163, 17);
                                                    break;
                                                case 7:
                                                    graphics.drawImage(this.athleteImages[6], this.athleteX + this.athleteImages[6].getWidth() / 2, 170, 17);
                                                    break;
                                                case 8:
                                                    graphics.drawImage(this.athleteImages[6], this.athleteX + this.athleteImages[6].getWidth() / 2, 180, 17);
                                                    break;
                                                case 9:
                                                    // On the landing frame lj1 (index 7) is shown only
                                                    // if the sprite's left edge has reached the landing
                                                    // line; otherwise the airborne frame is drawn at
                                                    // ground level.
                                                    if (this.athleteX - this.athleteImages[6].getWidth() / 2 >= 777 - this.scrollX) {
                                                        graphics.drawImage(this.athleteImages[7], this.athleteX + this.athleteImages[6].getWidth() / 2, 205, 17);
                                                    } else {
                                                        graphics.drawImage(this.athleteImages[6], this.athleteX + this.athleteImages[6].getWidth() / 2, 205, 17);
                                                    }
                                                    break;
                                                default:
                                                    break;
                                            }

                                            // jumpTimer reaches 10 one frame after the last drawn
                                            // frame. Then jumpState 2 judges the landing.
                                            if (this.jumpTimer < 10) {
                                                this.jumpTimer++;
                                            } else {
                                                this.jumpState = 2;
                                            }
                                            break;
                                        case 2:
                                            // The same left-edge test decides the round: at or
                                            // past the landing line the jump counts, otherwise it
                                            // fails with -1. This branch repeats on every frame
                                            // until FIRE moves to scoring, so its stores must give
                                            // the same values each time.
                                            if (this.athleteX - this.athleteImages[6].getWidth() / 2 >= 777 - this.scrollX) {
                                                graphics.drawImage(this.athleteImages[7], this.athleteX + this.athleteImages[6].getWidth() / 2, 205, 17);
                                                if (this.gap == 0) {
                                                    // gap is how far jumpLength and lineDistance lie apart. It
                                                    // is computed only while still 0, so it is fixed
                                                    // once per jump and later frames do not change the
                                                    // stored result.
                                                    this.gap = Math.abs(this.jumpLength - this.lineDistance);
                                                }

                                                if (this.jumpWhole == 0) {
                                                    // Split the gap into whole steps of 23 and a
                                                    // remainder. For example, a gap of 100 gives jumpWhole
                                                    // 4. The remainder is 100 - 92 = 8, and jumpHundredths
                                                    // becomes 8 plus a random 0..9.
                                                    this.jumpWhole = this.gap / 23;
                                                }

                                                if (this.jumpHundredths == 0) {
                                                    // gap - gap / 23 * 23 equals gap % 23 for a
                                                    // non-negative gap. Adding up to 9 keeps jumpHundredths
                                                    // below 32.
                                                    this.jumpHundredths = this.gap - this.gap / 23 * 23 + Math.abs(this.random.nextInt() % 10);
                                                }

                                                // eventState 1 starts the TV replay; resultReady 1
                                                // lets FIRE move on and makes the timer show this
                                                // result.
                                                this.eventState = 1;
                                                this.results[this.round] = this.jumpWhole;
                                                this.resultHundredths[this.round] = this.jumpHundredths;
                                                this.resultReady = 1;
                                            } else {
                                                // A short landing draws the athlete on the ground
                                                // with the centred foul marker, and the TV screen
                                                // blinks the marker.
                                                graphics.drawImage(this.athleteImages[6], this.athleteX + this.athleteImages[6].getWidth() / 2, 205, 17);
                                                this.eventState = 4;
                                                graphics.drawImage(this.digitFrames[4], this.screenWidth / 2, this.screenHeight / 2, 3);
                                                this.results[this.round] = -1;
                                                this.resultHundredths[this.round] = -1;
                                                this.resultReady = 1;
                                            }
                                            break;
                                        case 4:
                                            graphics.drawImage(this.athleteImages[5], this.athleteX + this.athleteImages[6].getWidth() / 2, this.athleteY, 33);
                                            break;
                                        default:
                                            break;
                                    }
                                    break;
                                default:
                                    break;
                            }

                            graphics.drawImage(this.topPanel, 0, 0, 20);
                            if (this.atLine == 1) {
                                // The angle panel and meter appear from the run-up mark on and
                                // stay visible after the jump.
                                graphics.drawImage(this.angleImage, 105, 34, 20);
                                // The angle climbs by 2 each frame up to 72 while the player holds
                                // (aiming 1). Holding too long overshoots the best angle of 60
                                // used elsewhere.
                                if (this.jumpState == 0 && this.aiming == 1 && this.jumpAngle < 72) {
                                    this.jumpAngle += 2;
                                }

                                this.drawAngleMeter(graphics);
                            }

                            // A foul overrides the result every frame; eventState 4 keeps the foul
                            // marker blinking on the TV screen.
                            if (this.finishState == 2) {
                                this.eventState = 4;
                                graphics.drawImage(this.digitFrames[4], this.screenWidth / 2, this.screenHeight / 2, 3);
                                this.results[this.round] = -1;
                                this.resultHundredths[this.round] = -1;
                                this.resultReady = 1;
                            }
                            break;
                        // Event 4: a run-up to the take-off line at world x 737, then three jump
                        // phases, each with its own angle meter; the landing is judged against
                        // world x 953.
                        case 4:
                            // Eight tiles; bottomLine is drawn with each tile here and again after
                            // the replay.
                            for (int i = 0; i < 8; i++) {
                                if (this.screenWidth * i - this.scrollX >= -this.screenWidth && this.screenWidth * i - this.scrollX <= this.screenWidth) {
                                    graphics.drawImage(this.bgFar, this.screenWidth * i - this.scrollX, 76, 20);
                                    if (this.tickCount % 2 == 0) {
                                        graphics.drawImage(this.bgLayer3, this.screenWidth * i - this.scrollX, 93, 20);
                                    }

                                    graphics.drawImage(this.bgLayer2, this.screenWidth * i - this.scrollX, 181, 20);
                                    graphics.drawImage(this.bottomLine, this.screenWidth * i - this.scrollX, 227, 20);
                                }
                            }

                            switch (this.lightState) {
                                case 1:
                                    graphics.drawImage(this.lightImage2, 1041 - this.scrollX + 28 - 176 + 5, 122, 3);
                                    graphics.drawImage(this.lightImage1, 1041 - this.scrollX + 28 - 176 + 26, 105, 3);
                                    graphics.drawImage(this.lightImage1, 1041 - this.scrollX + 28 - 176 + 36, 128, 3);
                                    graphics.drawImage(this.lightImage1, 1041 - this.scrollX + 28 - 176 + 112, 107, 3);
                                    graphics.drawImage(this.lightImage2, 1041 - this.scrollX + 28 - 176 + 72, 111, 3);
                                    graphics.drawImage(this.lightImage2, 1041 - this.scrollX + 28 - 176 + 150, 111, 3);
                                    graphics.drawImage(this.lightImage1, 1041 - this.scrollX + 28 - 176 + 98, 138, 3);
                                    graphics.drawImage(this.lightImage1, 1041 - this.scrollX + 28 - 176 + 133, 92, 3);
                                    graphics.drawImage(this.lightImage1, 1041 - this.scrollX + 28 - 176 + 160, 139, 3);
                                    graphics.drawImage(this.lightImage2, 1041 - this.scrollX + 28 + 5, 122, 3);
                                    graphics.drawImage(this.lightImage1, 1041 - this.scrollX + 28 + 26, 105, 3);
                                    graphics.drawImage(this.lightImage1, 1041 - this.scrollX + 28 + 36, 128, 3);
                                    graphics.drawImage(this.lightImage1, 1041 - this.scrollX + 28 + 112, 107, 3);
                                    graphics.drawImage(this.lightImage2, 1041 - this.scrollX + 28 + 72, 111, 3);
                                    graphics.drawImage(this.lightImage2, 1041 - this.scrollX + 28 + 150, 111, 3);
                                    graphics.drawImage(this.lightImage1, 1041 - this.scrollX + 28 + 98, 138, 3);
                                    graphics.drawImage(this.lightImage1, 1041 - this.scrollX + 28 + 133, 92, 3);
                                    graphics.drawImage(this.lightImage1, 1041 - this.scrollX + 28 + 160, 139, 3);
                                    this.lightState = 2;
                                    break;
                                case 2:
                                    graphics.drawImage(this.lightImage1, 1041 - this.scrollX + 28 - 176 + 5, 122, 3);
                                    graphics.drawImage(this.lightImage2, 1041 - this.scrollX + 28 - 176 + 26, 105, 3);
                                    graphics.drawImage(this.lightImage2, 1041 - this.scrollX + 28 - 176 + 36, 128, 3);
                                    graphics.drawImage(this.lightImage2, 1041 - this.scrollX + 28 - 176 + 112, 107, 3);
                                    graphics.drawImage(this.lightImage1, 1041 - this.scrollX + 28 - 176 + 72, 111, 3);
                                    graphics.drawImage(this.lightImage1, 1041 - this.scrollX + 28 - 176 + 150, 111, 3);
                                    graphics.drawImage(this.lightImage2, 1041 - this.scrollX + 28 - 176 + 98, 138, 3);
                                    graphics.drawImage(this.lightImage2, 1041 - this.scrollX + 28 - 176 + 133, 92, 3);
                                    graphics.drawImage(this.lightImage2, 1041 - this.scrollX + 28 - 176 + 160, 139, 3);
                                    graphics.drawImage(this.lightImage1, 1041 - this.scrollX + 28 + 5, 122, 3);
                                    graphics.drawImage(this.lightImage2, 1041 - this.scrollX + 28 + 26, 105, 3);
                                    graphics.drawImage(this.lightImage2, 1041 - this.scrollX + 28 + 36, 128, 3);
                                    graphics.drawImage(this.lightImage2, 1041 - this.scrollX + 28 + 112, 107, 3);
                                    graphics.drawImage(this.lightImage1, 1041 - this.scrollX + 28 + 72, 111, 3);
                                    graphics.drawImage(this.lightImage1, 1041 - this.scrollX + 28 + 150, 111, 3);
                                    graphics.drawImage(this.lightImage2, 1041 - this.scrollX + 28 + 98, 138, 3);
                                    graphics.drawImage(this.lightImage2, 1041 - this.scrollX + 28 - 176 + 133, 92, 3);
                                    graphics.drawImage(this.lightImage2, 1041 - this.scrollX + 28 - 176 + 160, 139, 3);
                                    this.lightState = 3;
                                    break;
                                case 3:
                                    this.lightState = 1;
                                    break;
                                default:
                                    break;
                            }

                            // The TV screen is at world x 1013, beyond the landing line at 953.
                            graphics.drawImage(this.tvScreen, 953 - this.scrollX + 60, 113, 20);
                            switch (this.eventState) {
                                case 1:
                                    graphics.drawImage(this.tvBackground, 953 - this.scrollX + 60 + 3, 116, 20);
                                    graphics.drawImage(this.tvLine, 953 - this.scrollX + 60 + 25, 151, 20);
                                    graphics.drawImage(this.tvFinishLine, 953 - this.scrollX + 60 + 30, 155, 20);
                                    // The TV replay plays once: tvFrame stops at 9, so the last
                                    // landing frame stays.
                                    if (this.tvStage == 0) {
                                        switch (this.tvFrame) {
                                            case 0:
                                                graphics.drawImage(this.tvRunnerFrames[2], this.tvX + this.tvRunnerFrames[0].getWidth() / 2 + 953 - this.scrollX + 60 + 3 + 15, 144, 17);
                                                break;
                                            case 1:
                                                graphics.drawImage(this.tvRunnerFrames[3], this.tvX + this.tvRunnerFrames[0].getWidth() / 2 + 953 - this.scrollX + 60 + 3 + 15, 142, 17);
                                                break;
                                            case 2:
                                                graphics.drawImage(this.tvRunnerFrames[3], this.tvX + this.tvRunnerFrames[0].getWidth() / 2 + 3 + 953 - this.scrollX + 60 + 3 + 15, 140, 17);
                                                break;
                                            case 3:
                                                graphics.drawImage(this.tvRunnerFrames[6], this.tvX + this.tvRunnerFrames[0].getWidth() / 2 + 6 + 953 - this.scrollX + 60 + 3 + 15, 138, 17);
                                                break;
                                            case 4:
                                                graphics.drawImage(this.tvRunnerFrames[6], this.tvX + this.tvRunnerFrames[0].getWidth() / 2 + 9 + 953 - this.scrollX + 60 + 3 + 15, 137, 17);
                                                break;
                                            case 5:
                                                graphics.drawImage(this.tvRunnerFrames[6], this.tvX + this.tvRunnerFrames[0].getWidth() / 2 + 11 + 953 - this.scrollX + 60 + 3 + 15, 138, 17);
                                                break;
                                            case 6:
                                                graphics.drawImage(this.tvRunnerFrames[6], this.tvX + this.tvRunnerFrames[0].getWidth() / 2 + 13 + 953 - this.scrollX + 60 + 3 + 15, 140, 17);
                                                break;
                                            case 7:
                                                graphics.drawImage(this.tvRunnerFrames[6], this.tvX + this.tvRunnerFrames[0].getWidth() / 2 + 15 + 953 - this.scrollX + 60 + 3 + 15, 142, 17);
                                                break;
                                            case 8:
                                                graphics.drawImage(this.tvRunnerFrames[6], this.tvX + this.tvRunnerFrames[0].getWidth() / 2 + 17 + 953 - this.scrollX + 60 + 3 + 15, 144, 17);
                                                break;
                                            case 9:
                                                graphics.drawImage(this.tvRunnerFrames[7], this.tvX + this.tvRunnerFrames[0].getWidth() / 2 + 19 + 953 - this.scrollX + 60 + 3 + 15, 149, 17);
                                                break;
                                            default:
                                                break;
                                        }

                                        if (this.tvFrame < 9) {
                                            this.tvFrame++;
                                        }
                                    }
                                    break;
                                case 4:
                                    if (this.tickCount % 2 == 0) {
                                        graphics.drawImage(this.digitFrames[4], 953 - this.scrollX + 60 + 3, 121, 20);
                                    }
                                    break;
                                default:
                                    break;
                            }

                            for (int i = 0; i < 8; i++) {
                                if (this.screenWidth * i - this.scrollX >= -this.screenWidth && this.screenWidth * i - this.scrollX <= this.screenWidth) {
                                    graphics.drawImage(this.bottomLine, this.screenWidth * i - this.scrollX, 227, 20);
                                }
                            }

                            graphics.drawImage(this.cameraImage, this.athleteX + this.athleteImages[6].getWidth(), 217, 20);
                            // The line at 737 is the take-off limit and the finish line at 953 is
                            // where the landing must reach.
                            graphics.drawImage(this.laneLine, 737 - this.scrollX, 235, 20);
                            graphics.drawImage(this.finishLine, 953 - this.scrollX, 237, 20);
                            switch (this.phase) {
                                case 0:
                                case 1:
                                    // Before the race the athlete stands in frame 5, top-anchored
                                    // at y 171.
                                    graphics.drawImage(this.athleteImages[5], this.athleteX + this.athleteImages[6].getWidth() / 2, 171, 17);
                                    break;
                                case 2:
                                    if (this.finishState == 0) {
                                        switch (this.jumpState) {
                                            case 0:
                                                // The run-up matches event 3: halving after six idle
                                                // frames, a decay of one every third tick, and
                                                // atLine at world x 516.
                                                if (this.atLine == 0) {
                                                    if (this.accelTimer < 6) {
                                                        this.accelTimer++;
                                                    } else {
                                                        this.speed /= 2;
                                                        if (this.speed < 2) {
                                                            this.speed = 2;
                                                        }
                                                    }

                                                    if (this.tickCount % 3 == 0 && this.speed > 2) {
                                                        this.speed--;
                                                        if (this.speed < 2) {
                                                            this.speed = 2;
                                                        }
                                                    }

                                                    if (this.athleteX + this.athleteImages[6].getWidth() >= 516 - this.scrollX && this.atLine == 0) {
                                                        this.atLine = 1;
                                                    }
                                                }

                                                // crossing the take-off line on foot is a foul
                                                if (this.athleteX + this.athleteImages[6].getWidth() / 2 >= 737 - this.scrollX) {
                                                    this.finishState = 2;
                                                    this.jumpState = 44;
                                                    break;
                                                }

                                                if (this.speed < 2) {
                                                    this.speed = 2;
                                                }

                                                this.scrollX += this.speed;
                                                break;
                                            // Phase 1 and phase 2 scroll at fixed speeds of 2 and
                                            // 4 px. Only phase 3 uses the run-up speed, through
                                            // jumpLength / 9.
                                            case 1:
                                                this.scrollX += 2;
                                                break;
                                            case 2:
                                                this.scrollX += 4;
                                                break;
                                            case 3:
                                                if (this.jumpTimer > 0 && this.jumpTimer <= 9) {
                                                    this.scrollX += this.jumpLength / 9;
                                                }
                                                break;
                                            default:
                                                break;
                                        }

                                        if (this.elapsedTicks < 25) {
                                            this.elapsedTicks++;
                                        } else {
                                            this.elapsedSeconds++;
                                            this.elapsedTicks = 0;
                                        }
                                    }

                                    switch (this.jumpState) {
                                        case 0:
                                            switch (this.runFrame) {
                                                case 0:
                                                    graphics.drawImage(this.athleteImages[0], this.athleteX + this.athleteImages[6].getWidth() / 2, this.athleteY - 7, 33);
                                                    break;
                                                case 1:
                                                    graphics.drawImage(this.athleteImages[1], this.athleteX + this.athleteImages[6].getWidth() / 2, this.athleteY - 2, 33);
                                                    break;
                                                case 2:
                                                    graphics.drawImage(this.athleteImages[2], this.athleteX + this.athleteImages[6].getWidth() / 2, this.athleteY, 33);
                                                    break;
                                                case 3:
                                                    graphics.drawImage(this.athleteImages[3], this.athleteX + this.athleteImages[6].getWidth() / 2, this.athleteY - 7, 33);
                                                    break;
                                                case 4:
                                                    graphics.drawImage(this.athleteImages[4], this.athleteX + this.athleteImages[6].getWidth() / 2, this.athleteY, 33);
                                                    break;
                                                case 5:
                                                    graphics.drawImage(this.athleteImages[5], this.athleteX + this.athleteImages[6].getWidth() / 2, this.athleteY, 33);
                                                    break;
                                                default:
                                                    break;
                                            }

                                            if (this.runFrame < 5) {
                                                this.runFrame++;
                                            } else {
                                                this.runFrame = 0;
                                            }
                                            break;
                                        case 1:
                                            // Phase 1 draws 37 frames: the athlete rises 1 px per
                                            // frame from y 168 to 150 and drops back to 166,
                                            // cycling through running frames 3, 4, 5, 0 and 1.
                                            switch (this.jumpTimer) {
                                                case 0:
                                                    graphics.drawImage(this.athleteImages[2], this.athleteX + this.athleteImages[6].getWidth() / 2, 168, 17);
                                                    break;
                                                case 1:
                                                    graphics.drawImage(this.athleteImages[3], this.athleteX + this.athleteImages[6].getWidth() / 2, 168, 17);
                                                    break;
                                                case 2:
                                                    graphics.drawImage(this.athleteImages[3], this.athleteX + this.athleteImages[6].getWidth() / 2, 167, 17);
                                                    break;
                                                case 3:
                                                    graphics.drawImage(this.athleteImages[3], this.athleteX + this.athleteImages[6].getWidth() / 2, 166, 17);
                                                    break;
                                                case 4:
                                                    graphics.drawImage(this.athleteImages[3], this.athleteX + this.athleteImages[6].getWidth() / 2, 165, 17);
                                                    break;
                                                case 5:
                                                    graphics.drawImage(this.athleteImages[3], this.athleteX + this.athleteImages[6].getWidth() / 2, 164, 17);
                                                    break;
                                                case 6:
                                                    graphics.drawImage(this.athleteImages[3], this.athleteX + this.athleteImages[6].getWidth() / 2, 163, 17);
                                                    break;
                                                case 7:
                                                    graphics.drawImage(this.athleteImages[3], this.athleteX + this.athleteImages[6].getWidth() / 2, 162, 17);
                                                    break;
                                                case 8:
                                                    graphics.drawImage(this.athleteImages[3], this.athleteX + this.athleteImages[6].getWidth() / 2, 161, 17);
                                                    break;
                                                case 9:
                                                    graphics.drawImage(this.athleteImages[3], this.athleteX + this.athleteImages[6].getWidth() / 2, 160, 17);
                                                    break;
                                                case 10:
                                                    graphics.drawImage(this.athleteImages[3], this.athleteX + this.athleteImages[6].getWidth() / 2, 159, 17);
                                                    break;
                                                case 11:
                                                    graphics.drawImage(this.athleteImages[3], this.athleteX + this.athleteImages[6].getWidth() / 2, 158, 17);
                                                    break;
                                                case 12:
                                                    graphics.drawImage(this.athleteImages[3], this.athleteX + this.athleteImages[6].getWidth() / 2, 157, 17);
                                                    break;
                                                case 13:
                                                    graphics.drawImage(this.athleteImages[3], this.athleteX + this.athleteImages[6].getWidth() / 2, 156, 17);
                                                    break;
                                                case 14:
                                                    graphics.drawImage(this.athleteImages[3], this.athleteX + this.athleteImages[6].getWidth() / 2, 155, 17);
                                                    break;
                                                case 15:
                                                    graphics.drawImage(this.athleteImages[3], this.athleteX + this.athleteImages[6].getWidth() / 2, 154, 17);
                                                    break;
                                                case 16:
                                                    graphics.drawImage(this.athleteImages[3], this.athleteX + this.athleteImages[6].getWidth() / 2, 153, 17);
                                                    break;
                                                case 17:
                                                    graphics.drawImage(this.athleteImages[3], this.athleteX + this.athleteImages[6].getWidth() / 2, 152, 17);
                                                    break;
                                                case 18:
                                                    graphics.drawImage(this.athleteImages[4], this.athleteX + this.athleteImages[6].getWidth() / 2, 152, 17);
                                                    break;
                                                case 19:
                                                    graphics.drawImage(this.athleteImages[4], this.athleteX + this.athleteImages[6].getWidth() / 2, 151, 17);
                                                    break;
                                                case 20:
                                                    graphics.drawImage(this.athleteImages[4], this.athleteX + this.athleteImages[6].getWidth() / 2, 150, 17);
                                                    break;
                                                case 21:
                                                    graphics.drawImage(this.athleteImages[4], this.athleteX + this.athleteImages[6].getWidth() / 2, 151, 17);
                                                    break;
                                                case 22:
                                                    graphics.drawImage(this.athleteImages[5], this.athleteX + this.athleteImages[6].getWidth() / 2, 152, 17);
                                                    break;
                                                case 23:
                                                    graphics.drawImage(this.athleteImages[5], this.athleteX + this.athleteImages[6].getWidth() / 2, 153, 17);
                                                    break;
                                                case 24:
                                                    graphics.drawImage(this.athleteImages[0], this.athleteX + this.athleteImages[6].getWidth() / 2, 154, 17);
                                                    break;
                                                case 25:
                                                    graphics.drawImage(this.athleteImages[0], this.athleteX + this.athleteImages[6].getWidth() / 2, 155, 17);
                                                    break;
                                                case 26:
                                                    graphics.drawImage(this.athleteImages[0], this.athleteX + this.athleteImages[6].getWidth() / 2, 156, 17);
                                                    break;
                                                case 27:
                                                    graphics.drawImage(this.athleteImages[0], this.athleteX + this.athleteImages[6].getWidth() / 2, 157, 17);
                                                    break;
                                                case 28:
                                                    graphics.drawImage(this.athleteImages[0], this.athleteX + this.athleteImages[6].getWidth() / 2, 158, 17);
                                                    break;
                                                case 29:
                                                    graphics.drawImage(this.athleteImages[0], this.athleteX + this.athleteImages[6].getWidth() / 2, 159, 17);
                                                    break;
                                                case 30:
                                                    graphics.drawImage(this.athleteImages[1], this.athleteX + this.athleteImages[6].getWidth() / 2, 160, 17);
                                                    break;
                                                case 31:
                                                    graphics.drawImage(this.athleteImages[1], this.athleteX + this.athleteImages[6].getWidth() / 2, 161, 17);
                                                    break;
                                                case 32:
                                                    graphics.drawImage(this.athleteImages[1], this.athleteX + this.athleteImages[6].getWidth() / 2, 162, 17);
                                                    break;
                                                case 33:
                                                    graphics.drawImage(this.athleteImages[1], this.athleteX + this.athleteImages[6].getWidth() / 2, 163, 17);
                                                    break;
                                                case 34:
                                                    graphics.drawImage(this.athleteImages[1], this.athleteX + this.athleteImages[6].getWidth() / 2, 164, 17);
                                                    break;
                                                case 35:
                                                    graphics.drawImage(this.athleteImages[1], this.athleteX + this.athleteImages[6].getWidth() / 2, 165, 17);
                                                    break;
                                                case 36:
                                                    graphics.drawImage(this.athleteImages[1], this.athleteX + this.athleteImages[6].getWidth() / 2, 166, 17);
                                                    break;
                                                default:
                                                    break;
                                            }

                                            // Phase 1 lasts 37 frames (jumpTimer 0..36). It then moves
                                            // to phase 2, resets jumpTimer, and restarts the angle from
                                            // 0.
                                            if (this.jumpTimer < 36) {
                                                this.jumpTimer++;
                                            } else {
                                                this.aiming = 1;
                                                this.jumpState = 2;
                                                this.jumpAngle = 0;
                                                this.jumpTimer = 0;
                                            }
                                            break;
                                        case 2:
                                            // Phase 2 draws 20 frames, rising 2 px per frame from
                                            // 168 to 150 at jumpTimer 11 and back to 168.
                                            switch (this.jumpTimer) {
                                                case 0:
                                                    graphics.drawImage(this.athleteImages[2], this.athleteX + this.athleteImages[6].getWidth() / 2, 168, 17);
                                                    break;
                                                case 1:
                                                    graphics.drawImage(this.athleteImages[3], this.athleteX + this.athleteImages[6].getWidth() / 2, 168, 17);
                                                    break;
                                                case 2:
                                                    graphics.drawImage(this.athleteImages[3], this.athleteX + this.athleteImages[6].getWidth() / 2, 166, 17);
                                                    break;
                                                case 3:
                                                    graphics.drawImage(this.athleteImages[3], this.athleteX + this.athleteImages[6].getWidth() / 2, 164, 17);
                                                    break;
                                                case 4:
                                                    graphics.drawImage(this.athleteImages[3], this.athleteX + this.athleteImages[6].getWidth() / 2, 162, 17);
                                                    break;
                                                case 5:
                                                    graphics.drawImage(this.athleteImages[3], this.athleteX + this.athleteImages[6].getWidth() / 2, 160, 17);
                                                    break;
                                                case 6:
                                                    graphics.drawImage(this.athleteImages[3], this.athleteX + this.athleteImages[6].getWidth() / 2, 158, 17);
                                                    break;
                                                case 7:
                                                    graphics.drawImage(this.athleteImages[3], this.athleteX + this.athleteImages[6].getWidth() / 2, 156, 17);
                                                    break;
                                                case 8:
                                                    graphics.drawImage(this.athleteImages[3], this.athleteX + this.athleteImages[6].getWidth() / 2, 154, 17);
                                                    break;
                                                case 9:
                                                    graphics.drawImage(this.athleteImages[3], this.athleteX + this.athleteImages[6].getWidth() / 2, 152, 17);
                                                    break;
                                                case 10:
                                                    graphics.drawImage(this.athleteImages[3], this.athleteX + this.athleteImages[6].getWidth() / 2, 152, 17);
                                                    break;
                                                case 11:
                                                    graphics.drawImage(this.athleteImages[3], this.athleteX + this.athleteImages[6].getWidth() / 2, 150, 17);
                                                    break;
                                                case 12:
                                                    graphics.drawImage(this.athleteImages[3], this.athleteX + this.athleteImages[6].getWidth() / 2, 152, 17);
                                                    break;
                                                case 13:
                                                    graphics.drawImage(this.athleteImages[3], this.athleteX + this.athleteImages[6].getWidth() / 2, 154, 17);
                                                    break;
                                                case 14:
                                                    graphics.drawImage(this.athleteImages[3], this.athleteX + this.athleteImages[6].getWidth() / 2, 156, 17);
                                                    break;
                                                case 15:
                                                    graphics.drawImage(this.athleteImages[3], this.athleteX + this.athleteImages[6].getWidth() / 2, 158, 17);
                                                    break;
                                                case 16:
                                                    graphics.drawImage(this.athleteImages[3], this.athleteX + this.athleteImages[6].getWidth() / 2, 160, 17);
                                                    break;
                                                case 17:
                                                    graphics.drawImage(this.athleteImages[3], this.athleteX + this.athleteImages[6].getWidth() / 2, 162, 17);
                                                    break;
                                                case 18:
                                                    graphics.drawImage(this.athleteImages[3], this.athleteX + this.athleteImages[6].getWidth() / 2, 165, 17);
                                                    break;
                                                case 19:
                                                    graphics.drawImage(this.athleteImages[3], this.athleteX + this.athleteImages[6].getWidth() / 2, 168, 17);
                                                    break;
                                                default:
                                                    break;
                                            }

                                            // Phase 2 lasts 20 frames. jumpLength is raised to at least
                                            // 100, so phase 3 scrolls at least 11 px per frame.
                                            if (this.jumpTimer < 19) {
                                                this.jumpTimer++;
                                            } else {
                                                if (this.jumpLength < 100) {
                                                    this.jumpLength = 100;
                                                }

                                                if (this.lightState == 0) {
                                                    this.lightState = 1;
                                                }

                                                // Phase 3 starts with jumpTimer 0; its ten frames
                                                // move the world jumpLength / 9 per airborne frame,
                                                // as in event 3.
                                                this.jumpState = 3;
                                                this.jumpTimer = 0;
                                            }
                                            break;
                                        case 3:
                                            switch (this.jumpTimer) {
                                                case 0:
                                                    graphics.drawImage(this.athleteImages[2], this.athleteX + this.athleteImages[6].getWidth() / 2, 169, 17);
                                                    break;
                                                case 1:
                                                    graphics.drawImage(this.athleteImages[3], this.athleteX + this.athleteImages[6].getWidth() / 2, 163, 17);
                                                    break;
                                                case 2:
                                                    graphics.drawImage(this.athleteImages[3], this.athleteX + this.athleteImages[6].getWidth() / 2, 158, 17);
                                                    break;
                                                case 3:
                                                    graphics.drawImage(this.athleteImages[6], this.athleteX + this.athleteImages[6].getWidth() / 2, 153, 17);
                                                    break;
                                                case 4:
                                                    graphics.drawImage(this.athleteImages[6], this.athleteX + this.athleteImages[6].getWidth() / 2, 153, 17);
                                                    break;
                                                case 5:
                                                    graphics.drawImage(this.athleteImages[6], this.athleteX + this.athleteImages[6].getWidth() / 2, 158, 17);
                                                    break;
                                                case 6:
                                                    graphics.drawImage(this.athleteImages[6], this.athleteX + this.athleteImages[6].getWidth() / 2, 163, 17);
                                                    break;
                                                case 7:
                                                    graphics.drawImage(this.athleteImages[6], this.athleteX + this.athleteImages[6].getWidth() / 2, 170, 17);
                                                    break;
                                                case 8:
                                                    graphics.drawImage(this.athleteImages[6], this.athleteX + this.athleteImages[6].getWidth() / 2, 180, 17);
                                                    break;
                                                case 9:
                                                    // The landing frame uses lj1 only when the sprite's
                                                    // left edge has reached world x 953.
                                                    if (this.athleteX - this.athleteImages[6].getWidth() / 2 >= 953 - this.scrollX) {
                                                        graphics.drawImage(this.athleteImages[7], this.athleteX + this.athleteImages[6].getWidth() / 2, 205, 17);
                                                    } else {
                                                        graphics.drawImage(this.athleteImages[6], this.athleteX + this.athleteImages[6].getWidth() / 2, 205, 17);
                                                    }
                                                    break;
                                                default:
                                                    break;
                                            }

                                            if (this.jumpTimer < 10) {
                                                this.jumpTimer++;
                                            } else {
                                                this.jumpState = 4;
                                            }
                                            break;
                                        case 4:
                                            // The round counts when the sprite's left edge is past
                                            // world x 953; like event 3, this branch repeats every
                                            // frame until FIRE.
                                            if (this.athleteX - this.athleteImages[6].getWidth() / 2 > 953 - this.scrollX) {
                                                graphics.drawImage(this.athleteImages[7], this.athleteX + this.athleteImages[6].getWidth() / 2, 205, 17);
                                                if (this.gap == 0) {
                                                    this.gap = Math.abs(this.jumpLength - this.lineDistance);
                                                }

                                                if (this.jumpWhole == 0) {
                                                    // Event 4 adds 9 whole units to the gap split: a gap
                                                    // of 50 gives 9 + 2 = 11 and a remainder of 4 before
                                                    // the random 0 to 9 is added.
                                                    this.jumpWhole = 9 + this.gap / 23;
                                                }

                                                if (this.jumpHundredths == 0) {
                                                    this.jumpHundredths = this.gap - this.gap / 23 * 23 + Math.abs(this.random.nextInt() % 10);
                                                }

                                                this.eventState = 1;
                                                this.results[this.round] = this.jumpWhole;
                                                this.resultHundredths[this.round] = this.jumpHundredths;
                                                this.resultReady = 1;
                                            } else {
                                                this.eventState = 4;
                                                graphics.drawImage(this.athleteImages[6], this.athleteX + this.athleteImages[6].getWidth() / 2, 205, 17);
                                                graphics.drawImage(this.digitFrames[4], this.screenWidth / 2, this.screenHeight / 2, 3);
                                                this.results[this.round] = -1;
                                                this.resultHundredths[this.round] = -1;
                                                this.resultReady = 1;
                                            }
                                            break;
                                        case 44:
                                            graphics.drawImage(this.athleteImages[5], this.athleteX + this.athleteImages[6].getWidth() / 2, this.athleteY, 33);
                                            break;
                                        default:
                                            break;
                                    }
                                    break;
                                default:
                                    break;
                            }

                            graphics.drawImage(this.topPanel, 0, 0, 20);
                            if (this.atLine == 1) {
                                // The three meters sit 35 px apart at x 70, 105 and 140, and
                                // appear once atLine is 1.
                                graphics.drawImage(this.angleImage, 70, 34, 20);
                                graphics.drawImage(this.angleImage, 105, 34, 20);
                                graphics.drawImage(this.angleImage, 140, 34, 20);
                                // The three angle meters fill one at a time, by phase: the first
                                // during the run, the second late in phase 1 (jumpTimer above 16), and
                                // the third during phase 2. All three share a limit of 72 through
                                // jumpAngle.
                                if (this.aiming == 1) {
                                    switch (this.jumpState) {
                                        case 0:
                                            if (this.jumpAngle < 72) {
                                                // jumpAngle is the shared cap, so each meter can
                                                // gain at most 72 before it is reset, to 0 when '0'
                                                // is released in the run-up and again when phase 2
                                                // starts.
                                                this.firstJumpAngle += 4;
                                                this.jumpAngle += 4;
                                            }
                                            break;
                                        case 1:
                                            if (this.jumpTimer > 16 && this.jumpAngle < 72) {
                                                this.secondJumpAngle += 4;
                                                this.jumpAngle += 4;
                                            }
                                            break;
                                        case 2:
                                            if (this.jumpTimer > 0 && this.jumpAngle < 72) {
                                                this.thirdJumpAngle += 4;
                                                this.jumpAngle += 4;
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }

                                // Meters appear cumulatively with jumpState: the first always, the
                                // second from phase 1 and the third from phase 2, so jumpState 44
                                // after a foul shows all three.
                                if (this.jumpState >= 0) {
                                    this.drawFirstJumpMeter(graphics);
                                }

                                if (this.jumpState >= 1) {
                                    this.drawSecondJumpMeter(graphics);
                                }

                                if (this.jumpState >= 2) {
                                    this.drawThirdJumpMeter(graphics);
                                }
                            }

                            // A foul stores -1 for the round and draws the centred marker on every
                            // frame.
                            if (this.finishState == 2) {
                                this.eventState = 1;
                                graphics.drawImage(this.digitFrames[4], this.screenWidth / 2, this.screenHeight / 2, 3);
                                this.results[this.round] = -1;
                                this.resultHundredths[this.round] = -1;
                                this.resultReady = 1;
                            }
                            break;
                        // Event 5: a run-up to an automatic take-off at world x 759, a bar whose
                        // clearance depends on speed and angle, and a height preset by screenMode
                        // 22.
                        case 5:
                            for (int i = 0; i < 7; i++) {
                                if (this.screenWidth * i - this.scrollX >= -this.screenWidth && this.screenWidth * i - this.scrollX <= this.screenWidth) {
                                    graphics.drawImage(this.bgFar, this.screenWidth * i - this.scrollX, 76, 20);
                                    if (this.tickCount % 2 == 0) {
                                        graphics.drawImage(this.bgLayer3, this.screenWidth * i - this.scrollX, 93, 20);
                                    }

                                    graphics.drawImage(this.bgLayer2, this.screenWidth * i - this.scrollX, 181, 20);
                                    graphics.drawImage(this.bottomLine, this.screenWidth * i - this.scrollX, 227, 20);
                                }
                            }

                            switch (this.lightState) {
                                case 1:
                                    graphics.drawImage(this.lightImage2, 865 - this.scrollX + 28 - 176 + 5, 122, 3);
                                    graphics.drawImage(this.lightImage1, 865 - this.scrollX + 28 - 176 + 26, 105, 3);
                                    graphics.drawImage(this.lightImage1, 865 - this.scrollX + 28 - 176 + 36, 128, 3);
                                    graphics.drawImage(this.lightImage1, 865 - this.scrollX + 28 - 176 + 112, 107, 3);
                                    graphics.drawImage(this.lightImage2, 865 - this.scrollX + 28 - 176 + 72, 111, 3);
                                    graphics.drawImage(this.lightImage2, 865 - this.scrollX + 28 - 176 + 150, 111, 3);
                                    graphics.drawImage(this.lightImage1, 865 - this.scrollX + 28 - 176 + 98, 138, 3);
                                    graphics.drawImage(this.lightImage1, 865 - this.scrollX + 28 - 176 + 133, 92, 3);
                                    graphics.drawImage(this.lightImage1, 865 - this.scrollX + 28 - 176 + 160, 139, 3);
                                    graphics.drawImage(this.lightImage2, 865 - this.scrollX + 28 + 5, 122, 3);
                                    graphics.drawImage(this.lightImage1, 865 - this.scrollX + 28 + 26, 105, 3);
                                    graphics.drawImage(this.lightImage1, 865 - this.scrollX + 28 + 36, 128, 3);
                                    graphics.drawImage(this.lightImage1, 865 - this.scrollX + 28 + 112, 107, 3);
                                    graphics.drawImage(this.lightImage2, 865 - this.scrollX + 28 + 72, 111, 3);
                                    graphics.drawImage(this.lightImage2, 865 - this.scrollX + 28 + 150, 111, 3);
                                    graphics.drawImage(this.lightImage1, 865 - this.scrollX + 28 + 98, 138, 3);
                                    graphics.drawImage(this.lightImage1, 865 - this.scrollX + 28 + 133, 92, 3);
                                    graphics.drawImage(this.lightImage1, 865 - this.scrollX + 28 + 160, 139, 3);
                                    this.lightState = 2;
                                    break;
                                case 2:
                                    graphics.drawImage(this.lightImage1, 865 - this.scrollX + 28 - 176 + 5, 122, 3);
                                    graphics.drawImage(this.lightImage2, 865 - this.scrollX + 28 - 176 + 26, 105, 3);
                                    graphics.drawImage(this.lightImage2, 865 - this.scrollX + 28 - 176 + 36, 128, 3);
                                    graphics.drawImage(this.lightImage2, 865 - this.scrollX + 28 - 176 + 112, 107, 3);
                                    graphics.drawImage(this.lightImage1, 865 - this.scrollX + 28 - 176 + 72, 111, 3);
                                    graphics.drawImage(this.lightImage1, 865 - this.scrollX + 28 - 176 + 150, 111, 3);
                                    graphics.drawImage(this.lightImage2, 865 - this.scrollX + 28 - 176 + 98, 138, 3);
                                    graphics.drawImage(this.lightImage2, 865 - this.scrollX + 28 - 176 + 133, 92, 3);
                                    graphics.drawImage(this.lightImage2, 865 - this.scrollX + 28 - 176 + 160, 139, 3);
                                    graphics.drawImage(this.lightImage1, 865 - this.scrollX + 28 + 5, 122, 3);
                                    graphics.drawImage(this.lightImage2, 865 - this.scrollX + 28 + 26, 105, 3);
                                    graphics.drawImage(this.lightImage2, 865 - this.scrollX + 28 + 36, 128, 3);
                                    graphics.drawImage(this.lightImage2, 865 - this.scrollX + 28 + 112, 107, 3);
                                    graphics.drawImage(this.lightImage1, 865 - this.scrollX + 28 + 72, 111, 3);
                                    graphics.drawImage(this.lightImage1, 865 - this.scrollX + 28 + 150, 111, 3);
                                    graphics.drawImage(this.lightImage2, 865 - this.scrollX + 28 + 98, 138, 3);
                                    graphics.drawImage(this.lightImage2, 865 - this.scrollX + 28 - 176 + 133, 92, 3);
                                    graphics.drawImage(this.lightImage2, 865 - this.scrollX + 28 - 176 + 160, 139, 3);
                                    this.lightState = 3;
                                    break;
                                case 3:
                                    this.lightState = 1;
                                    break;
                                default:
                                    break;
                            }

                            // The TV screen stands at world x 777, level with the finish-line
                            // image.
                            graphics.drawImage(this.tvScreen, 777 - this.scrollX, 113, 20);
                            switch (this.eventState) {
                                case 1:
                                    graphics.drawImage(this.tvBackground, 777 - this.scrollX + 3, 116, 20);
                                    graphics.drawImage(this.tvFinishLine, 777 - this.scrollX + 31, 152, 20);
                                    // tvBarY and tvBarX move the TV bar image. They change only on
                                    // a failed jump, which is when barCleared is 0.
                                    graphics.drawImage(this.tvBarImage, 777 - this.scrollX + this.tvBarX + 31, this.tvBarY + 50, 20);
                                    graphics.drawImage(this.tvHurdleImage2, 777 - this.scrollX + 31, 137, 20);
                                    // Replay frames 0 to 12 play once, using runner frame 2 and
                                    // the seven replay jump frames; frames 5 to 11 also move the
                                    // replay bar when the jump failed.
                                    switch (this.tvFrame) {
                                        case 0:
                                            graphics.drawImage(this.tvRunnerFrames[2], 777 - this.scrollX + 27, 144, 20);
                                            break;
                                        case 1:
                                            graphics.drawImage(this.tvJumpFrames[0], 777 - this.scrollX + 27, 141, 20);
                                            break;
                                        case 2:
                                            graphics.drawImage(this.tvJumpFrames[1], 777 - this.scrollX + 27, 136, 20);
                                            break;
                                        case 3:
                                            graphics.drawImage(this.tvJumpFrames[2], 777 - this.scrollX + 27, 132, 20);
                                            break;
                                        case 4:
                                            graphics.drawImage(this.tvJumpFrames[3], 777 - this.scrollX + 27, 130, 20);
                                            break;
                                        case 5:
                                            graphics.drawImage(this.tvJumpFrames[4], 777 - this.scrollX + 27 + 4, 134, 20);
                                            // The TV bar slides and drops only when the jump
                                            // failed (barCleared 0). This matches the big-screen
                                            // animation.
                                            if (this.barCleared == 0) {
                                                // Across frames 5 to 11 a failed jump moves the
                                                // replay bar 4 px right while tvBarY goes from 90 to
                                                // 102, back to 98, and ends at 102.
                                                this.tvBarX++;
                                                this.tvBarY += 3;
                                            }
                                            break;
                                        case 6:
                                            graphics.drawImage(this.tvJumpFrames[5], 777 - this.scrollX + 27 + 4 + 5, 140, 20);
                                            if (this.barCleared == 0) {
                                                this.tvBarX++;
                                                this.tvBarY += 3;
                                            }
                                            break;
                                        case 7:
                                            graphics.drawImage(this.tvJumpFrames[5], 777 - this.scrollX + 27 + 4 + 5 + 5, 144, 20);
                                            if (this.barCleared == 0) {
                                                this.tvBarX++;
                                                this.tvBarY += 3;
                                            }
                                            break;
                                        case 8:
                                            graphics.drawImage(this.tvJumpFrames[6], 777 - this.scrollX + 40, 151, 20);
                                            if (this.barCleared == 0) {
                                                this.tvBarX++;
                                                this.tvBarY += 3;
                                            }
                                            break;
                                        case 9:
                                            graphics.drawImage(this.tvJumpFrames[3], 777 - this.scrollX + 40 + this.tvJumpFrames[6].getWidth() / 2, 146, 17);
                                            if (this.barCleared == 0) {
                                                this.tvBarY -= 2;
                                            }
                                            break;
                                        case 10:
                                            graphics.drawImage(this.tvJumpFrames[3], 777 - this.scrollX + 40 + this.tvJumpFrames[6].getWidth() / 2, 141, 17);
                                            if (this.barCleared == 0) {
                                                this.tvBarY -= 2;
                                            }
                                            break;
                                        case 11:
                                            graphics.drawImage(this.tvJumpFrames[5], 777 - this.scrollX + 40 + this.tvJumpFrames[6].getWidth() / 2, 144, 17);
                                            if (this.barCleared == 0) {
                                                this.tvBarY += 4;
                                            }
                                            break;
                                        case 12:
                                            graphics.drawImage(this.tvJumpFrames[6], 777 - this.scrollX + 40, 151, 20);
                                            break;
                                        default:
                                            break;
                                    }

                                    // tvFrame stops at 12 and holds the last frame.
                                    if (this.tvFrame < 12) {
                                        this.tvFrame++;
                                    }

                                    graphics.drawImage(this.tvHurdleImage3, 777 - this.scrollX + 38, 140, 20);
                                    break;
                                case 4:
                                    if (this.tickCount % 2 == 0) {
                                        graphics.drawImage(this.digitFrames[4], 953 - this.scrollX + 60 + 3, 121, 20);
                                    }
                                    break;
                                default:
                                    break;
                            }

                            for (int i = 0; i < 7; i++) {
                                if (this.screenWidth * i - this.scrollX >= -this.screenWidth && this.screenWidth * i - this.scrollX <= this.screenWidth) {
                                    graphics.drawImage(this.bottomLine, this.screenWidth * i - this.scrollX, 227, 20);
                                }
                            }

                            graphics.drawImage(this.cameraImage, this.athleteX + this.athleteImages[6].getWidth(), 217, 20);
                            graphics.drawImage(this.laneLine, 516 - this.scrollX, 235, 20);
                            graphics.drawImage(this.finishLine, 777 - this.scrollX, 223, 20);
                            // barX starts at 0 and barY at 160 for each round. They offset the
                            // big-screen bar as it falls.
                            graphics.drawImage(this.barImage, 775 - this.scrollX + this.barX, this.barY, 20);
                            // hurdleImage stands at world x 766, y 147, behind the jumper;
                            // hurdleDownImage is drawn later, in front.
                            graphics.drawImage(this.hurdleImage, 766 - this.scrollX, 147, 20);
                            switch (this.phase) {
                                case 0:
                                case 1:
                                    // Before the race the athlete stands in frame 5 with its top
                                    // at y 171.
                                    graphics.drawImage(this.athleteImages[5], this.athleteX + this.athleteImages[6].getWidth() / 2, 171, 17);
                                    break;
                                case 2:
                                    switch (this.jumpState) {
                                        case 0:
                                            switch (this.runFrame) {
                                                case 0:
                                                    graphics.drawImage(this.athleteImages[0], this.athleteX + this.athleteImages[6].getWidth() / 2, this.athleteY - 7, 33);
                                                    break;
                                                case 1:
                                                    graphics.drawImage(this.athleteImages[1], this.athleteX + this.athleteImages[6].getWidth() / 2, this.athleteY - 2, 33);
                                                    break;
                                                case 2:
                                                    graphics.drawImage(this.athleteImages[2], this.athleteX + this.athleteImages[6].getWidth() / 2, this.athleteY, 33);
                                                    break;
                                                case 3:
                                                    graphics.drawImage(this.athleteImages[3], this.athleteX + this.athleteImages[6].getWidth() / 2, this.athleteY - 7, 33);
                                                    break;
                                                case 4:
                                                    graphics.drawImage(this.athleteImages[4], this.athleteX + this.athleteImages[6].getWidth() / 2, this.athleteY, 33);
                                                    break;
                                                case 5:
                                                    graphics.drawImage(this.athleteImages[5], this.athleteX + this.athleteImages[6].getWidth() / 2, this.athleteY, 33);
                                                    break;
                                                default:
                                                    break;
                                            }

                                            if (this.runFrame < 5) {
                                                this.runFrame++;
                                            } else {
                                                this.runFrame = 0;
                                            }
                                            break;
                                        case 1:
                                            // After take-off runFrame restarts at 0 and indexes a
                                            // thirteen-frame jump: frames 0 to 4 rise, 5 to 7
                                            // cross the bar moving 20 px right per frame, and 8 to
                                            // 12 land with splash images.
                                            switch (this.runFrame) {
                                                case 0:
                                                    // Anchor 20 is top-left; subtracting half of frame
                                                    // 2's width from the runner's centre lines the jump
                                                    // frames up with the running frames.
                                                    graphics.drawImage(this.athleteImages[2], this.athleteX + this.athleteImages[6].getWidth() / 2 - this.athleteImages[2].getWidth() / 2, 171, 20);
                                                    break;
                                                case 1:
                                                    graphics.drawImage(this.jumpFrames[0], this.athleteX + this.athleteImages[6].getWidth() / 2 - this.athleteImages[2].getWidth() / 2, 158, 20);
                                                    break;
                                                case 2:
                                                    graphics.drawImage(this.jumpFrames[1], this.athleteX + this.athleteImages[6].getWidth() / 2 - this.athleteImages[2].getWidth() / 2, 135, 20);
                                                    break;
                                                case 3:
                                                    graphics.drawImage(this.jumpFrames[2], this.athleteX + this.athleteImages[6].getWidth() / 2 - this.athleteImages[2].getWidth() / 2, 120, 20);
                                                    break;
                                                case 4:
                                                    graphics.drawImage(this.jumpFrames[3], this.athleteX + this.athleteImages[6].getWidth() / 2 - this.athleteImages[2].getWidth() / 2, 120, 20);
                                                    break;
                                                case 5:
                                                    graphics.drawImage(this.jumpFrames[4], this.athleteX + this.athleteImages[6].getWidth() / 2 - this.athleteImages[2].getWidth() / 2 + 20, 140, 20);
                                                    // barCleared gates the falling-bar motion: only a failed
                                                    // jump moves the bar image down and aside. A cleared
                                                    // bar stays in place.
                                                    if (this.barCleared == 0) {
                                                        // For a failed jump the bar moves 2 px right and 15
                                                        // px down on frames 5 to 8, 8 px up on frames 9 and
                                                        // 10, and 16 down on frame 11: barY goes 160, 220,
                                                        // 204, 220 and barX ends at 8.
                                                        this.barX += 2;
                                                        this.barY += 15;
                                                    }
                                                    break;
                                                case 6:
                                                    graphics.drawImage(this.jumpFrames[5], this.athleteX + this.athleteImages[6].getWidth() / 2 - this.athleteImages[2].getWidth() / 2 + 40, 160, 20);
                                                    if (this.barCleared == 0) {
                                                        this.barX += 2;
                                                        this.barY += 15;
                                                    }
                                                    break;
                                                case 7:
                                                    graphics.drawImage(this.jumpFrames[5], this.athleteX + this.athleteImages[6].getWidth() / 2 - this.athleteImages[2].getWidth() / 2 + 60, 185, 20);
                                                    if (this.barCleared == 0) {
                                                        this.barX += 2;
                                                        this.barY += 15;
                                                    }
                                                    break;
                                                case 8:
                                                    // From frame 8 the jumper is centred on the landing
                                                    // x using half of frame 5's width, with anchor 17
                                                    // top-centre.
                                                    graphics.drawImage(this.hurdleSplash1, this.athleteX + this.athleteImages[6].getWidth() / 2 - this.athleteImages[2].getWidth() / 2 + 60 + this.athleteImages[5].getWidth() / 2, 235, 17);
                                                    graphics.drawImage(this.jumpFrames[6], this.athleteX + this.athleteImages[6].getWidth() / 2 - this.athleteImages[2].getWidth() / 2 + 60 + this.athleteImages[5].getWidth() / 2, 210, 17);
                                                    if (this.barCleared == 0) {
                                                        this.barX += 2;
                                                        this.barY += 15;
                                                    }
                                                    break;
                                                case 9:
                                                    graphics.drawImage(this.hurdleSplash2, this.athleteX + this.athleteImages[6].getWidth() / 2 - this.athleteImages[2].getWidth() / 2 + 60 + this.athleteImages[5].getWidth() / 2, 236, 17);
                                                    graphics.drawImage(this.jumpFrames[3], this.athleteX + this.athleteImages[6].getWidth() / 2 - this.athleteImages[2].getWidth() / 2 + 60 + this.athleteImages[5].getWidth() / 2, 180, 17);
                                                    if (this.barCleared == 0) {
                                                        this.barY -= 8;
                                                    }
                                                    break;
                                                case 10:
                                                    graphics.drawImage(this.hurdleSplash2, this.athleteX + this.athleteImages[6].getWidth() / 2 - this.athleteImages[2].getWidth() / 2 + 60 + this.athleteImages[5].getWidth() / 2, 236, 17);
                                                    graphics.drawImage(this.jumpFrames[3], this.athleteX + this.athleteImages[6].getWidth() / 2 - this.athleteImages[2].getWidth() / 2 + 60 + this.athleteImages[5].getWidth() / 2, 165, 17);
                                                    if (this.barCleared == 0) {
                                                        this.barY -= 8;
                                                    }
                                                    break;
                                                case 11:
                                                    graphics.drawImage(this.hurdleSplash2, this.athleteX + this.athleteImages[6].getWidth() / 2 - this.athleteImages[2].getWidth() / 2 + 60 + this.athleteImages[5].getWidth() / 2, 236, 17);
                                                    graphics.drawImage(this.jumpFrames[5], this.athleteX + this.athleteImages[6].getWidth() / 2 - this.athleteImages[2].getWidth() / 2 + 60 + this.athleteImages[5].getWidth() / 2, 180, 17);
                                                    if (this.barCleared == 0) {
                                                        this.barY += 16;
                                                    }
                                                    break;
                                                case 12:
                                                    graphics.drawImage(this.hurdleSplash1, this.athleteX + this.athleteImages[6].getWidth() / 2 - this.athleteImages[2].getWidth() / 2 + 60 + this.athleteImages[5].getWidth() / 2, 235, 17);
                                                    graphics.drawImage(this.jumpFrames[6], this.athleteX + this.athleteImages[6].getWidth() / 2 - this.athleteImages[2].getWidth() / 2 + 60 + this.athleteImages[5].getWidth() / 2, 210, 17);
                                                    // eventState 1 starts the replay on the TV screen.
                                                    // With barCleared still 0 the round is stored as -1 and
                                                    // counts as a miss.
                                                    this.eventState = 1;
                                                    if (this.barCleared == 0) {
                                                        this.results[this.round] = -1;
                                                        this.resultHundredths[this.round] = -1;
                                                    } else if (this.resultReady == 0) {
                                                        // a cleared bar raises the next attempt's
                                                        // height, once: resultReady is set to 1 just below
                                                        switch (this.round) {
                                                            // barsCleared goes up by one per cleared round and
                                                            // never past round + 1; clearing rounds 0 and 1
                                                            // gives 2, which sets round 2's preset height.
                                                            case 0:
                                                                if (this.barsCleared == 0) {
                                                                    this.barsCleared = 1;
                                                                }
                                                                break;
                                                            case 1:
                                                                if (this.barsCleared == 0) {
                                                                    this.barsCleared = 1;
                                                                } else if (this.barsCleared == 1) {
                                                                    this.barsCleared = 2;
                                                                }
                                                                break;
                                                            case 2:
                                                                if (this.barsCleared == 0) {
                                                                    this.barsCleared = 1;
                                                                } else if (this.barsCleared == 1) {
                                                                    this.barsCleared = 2;
                                                                } else if (this.barsCleared == 2) {
                                                                    this.barsCleared = 3;
                                                                }
                                                                break;
                                                            default:
                                                                break;
                                                        }
                                                    }

                                                    // resultReady 1 lets FIRE move to scoring and keeps
                                                    // the height increment above from running again on
                                                    // later frames.
                                                    this.resultReady = 1;
                                                    break;
                                                default:
                                                    break;
                                            }

                                            // runFrame stops at 12, so the landing frame repeats on
                                            // every later paint until screenMode changes.
                                            if (this.runFrame < 12) {
                                                this.runFrame++;
                                            }
                                            break;
                                        case 44:
                                            graphics.drawImage(this.athleteImages[5], this.athleteX + this.athleteImages[6].getWidth() / 2, this.athleteY, 33);
                                            break;
                                        default:
                                            break;
                                    }
                                    break;
                                default:
                                    break;
                            }

                            // hurdleDownImage is drawn after the jumper, so it appears in front of
                            // him.
                            graphics.drawImage(this.hurdleDownImage, 817 - this.scrollX, 162, 20);
                            // The high jump run-up logic runs after the jumper is drawn. It runs
                            // only while racing (phase 2) and before any foul or finish (finishState
                            // 0).
                            if (this.phase == 2 && this.finishState == 0) {
                                if (this.jumpState == 0) {
                                    if (this.atLine == 0) {
                                        if (this.accelTimer < 6) {
                                            this.accelTimer++;
                                        } else {
                                            this.speed /= 2;
                                            if (this.speed < 2) {
                                                this.speed = 2;
                                            }
                                        }

                                        if (this.tickCount % 3 == 0 && this.speed > 2) {
                                            this.speed--;
                                            if (this.speed < 2) {
                                                this.speed = 2;
                                            }
                                        }

                                        if (this.athleteX + this.athleteImages[6].getWidth() >= 516 - this.scrollX && this.atLine == 0) {
                                            this.atLine = 1;
                                        }
                                    }

                                    // take-off: the jump clears the bar only with enough speed and a good angle
                                    if (this.athleteX + this.athleteImages[6].getWidth() / 2 - this.athleteImages[2].getWidth() / 2 >= 759 - this.scrollX) {
                                        // Take-off fires when the jump frame's left edge, the
                                        // runner's centre minus half of frame 2's width, reaches
                                        // world x 759; runFrame 0 starts the jump sequence above
                                        // from its first frame on the next paint.
                                        this.runFrame = 0;
                                        switch (this.round) {
                                            case 0:
                                                // Take-off succeeds only if speed and angle are both
                                                // good enough. The angle (jumpAngle) must be near 60, and
                                                // the limits tighten each round. Round 0 needs speed
                                                // 8 and within 15, round 1 needs 10 and within 10,
                                                // round 2 needs 12 and within 5.
                                                if (this.speed >= 8 && Math.abs(this.jumpAngle - 60) <= 15) {
                                                    this.barCleared = 1;
                                                }
                                                break;
                                            case 1:
                                                if (this.speed >= 10 && Math.abs(this.jumpAngle - 60) <= 10) {
                                                    this.barCleared = 1;
                                                }
                                                break;
                                            case 2:
                                                if (this.speed >= 12 && Math.abs(this.jumpAngle - 60) <= 5) {
                                                    this.barCleared = 1;
                                                }
                                                break;
                                            default:
                                                break;
                                        }

                                        // The lights start at take-off if the runner is within a
                                        // screen of world x 777.
                                        if (this.athleteX + this.athleteImages[6].getWidth() > 777 - this.scrollX - this.screenWidth && this.lightState == 0) {
                                            this.lightState = 1;
                                        }

                                        this.jumpState = 1;
                                    } else {
                                        if (this.speed < 2) {
                                            this.speed = 2;
                                        }

                                        // Until take-off the world scrolls at the current speed,
                                        // which atLine froze at the run-up mark.
                                        this.scrollX += this.speed;
                                    }
                                }

                                // This 26-frame clock runs through phase 2, since nothing in this
                                // branch sets finishState; the timer shows zero instead of it.
                                if (this.elapsedTicks < 25) {
                                    this.elapsedTicks++;
                                } else {
                                    this.elapsedSeconds++;
                                    this.elapsedTicks = 0;
                                }
                            }

                            graphics.drawImage(this.topPanel, 0, 0, 20);
                            if (this.atLine == 1) {
                                // The meter starts from 20 set by screenMode 22 and climbs 4 per
                                // frame, so it reaches 60 after ten frames; pressing '0' sets
                                // aiming to 1 and holds the value the take-off test reads.
                                // Reachable values are 20, 24 and so on up to 80, so round 2's
                                // band of 55 to 65 accepts 56, 60 and 64.
                                graphics.drawImage(this.angleImage, 105, 34, 20);
                                // The high jump angle rises by 4 each frame up to 80 while
                                // aiming is still 0. Stopping close to 60 is what clears the
                                // bar.
                                if (this.aiming == 0 && this.jumpAngle < 80) {
                                    this.jumpAngle += 4;
                                }

                                this.drawAngleMeter(graphics);
                            }
                            break;
                        default:
                            break;
                    }

                    // Events 1 to 5 share the bottom panel and power bar; any other eventType
                    // shows neither.
                    if (this.eventType >= 1 && this.eventType <= 5) {
                        graphics.drawImage(this.bottomPanel, 0, this.screenHeight, 36);
                        // The clip width makes the power bar grow with speed: speed * 59 / 15
                        // pixels. Speed 15 shows 59 px and speed 6 shows 23 px. The clip is reset
                        // to the full screen right after, so later drawing is not cut off.
                        graphics.setClip(47, 287, this.speed * 59 / 15, 7);
                        graphics.drawImage(this.powerBar, 47, 287, 20);
                        graphics.setClip(0, 0, 240, 320);
                    }

                    // The result rows and score are drawn on every play frame, after the event
                    // branch, so they include changes made earlier in the same frame.
                    this.drawResultRows(graphics);
                    this.drawScore(graphics);
                    // Once the round has a result (resultReady 1), the timer shows that result. Before
                    // that, the sprints show a running frame and the jumps show zero.
                    if (this.resultReady == 1) {
                        // A failed round stores -1 in both arrays, which drawTimer leaves blank.
                        this.drawTimer(graphics, this.results[this.round], this.resultHundredths[this.round]);
                    } else if (this.eventType <= 2) {
                        this.drawRunningClock(graphics);
                    } else {
                        this.drawTimer(graphics, 0, 0);
                    }

                    // Before the start (phase 0), the event name is shown in a box. eventNames is
                    // indexed by eventType - 1, so eventType must be 1..5.
                    if (this.phase == 0) {
                        graphics.setColor(255, 255, 255);
                        graphics.fillRect(53, 130, 134, 38);
                        graphics.setColor(0, 0, 0);
                        graphics.fillRect(56, 133, 128, 32);
                        // The event name is drawn in a black box with a 3 px white border while
                        // phase is 0.
                        TextRenderer.drawText(graphics, this.game.menuCanvas.eventNames[this.eventType - 1], this.game.width / 2, 145, 20, TextRenderer.normalFont);
                    }
                    break;
                // screenMode 22 loads the same images as imgLoad inside this paint call and then
                // sets per-round starting values; the frame shows only the black clear.
                case 22:
                    try {
                        this.smallDigits = new Image[10];
                        this.largeDigits = new Image[10];
                        this.digitFrames = new Image[5];

                        // smallDigits and largeDigits have the same length, so one loop loads both.
                        for (int i = 0; i < this.smallDigits.length; i++) {
                            this.smallDigits[i] = Image.createImage("/s" + i + ".png");
                            this.largeDigits[i] = Image.createImage("/b" + i + ".png");
                        }

                        for (int i = 0; i < this.digitFrames.length; i++) {
                            this.digitFrames[i] = Image.createImage("/dg" + i + ".png");
                        }

                        this.spinnerImages = new Image[7];

                        for (int i = 0; i < this.spinnerImages.length; i++) {
                            this.spinnerImages[i] = Image.createImage("/ss" + i + ".png");
                        }

                        this.dotImage = Image.createImage("/dot.png");
                        this.degreeImage = Image.createImage("/degree.png");
                        this.bottomLine = Image.createImage("/bline.png");
                        this.cameraImage = Image.createImage("/cam.png");
                        this.bgFar = Image.createImage("/bg11.png");
                        this.bgLayer2 = Image.createImage("/bg12.png");
                        this.bgLayer3 = Image.createImage("/bg13.png");
                        this.laneLine = Image.createImage("/line.png");
                        this.topPanel = Image.createImage("/tpanel.png");
                        this.powerBar = Image.createImage("/sbar.png");
                        this.lightImage1 = Image.createImage("/light1.png");
                        this.lightImage2 = Image.createImage("/light2.png");
                        this.tvScreen = Image.createImage("/tvscreen.png");
                        this.tvBackground = Image.createImage("/tvbg.png");
                        this.tvLine = Image.createImage("/tvline.png");
                        this.foulImage = Image.createImage("/sfoul.png");
                        switch (this.eventType) {
                            case 1:
                                this.athleteImages = new Image[7];
                                this.manFrames = new Image[3];

                                for (int i = 0; i < this.athleteImages.length; i++) {
                                    this.athleteImages[i] = Image.createImage("/r" + i + ".png");
                                }

                                for (int i = 0; i < this.manFrames.length; i++) {
                                    this.manFrames[i] = Image.createImage("/man" + i + ".png");
                                }

                                this.finishLine = Image.createImage("/fline1.png");
                                this.bottomPanel = Image.createImage("/bpanel1.png");
                                this.tvRunnerFrames = new Image[6];

                                for (int i = 0; i < this.tvRunnerFrames.length; i++) {
                                    this.tvRunnerFrames[i] = Image.createImage("/tvr" + i + ".png");
                                }

                                this.tvFinishLine = Image.createImage("/tvfline1.png");
                                this.distanceMarkerImage = Image.createImage("/bdst.png");
                                this.distanceDigits = new Image[10];

                                for (int i = 0; i < this.distanceDigits.length; i++) {
                                    this.distanceDigits[i] = Image.createImage("/sdst" + i + ".png");
                                }
                                break;
                            case 2:
                                this.athleteImages = new Image[7];

                                for (int i = 0; i < this.athleteImages.length; i++) {
                                    this.athleteImages[i] = Image.createImage("/r" + i + ".png");
                                }

                                this.jumpFrames = new Image[2];

                                for (int i = 0; i < this.jumpFrames.length; i++) {
                                    this.jumpFrames[i] = Image.createImage("/rj" + i + ".png");
                                }

                                this.manFrames = new Image[3];

                                for (int i = 0; i < this.manFrames.length; i++) {
                                    this.manFrames[i] = Image.createImage("/man" + i + ".png");
                                }

                                this.finishLine = Image.createImage("/fline1.png");
                                this.hurdleImage = Image.createImage("/hurdle1.png");
                                this.hurdleDownImage = Image.createImage("/hurdle2.png");
                                this.bottomPanel = Image.createImage("/bpanel1.png");
                                this.tvRunnerFrames = new Image[6];

                                for (int i = 0; i < this.tvRunnerFrames.length; i++) {
                                    this.tvRunnerFrames[i] = Image.createImage("/tvr" + i + ".png");
                                }

                                this.tvFinishLine = Image.createImage("/tvfline1.png");
                                this.distanceMarkerImage = Image.createImage("/bdst.png");
                                this.distanceDigits = new Image[10];

                                for (int i = 0; i < this.distanceDigits.length; i++) {
                                    this.distanceDigits[i] = Image.createImage("/sdst" + i + ".png");
                                }
                                break;
                            case 3:
                                // Event 3 sets the starting angle to 20 and falls through to share
                                // event 4's loads; event 4 keeps the 0 from resetState.
                                this.jumpAngle = 20;
                            case 4:
                                this.athleteImages = new Image[8];
                                this.tvRunnerFrames = new Image[8];

                                for (int i = 0; i < this.athleteImages.length; i++) {
                                    if (i < 6) {
                                        this.athleteImages[i] = Image.createImage("/r" + i + ".png");
                                        this.tvRunnerFrames[i] = Image.createImage("/tvr" + i + ".png");
                                    } else if (i == 6) {
                                        this.athleteImages[i] = Image.createImage("/lj0.png");
                                        this.tvRunnerFrames[i] = Image.createImage("/tvlj0.png");
                                    } else if (i == 7) {
                                        this.athleteImages[i] = Image.createImage("/lj1.png");
                                        this.tvRunnerFrames[i] = Image.createImage("/tvlj1.png");
                                    }
                                }

                                this.tvFinishLine = Image.createImage("/tvfline2.png");
                                this.finishLine = Image.createImage("/fline2.png");
                                this.bottomPanel = Image.createImage("/bpanel2.png");
                                this.angleImage = Image.createImage("/pangle.png");
                                break;
                            case 5:
                                this.athleteImages = new Image[7];
                                this.tvRunnerFrames = new Image[6];

                                for (int i = 0; i < this.athleteImages.length; i++) {
                                    this.athleteImages[i] = Image.createImage("/r" + i + ".png");
                                }

                                for (int i = 0; i < this.tvRunnerFrames.length; i++) {
                                    this.tvRunnerFrames[i] = Image.createImage("/tvr" + i + ".png");
                                }

                                this.jumpFrames = new Image[7];
                                this.tvJumpFrames = new Image[7];

                                for (int i = 0; i < this.jumpFrames.length; i++) {
                                    this.jumpFrames[i] = Image.createImage("/hj" + i + ".png");
                                    this.tvJumpFrames[i] = Image.createImage("/tvhj" + i + ".png");
                                }

                                this.tvHurdleImage2 = Image.createImage("/tvhjj2.png");
                                this.tvHurdleImage3 = Image.createImage("/tvhjj3.png");
                                this.tvBarImage = Image.createImage("/tvhjj4.png");
                                this.tvFinishLine = Image.createImage("/tvhjj1.png");
                                this.finishLine = Image.createImage("/hjj1.png");
                                this.bottomPanel = Image.createImage("/bpanel3.png");
                                this.angleImage = Image.createImage("/pangle.png");
                                this.hurdleImage = Image.createImage("/hjj2.png");
                                this.hurdleDownImage = Image.createImage("/hjj3.png");
                                this.barImage = Image.createImage("/hjj4.png");
                                this.hurdleSplash1 = Image.createImage("/hjs1.png");
                                this.hurdleSplash2 = Image.createImage("/hjs2.png");
                                this.jumpAngle = 20;
                                // Event 5 presets this round's entry with the bar height for the
                                // attempt: 2.15 with no earlier clears, 2.30 after one and 2.45
                                // after two. A cleared jump keeps the entry and a failed one
                                // overwrites it with -1.
                                switch (this.round) {
                                    case 0:
                                        this.results[0] = 2;
                                        this.resultHundredths[0] = 15;
                                        break;
                                    case 1:
                                        switch (this.barsCleared) {
                                            case 0:
                                                this.results[1] = 2;
                                                this.resultHundredths[1] = 15;
                                                break;
                                            case 1:
                                                this.results[1] = 2;
                                                this.resultHundredths[1] = 30;
                                                break;
                                            default:
                                                break;
                                        }
                                        break;
                                    case 2:
                                        switch (this.barsCleared) {
                                            case 0:
                                                this.results[2] = 2;
                                                this.resultHundredths[2] = 15;
                                                break;
                                            case 1:
                                                this.results[2] = 2;
                                                this.resultHundredths[2] = 30;
                                                break;
                                            case 2:
                                                this.results[2] = 2;
                                                this.resultHundredths[2] = 45;
                                                break;
                                            default:
                                                break;
                                        }
                                        break;
                                    default:
                                        break;
                                }
                                break;
                            default:
                                break;
                        }
                    } catch (Exception exception) {
                        System.out.println("Error in image loading" + exception);
                    }

                    // screenMode returns to 0 even when a load threw. A missing image then shows up
                    // later, when that image is drawn.
                    this.screenMode = 0;
                    break;
                case 100:
                    // Scoring runs for exactly one frame: images are dropped, the score is
                    // updated, and screenMode moves to 101.
                    this.clearImages();

                    try {
                        // bgFar is reused as the result-screen background. After this the event is
                        // not drawn again until screenMode 22 reloads its images.
                        this.bgFar = Image.createImage("/menubg.png");
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                    switch (this.eventType) {
                        case 1:
                            // Sprint score is 1500 minus the time, where time is whole units * 100
                            // + the 0..99 remainder. For example, results 9 and resultHundredths
                            // 57 give 957, which adds 543. A foul stores -1 and fails the > 0
                            // test. A time of 1500 or more also adds nothing, so the total never
                            // drops.
                            if (this.results[this.round] > 0 && 1500 - (this.results[this.round] * 100 + this.resultHundredths[this.round]) > 0) {
                                this.score += 1500 - (this.results[this.round] * 100 + this.resultHundredths[this.round]);
                            }
                            break;
                        case 2:
                            // Event 2 subtracts from 2000 instead: 14 units and 20 hundredths make
                            // 1420, which adds 580.
                            if (this.results[this.round] > 0 && 2000 - (this.results[this.round] * 100 + this.resultHundredths[this.round]) > 0) {
                                this.score += 2000 - (this.results[this.round] * 100 + this.resultHundredths[this.round]);
                            }
                            break;
                        case 3:
                        case 4:
                        case 5:
                            // Jump events add the packed result: 11 whole and 13 hundredths add
                            // 1113, and event 5's preset 2.30 adds 230; a failed round's -1 adds
                            // nothing.
                            if (this.results[this.round] > 0) {
                                this.score += this.results[this.round] * 100 + this.resultHundredths[this.round];
                            }
                            break;
                        default:
                            break;
                    }

                    this.screenMode = 101;
                    break;
                case 101:
                    // bgFar now holds the menu background loaded in screenMode 100, drawn from the
                    // top-left corner.
                    graphics.drawImage(this.bgFar, 0, 0, 20);
                    // The final-score text appears only after the last round of the last event,
                    // and only when competitionMode is 1.
                    if (this.competitionMode == 1 && this.round == 2 && this.eventType == 5) {
                        TextRenderer.drawText(graphics, "Game Over", this.game.width / 2, 140, 20, TextRenderer.normalFont);
                        TextRenderer.drawText(graphics, "Final Score:", this.game.width / 2, 170, 20, TextRenderer.normalFont);
                        TextRenderer.drawText(graphics, "" + this.score, this.game.width / 2, 190, 20, TextRenderer.normalFont);
                    } else {
                        TextRenderer.drawText(graphics, "SCORECARD", this.game.width / 2, 120, 20, TextRenderer.normalFont);
                        TextRenderer.drawText(graphics, this.game.menuCanvas.eventNames[this.eventType - 1], this.game.width / 2, 150, 20, TextRenderer.normalFont);
                        TextRenderer.drawText(graphics, "Total Score:", this.game.width / 2, 170, 20, TextRenderer.normalFont);
                        TextRenderer.drawText(graphics, "" + this.score, this.game.width / 2, 190, 20, TextRenderer.normalFont);
                    }
                    break;
                case 222:
                    // Each event has three rounds (round 0..2). After each of the first two
                    // rounds, the same event reloads without touching the results.
                    this.resetState();
                    if (this.round < 2) {
                        this.round++;
                        // round is advanced before screenMode 22 runs, so event 5's preset height
                        // uses the new round; results and score stay as they are.
                        this.clearImages();
                        this.screenMode = 22;
                        break;
                    }

                    // After the third round, competitionMode decides: 0 returns to the menu, 1 moves to
                    // the next event. Event 5 is the last, so it always returns to the menu.
                    switch (this.competitionMode) {
                        case 0:
                            this.exitToMenu();
                            break;
                        case 1:
                            if (this.eventType < 5) {
                                this.eventType++;
                                this.clearImages();
                                // clearResults zeroes results, round and barsCleared for the new
                                // event but leaves score, so the final total sums every event.
                                this.clearResults();
                                this.screenMode = 22;
                            } else {
                                this.exitToMenu();
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        } else {
            // While paused no counter advances and the game is not drawn; the music is stopped on
            // each paint when sound is on.
            if (this.game.soundState == 0) {
                try {
                    this.game.player.stop();
                } catch (Exception exception) {
                }
            }

            graphics.setColor(255, 255, 255);
            graphics.fillRect(0, this.screenHeight / 2 - 10, this.screenWidth, 20);
            graphics.setColor(0, 0, 0);
            graphics.drawString("PAUSED", this.screenWidth / 2, this.screenHeight / 2 - 6, 17);
        }

        // A black strip from y 300 down is drawn last on every frame, paused or not, over whatever
        // the branch drew there.
        graphics.setColor(0, 0, 0);
        graphics.fillRect(0, 300, 250, 50);
    }

    int menuIndex;
    int attemptIndex;
    int keyDelay;
    /**
     * stepToggle alternates the run taps: 0 expects a left release and 1 a right release.
     */
    int stepToggle;
    /**
     * spinnerFrame steps 0 to 6 in drawRunningClock and is reset by resetState.
     */
    int spinnerFrame;


	/**
	 * Handles presses: FIRE or '5' confirms, the menu and pause keys switch screens or freeze the
	 * game, and '0' starts angle input in the jump events. Only fields change here; the next paint
	 * acts on them.
	 */
	public final void keyPressed(int key)
	{
		switch (getGameAction(key))
		{
			case Canvas.FIRE:
				if (!paused)
				{
					switch (screenMode)
					{
						case 0:
						{
							// Phase 0 to 1 starts the countdown; in phase 2 FIRE only moves to
							// scoring once the round has a result.
							switch (phase)
							{
								case 0: phase = 1; break;
								case 2:
									if (resultReady == 1)
										screenMode = 100;
									break;
								default: break;
							}
							break;
						}
						case 101:
						{
							// From the scorecard FIRE asks paint to reset and advance through
							// screenMode 222.
							screenMode = 222;
							break;
						}
					}
				}
				break;
			default:
				// These keys leave for the menu only during play and not while paused;
				// TrackAndField.state is set before the menu is shown.
				if ((key == -21 // menu button
						|| key == Canvas.KEY_STAR
						|| key == 21 // select button
						|| key == -6)
						&& !paused && screenMode == 0)
				{
					TrackAndField.state = 15;
					game.display.setCurrent(game.menuCanvas);
				}
				// Pause keys are checked without the paused test, so the same key resumes; they
				// work only during play, and repaint draws the pause bar at once.
				if ((key == -22 // SK2 pause
						|| key == Canvas.KEY_POUND
						|| key == 22
						|| key == -7)
						&& screenMode == 0)
				{
					paused = !paused;
					repaint();
				}
				// KEY_NUM5 repeats the FIRE handling so devices that map '5' to no game action still
				// confirm.
				if ((key == Canvas.KEY_NUM5)
						&& (!paused))
				{
					// A key reaches either the FIRE case or this default case, so a '5' that the
					// device maps to FIRE is handled once.
					switch (screenMode)
					{
						case 0:
						{
							switch (phase)
							{
								case 0: phase = 1; break;
								case 2:
									if (resultReady == 1)
										screenMode = 100;
									break;
								default: break;
							}
							break;
						}
						case 101:
						{
							screenMode = 222;
							break;
						}
					}
				}
				if ((key == Canvas.KEY_NUM0) // '0' starts aiming the jump
						&& (!paused))
				{
					switch (screenMode)
					{
						case 0:
						{
							switch (phase)
							{
								case 2:
								{
									switch (eventType)
									{
										case 3:
											// Event 3 lets aiming start without checking
											// jumpState, unlike events 4 and 5, so it only
											// requires being at the line and not yet aiming.
											if (finishState == 0 && atLine == 1 && aiming == 0)
												aiming = 1;
											break;
										case 4:
										case 5:
											// Events 4 and 5 start aiming only during the run-up,
											// after the mark and before any foul; event 4's paint
											// later sets aiming itself when phase 2 begins.
											if (finishState == 0 && jumpState == 0 && atLine == 1 && aiming == 0)
												aiming = 1;
											break;
									}
									break;
								}
							}
							break;
						}
					}
				}
				break;
		}
	}

	/**
	 * When a key is released
	 * 
	 * @param key
	 *            the key that is released
	 */
	public final void keyReleased(int key)
	{
		// Run input comes on release: left and right alternate through stepToggle, each accepted
		// tap adds one to speed up to 15, and releasing '0' starts a jump in events 2 to 4.
		switch (getGameAction(key))
		{
			case Canvas.LEFT:
			{
				if (paused) return;
				switch (screenMode)
				{
					case 0:
					{
						switch (phase)
						{
							// Phase 1 to 2 starts the run at speed 2; events 1 and 2 wait for
							// startSignal above 0, that is after the countdown, while events 3 to
							// 5 start at once.
							case 1: if (eventType <= 2)
									{
										if (startSignal > 0)
										{
											speed = 2;
											phase = 2;
										}
									}
									else
									{
										speed = 2;
										phase = 2;
									}
									break;
							case 2: switch (eventType)
									{
										case 1: if (finishState == 0 && stepToggle == 0)
												{
													// A left tap on running frame 0 or 3 still adds
													// speed but leaves stepToggle at 0 and accelTimer
													// running, so another left release is accepted next;
													// on other frames it arms the right key.
													if (runFrame != 0 && runFrame != 3)
													{
														accelTimer = 0;
														stepToggle = 1;
													}
													// Speed is capped at 15; the jump formulas rely on
													// it never exceeding that.
													if (speed < 15)
														speed++;
												}
												break;
										// Event 2 ignores taps while jumping, so speed holds
										// through a hurdle jump.
										case 2: switch (jumpState)
												{
													case 0:
														if (finishState == 0 && stepToggle == 0)
														{
															if (runFrame != 0 && runFrame != 3)
															{
																accelTimer = 0;
																stepToggle = 1;
															}
															if (speed < 15)
																speed++;
														}
														break;
												}
												break;
										case 3:
										case 4:
										case 5: switch (jumpState)
												{
													case 0:
														// Events 3 to 5 stop taking run input once the
														// athlete reaches the line (atLine 1), so speed is
														// frozen for the jump.
														if (finishState == 0 && atLine == 0 && stepToggle == 0)
														{
															if (runFrame != 0 && runFrame != 3)
															{
																accelTimer = 0;
																stepToggle = 1;
															}
															if (speed < 15)
																speed++;
														}
														break;
												}
												break;
									}
									break;
						}
						break;
					}
				}
				break;
			}
			case Canvas.RIGHT:
			{
				if (paused) return;
				switch (screenMode)
				{
					case 0:
					{
						switch (phase)
						{
							case 1: if (eventType <= 2)
									{
										if (startSignal > 0)
										{
											speed = 2;
											phase = 2;
										}
									}
									else
									{
										speed = 2;
										phase = 2;
									}
									break;
							case 2: switch (eventType)
									{
										// A right tap is accepted only after a left one armed it;
										// it always resets accelTimer and re-arms the left key.
										case 1: if (finishState == 0 && stepToggle == 1)
												{
													accelTimer = 0;
													stepToggle = 0;
													if (speed < 15)
														speed++;
												}
												break;
										case 2: switch (jumpState)
												{
													case 0:
														if (finishState == 0 && stepToggle == 1)
														{
															accelTimer = 0;
															stepToggle = 0;
															if (speed < 15)
																speed++;
														}
														break;
												}
												break;
										case 3:
										case 4:
										case 5: switch (jumpState)
												{
													case 0:
														if (finishState == 0 && atLine == 0 && stepToggle == 1)
														{
															accelTimer = 0;
															stepToggle = 0;
															if (speed < 15)
																speed++;
														}
														break;
												}
												break;
									}
									break;
						}
						break;
					}
				}
				break;
			}
			default:
				// Releasing '0' in event 2 starts the jump from a run; in events 3 and 4 it also
				// requires aiming begun by pressing '0'.
				if ((key == Canvas.KEY_NUM0) // '0' releases the jump
						&& (!paused))
				{
					switch (screenMode)
					{
						case 0:
						{
							switch (phase)
							{
								case 2:
								{
									switch (eventType)
									{
										// Event 2 starts a hurdle jump only while running and
										// before the finish; jumpTimer 0 restarts the five rising
										// frames and accelTimer 0 delays the idle speed cut.
										case 2:
											switch (jumpState)
											{
												case 0:
													if (finishState == 0)
													{
														jumpTimer = 0;
														jumpState = 1;
														accelTimer = 0;
													}
													break;
											}
											break;
										case 3:
											if (finishState == 0 && jumpState == 0 && atLine == 1 && aiming == 1)
											{
												// Horizontal gap between the athlete sprite's centre
												// and the line at world x 737, shifted by
												// scrollX into screen space; abs makes it the
												// same whether the athlete is before or past the
												// line.
												lineDistance = Math.abs(athleteX + athleteImages[6].getWidth() / 2 - (737 - scrollX));
												// The angle term is 3 * min(jumpAngle, 72 -
												// jumpAngle) for angles 0 to 72, peaking at 36. For
												// angle 36 and speed 15 it gives 108 + 90 = 198;
												// with lineDistance 20 the gap is 178, so the result
												// is 7 whole and 17 plus the random addend.
												jumpLength = Math.abs(36 - Math.abs(36 - jumpAngle)) * 3 + speed * 6;
												if (jumpLength < 100)
													jumpLength = 100;
												jumpTimer = 0;
												jumpState = 1;
												// aiming 0 stops the meter, which then keeps showing
												// the angle used.
												aiming = 0;
											}
											break;
										case 4:
											if (finishState == 0 && atLine == 1 && aiming == 1)
											{
												switch (jumpState)
												{
													case 0:
														// Phase 1 banks half of the full formula, for
														// example 198 / 2 = 99 at angle 36 and speed 15, and
														// jumpAngle resets so the second meter starts from
														// 0.
														lineDistance = Math.abs(athleteX + athleteImages[6].getWidth() / 2 - (737 - scrollX));
														jumpTimer = 0;
														jumpLength = (Math.abs(36 - Math.abs(36 - jumpAngle)) * 3 + speed * 6) / 2;
														jumpAngle = 0;
														jumpState = 1;
														break;
													// Later presses add a quarter each; case 1
													// deliberately falls into case 2, so a press after
													// jumpTimer passes 16 adds two quarters, while an
													// earlier press in state 1 adds only the case 2
													// quarter.
													case 1:
														if (jumpTimer > 16)
														{
															// With speed 15 and angle 36, this press adds 198 /
															// 4 = 49, then the fall-through adds (0 + 90) / 4 =
															// 22 because jumpAngle was just reset.
															jumpLength += (Math.abs(36 - Math.abs(36 - jumpAngle)) * 3 + speed * 6) / 4;
															jumpAngle = 0;
															aiming = 0;
														}
														// fall through
													case 2:
														// In phase 2 only one release counts, because the
														// guard needs aiming 1 and this sets it to 0.
														aiming = 0;
														jumpLength += (Math.abs(36 - Math.abs(36 - jumpAngle)) * 3 + speed * 6) / 4;
														break;
												}
											}
											break;
									}
									break;
								}
							}
							break;
						}
					}
				}
				// KEY_NUM4 and KEY_NUM6 copy the LEFT and RIGHT branches for devices that map the
				// number keys to no game action; a change to one copy must be made to all of them.
				if ((key == Canvas.KEY_NUM4) // '4' acts as left
						&& (!paused))
				{
					switch (screenMode)
					{
						case 0:
						{
							switch (phase)
							{
								case 1: if (eventType <= 2)
										{
											if (startSignal > 0)
											{
												speed = 2;
												phase = 2;
											}
										}
										else
										{
											speed = 2;
											phase = 2;
										}
										break;
								case 2: switch (eventType)
										{
											case 1: if (finishState == 0 && stepToggle == 0)
													{
														if (runFrame != 0 && runFrame != 3)
														{
															accelTimer = 0;
															stepToggle = 1;
														}
														if (speed < 15)
															speed++;
													}
													break;
											case 2: switch (jumpState)
													{
														case 0:
															if (finishState == 0 && stepToggle == 0)
															{
																if (runFrame != 0 && runFrame != 3)
																{
																	accelTimer = 0;
																	stepToggle = 1;
																}
																if (speed < 15)
																	speed++;
															}
															break;
													}
													break;
											case 3:
											case 4:
											case 5: switch (jumpState)
													{
														case 0:
															if (finishState == 0 && atLine == 0 && stepToggle == 0)
															{
																if (runFrame != 0 && runFrame != 3)
																{
																	accelTimer = 0;
																	stepToggle = 1;
																}
																if (speed < 15)
																	speed++;
															}
															break;
													}
													break;
										}
										break;
							}
							break;
						}
					}
				}
				if ((key == Canvas.KEY_NUM6) // '6' acts as right
						&& (!paused))
				{
					switch (screenMode)
					{
						case 0:
						{
							switch (phase)
							{
								case 1: if (eventType <= 2)
										{
											if (startSignal > 0)
											{
												speed = 2;
												phase = 2;
											}
										}
										else
										{
											speed = 2;
											phase = 2;
										}
										break;
								case 2: switch (eventType)
										{
											case 1: if (finishState == 0 && stepToggle == 1)
													{
														accelTimer = 0;
														stepToggle = 0;
														if (speed < 15)
															speed++;
													}
													break;
											case 2: switch (jumpState)
													{
														case 0:
															if (finishState == 0 && stepToggle == 1)
															{
																accelTimer = 0;
																stepToggle = 0;
																if (speed < 15)
																	speed++;
															}
															break;
													}
													break;
											case 3:
											case 4:
											case 5: switch (jumpState)
													{
														case 0:
															if (finishState == 0 && atLine == 0 && stepToggle == 1)
															{
																accelTimer = 0;
																stepToggle = 0;
																if (speed < 15)
																	speed++;
															}
															break;
													}
													break;
										}
										break;
							}
							break;
						}
					}
				}
				break;
		}
	}

	/**
	 * Draws jumpAngle as two digits with a leading zero; values outside 0 to 99 draw only the degree
	 * sign.
	 */
	private void drawAngleMeter(Graphics g)
	{
		// The degree sign sits at x 126, after two 8 px digit slots at 112 and 120.
		g.drawImage(degreeImage, 126, 45, Graphics.TOP | Graphics.LEFT);
		if (jumpAngle >= 0 && jumpAngle <= 9)
		{
			g.drawImage(largeDigits[0], 112, 52, Graphics.TOP | Graphics.LEFT);
			g.drawImage(largeDigits[jumpAngle], 120, 52, Graphics.TOP | Graphics.LEFT);
		}
		else if (jumpAngle >= 10 && jumpAngle <= 99)
		{
			g.drawImage(largeDigits[jumpAngle / 10], 112, 52, Graphics.TOP | Graphics.LEFT);
			// Subtracting the tens back out leaves the units digit: 72 gives 7 and 2.
			g.drawImage(largeDigits[jumpAngle - ((jumpAngle / 10) * 10)], 120, 52, Graphics.TOP | Graphics.LEFT);
		}
	}

	/**
	 * Same layout as drawAngleMeter for the first jump angle, shifted left by 35 pixels;
	 * drawSecondJumpMeter and drawThirdJumpMeter hold the second and third at offsets 0 and +35.
	 */
	private void drawFirstJumpMeter(Graphics g)
	{
		g.drawImage(degreeImage, 91, 45, Graphics.TOP | Graphics.LEFT);
		if (firstJumpAngle >= 0 && firstJumpAngle <= 9)
		{
			g.drawImage(largeDigits[0], 77, 52, Graphics.TOP | Graphics.LEFT);
			g.drawImage(largeDigits[firstJumpAngle], 85, 52, Graphics.TOP | Graphics.LEFT);
		}
		else if (firstJumpAngle >= 10 && firstJumpAngle <= 99)
		{
			g.drawImage(largeDigits[firstJumpAngle / 10], 77, 52, Graphics.TOP | Graphics.LEFT);
			g.drawImage(largeDigits[firstJumpAngle - ((firstJumpAngle / 10) * 10)], 85, 52, Graphics.TOP | Graphics.LEFT);
		}
	}

	/**
	 * Draws secondJumpAngle at the same spot as drawAngleMeter, the middle of event 4's three
	 * meters.
	 */
	private void drawSecondJumpMeter(Graphics g)
	{
		g.drawImage(degreeImage, 126, 45, Graphics.TOP | Graphics.LEFT);
		if (secondJumpAngle >= 0 && secondJumpAngle <= 9)
		{
			g.drawImage(largeDigits[0], 112, 52, Graphics.TOP | Graphics.LEFT);
			g.drawImage(largeDigits[secondJumpAngle], 120, 52, Graphics.TOP | Graphics.LEFT);
		}
		else if (secondJumpAngle >= 10 && secondJumpAngle <= 99)
		{
			g.drawImage(largeDigits[secondJumpAngle / 10], 112, 52, Graphics.TOP | Graphics.LEFT);
			g.drawImage(largeDigits[secondJumpAngle - ((secondJumpAngle / 10) * 10)], 120, 52, Graphics.TOP | Graphics.LEFT);
		}
	}

	/**
	 * Draws thirdJumpAngle 35 px to the right of the middle meter.
	 */
	private void drawThirdJumpMeter(Graphics g)
	{
		g.drawImage(degreeImage, 161, 45, Graphics.TOP | Graphics.LEFT);
		if (thirdJumpAngle >= 0 && thirdJumpAngle <= 9)
		{
			g.drawImage(largeDigits[0], 147, 52, Graphics.TOP | Graphics.LEFT);
			g.drawImage(largeDigits[thirdJumpAngle], 155, 52, Graphics.TOP | Graphics.LEFT);
		}
		else if (thirdJumpAngle >= 10 && thirdJumpAngle <= 99)
		{
			g.drawImage(largeDigits[thirdJumpAngle / 10], 147, 52, Graphics.TOP | Graphics.LEFT);
			g.drawImage(largeDigits[thirdJumpAngle - ((thirdJumpAngle / 10) * 10)], 155, 52, Graphics.TOP | Graphics.LEFT);
		}
	}

    /**
     * Draws whole and hundredths as two digits each, split by a dot; a value outside 0 to 99
     * leaves its digits blank.
     */
    private void drawTimer(Graphics g, int whole, int hundredths)
    {
		// Whole 9 and hundredths 57 draw 0 and 9 at x 180 and 186, the dot at 193, then 5 and 7 at
		// 198 and 204; the dot comes only with valid whole digits, so a failed -1 result shows an
		// empty timer.
		if (whole >= 0 && whole <= 9)
		{
			g.drawImage(dotImage, 193, 288, Graphics.TOP | Graphics.LEFT);
			g.drawImage(smallDigits[0], 180, 287, Graphics.TOP | Graphics.LEFT);
			g.drawImage(smallDigits[whole], 186, 287, Graphics.TOP | Graphics.LEFT);
		}
		else if (whole >= 10 && whole <= 99)
		{
			g.drawImage(dotImage, 193, 288, Graphics.TOP | Graphics.LEFT);
			g.drawImage(smallDigits[whole / 10], 180, 287, Graphics.TOP | Graphics.LEFT);
			g.drawImage(smallDigits[whole - ((whole / 10) * 10)], 186, 287, Graphics.TOP | Graphics.LEFT);
		}

		if (hundredths >= 0 && hundredths <= 9)
		{
			g.drawImage(smallDigits[0], 198, 287, Graphics.TOP | Graphics.LEFT);
			g.drawImage(smallDigits[hundredths], 204, 287, Graphics.TOP | Graphics.LEFT);
		}
		else if (hundredths >= 10 && hundredths <= 99)
		{
			g.drawImage(smallDigits[hundredths / 10], 198, 287, Graphics.TOP | Graphics.LEFT);
			g.drawImage(smallDigits[hundredths - ((hundredths / 10) * 10)], 204, 287, Graphics.TOP | Graphics.LEFT);
		}
	}

	/**
	 * While startSignal is above 1 the hundredths slot shows a spinner that advances one frame per
	 * paint, cycling 0 to 6 with the two images mirrored; otherwise it shows 00.
	 */
	private void drawRunningClock(Graphics g)
	{
		// The sprint branches stop elapsedSeconds at 99, which keeps it within this two-digit
		// slot.
		if (this.elapsedSeconds >= 0 && this.elapsedSeconds <= 9)
		{
			g.drawImage(smallDigits[0], 180, 287, Graphics.TOP | Graphics.LEFT);
			g.drawImage(smallDigits[elapsedSeconds], 186, 287, Graphics.TOP | Graphics.LEFT);
		}
		else if (this.elapsedSeconds >= 10 && this.elapsedSeconds <= 99)
		{
			g.drawImage(smallDigits[this.elapsedSeconds / 10], 180, 287, Graphics.TOP | Graphics.LEFT);
			g.drawImage(smallDigits[this.elapsedSeconds - ((this.elapsedSeconds / 10) * 10)], 186, 287, Graphics.TOP | Graphics.LEFT);
		}
		g.drawImage(dotImage, 193, 288, Graphics.TOP | Graphics.LEFT);
		// the spinner in the hundredths slot
		if (startSignal > 1)
		{
			// spinnerFrame advances once per call, so the spinner steps once per painted frame.
			if (spinnerFrame < 6)
			{
				spinnerFrame++;
			}
			else
			{
				spinnerFrame = 0;
			}
			switch (spinnerFrame)
			{
				case 0:	g.drawImage(spinnerImages[0], 198, 287, Graphics.TOP | Graphics.LEFT);
						g.drawImage(spinnerImages[6], 204, 287, Graphics.TOP | Graphics.LEFT);
						break;
				case 1:	g.drawImage(spinnerImages[1], 198, 287, Graphics.TOP | Graphics.LEFT);
						g.drawImage(spinnerImages[5], 204, 287, Graphics.TOP | Graphics.LEFT);
						break;
				case 2:	g.drawImage(spinnerImages[2], 198, 287, Graphics.TOP | Graphics.LEFT);
						g.drawImage(spinnerImages[4], 204, 287, Graphics.TOP | Graphics.LEFT);
						break;
				case 3: g.drawImage(spinnerImages[3], 198, 287, Graphics.TOP | Graphics.LEFT);
						g.drawImage(spinnerImages[3], 204, 287, Graphics.TOP | Graphics.LEFT);
						break;
				case 4: g.drawImage(spinnerImages[4], 198, 287, Graphics.TOP | Graphics.LEFT);
						g.drawImage(spinnerImages[2], 204, 287, Graphics.TOP | Graphics.LEFT);
						break;
				case 5: g.drawImage(spinnerImages[5], 198, 287, Graphics.TOP | Graphics.LEFT);
						g.drawImage(spinnerImages[1], 204, 287, Graphics.TOP | Graphics.LEFT);
						break;
				case 6:
						g.drawImage(spinnerImages[6], 198, 287, Graphics.TOP | Graphics.LEFT);
						g.drawImage(spinnerImages[0], 204, 287, Graphics.TOP | Graphics.LEFT);
						break;
			}
		}
		else
		{
			// Before the start signal the hundredths slot reads 00.
			g.drawImage(smallDigits[0], 198, 287, Graphics.TOP | Graphics.LEFT);
			g.drawImage(smallDigits[0], 204, 287, Graphics.TOP | Graphics.LEFT);
		}
	}

	/**
	 * One row per round, 9 px apart from y 4: whole digits at x 167 and 173, the dot at 180,
	 * hundredths at 185 and 191. Round 1 holding 9 and 57 draws 09.57 at y 13; a negative whole
	 * draws foulImage instead, and a negative hundredths leaves its slots empty.
	 */
	private void drawResultRows(Graphics g)
	{
		for (int resultIndex = 0; resultIndex < results.length; resultIndex++)
		{
			// draw the result of each attempt
			if (results[resultIndex] >= 0 && results[resultIndex] <= 9)
			{
				g.drawImage(dotImage, 180, 5 + 9 * resultIndex, Graphics.TOP | Graphics.LEFT);
				g.drawImage(smallDigits[0], 167, 4 + 9 * resultIndex, Graphics.TOP | Graphics.LEFT);
				g.drawImage(smallDigits[results[resultIndex]], 173, 4 + 9 * resultIndex,
						Graphics.TOP | Graphics.LEFT);
			}
			else if (results[resultIndex] >= 10 && results[resultIndex] <= 99)
			{
				g.drawImage(dotImage, 180, 5 + 9 * resultIndex, Graphics.TOP | Graphics.LEFT);
				g.drawImage(smallDigits[results[resultIndex] / 10], 167, 4 + 9 * resultIndex,
						Graphics.TOP | Graphics.LEFT);
				g.drawImage(smallDigits[results[resultIndex] -
						((results[resultIndex] / 10) * 10)], 173, 4 + 9 * resultIndex,
						Graphics.TOP | Graphics.LEFT);
			}
			else if (results[resultIndex] < 0)
			{
				g.drawImage(foulImage, 167, 4 + 9 * resultIndex,
						Graphics.TOP | Graphics.LEFT);
			}

			// the hundredths of each attempt
			if (resultHundredths[resultIndex] >= 0 && resultHundredths[resultIndex] <= 9)
			{
				g.drawImage(smallDigits[0], 185, 4 + 9 * resultIndex, Graphics.TOP | Graphics.LEFT);
				g.drawImage(smallDigits[resultHundredths[resultIndex]], 191, 4 + 9 * resultIndex,
						Graphics.TOP | Graphics.LEFT);
			}
			else if (resultHundredths[resultIndex] >= 10 && resultHundredths[resultIndex] <= 99)
			{
				g.drawImage(smallDigits[resultHundredths[resultIndex] / 10], 185, 4 + 9 * resultIndex,
						Graphics.TOP | Graphics.LEFT);
				g.drawImage(smallDigits[resultHundredths[resultIndex] -
						((resultHundredths[resultIndex] / 10) * 10)], 191, 4 + 9 * resultIndex,
						Graphics.TOP | Graphics.LEFT);
			}
		}
	}

	/**
	 * Draws score as one to five large digits 8 px apart; each extra digit moves the first one 4
	 * px left so the number stays centred. 543 draws 5, 4 and 3 at x 35, 43 and 51; scores above
	 * 99999 or below 0 draw nothing.
	 */
	private void drawScore(Graphics g)
	{
		// draw the score so far
		if (score >= 0 && score <= 9)
		{
			g.drawImage(largeDigits[score], 6 + 37, 15 + 4,
					Graphics.TOP | Graphics.LEFT);
		}
		else if (score >= 10 && score <= 99)
		{
			g.drawImage(largeDigits[score / 10], 2 + 37,
					15 + 4, Graphics.TOP | Graphics.LEFT);
			g.drawImage(largeDigits[score - ((score / 10) * 10)],
					10 + 37, 15 + 4, Graphics.TOP | Graphics.LEFT);
		}
		else if (score >= 100 && score <= 999)
		{
			g.drawImage(largeDigits[score / 100], -2 + 37, 15 + 4,
					Graphics.TOP | Graphics.LEFT);
			g.drawImage(largeDigits[(score - ((score / 100) * 100)) / 10],
					6 + 37, 15 + 4, Graphics.TOP | Graphics.LEFT);
			g.drawImage(largeDigits[score - ((score / 100) * 100) -
					(((score - ((score / 100) * 100)) / 10) * 10)],
					14 + 37, 15 + 4, Graphics.TOP | Graphics.LEFT);
		}
		else if (score >= 1000 && score <= 9999)
		{
			// Each nested expression strips the higher digits by subtraction, which equals taking
			// the score modulo a power of ten; 1234 yields 1, 2, 3 and 4.
			g.drawImage(largeDigits[score / 1000], -6 + 37, 15 + 4,
					Graphics.TOP | Graphics.LEFT);
			g.drawImage(largeDigits[(score - ((score / 1000) * 1000)) / 100],
					2 + 37, 15 + 4, Graphics.TOP | Graphics.LEFT);
			g.drawImage(largeDigits[(score - ((score / 1000) * 1000) -
					(((score - ((score / 1000) * 1000)) / 100) * 100)) / 10],
					10 + 37, 15 + 4, Graphics.TOP | Graphics.LEFT);
			g.drawImage(largeDigits[score - ((score / 1000) * 1000) -
					(((score - ((score / 1000) * 1000)) / 100) * 100) -
					((score - ((score / 1000) * 1000) -
					(((score - ((score / 1000) * 1000)) / 100) * 100)) / 10) * 10],
					18 + 37, 15 + 4, Graphics.TOP | Graphics.LEFT);
		}
		else if (score >= 10000 && score <= 99999)
		{
			g.drawImage(largeDigits[score / 10000], -10 + 37, 15 + 4,
					Graphics.TOP | Graphics.LEFT);
			g.drawImage(largeDigits[(score - ((score / 10000) * 10000)) / 1000],
					-2 + 37, 15 + 4, Graphics.TOP | Graphics.LEFT);
			g.drawImage(largeDigits[(score - ((score / 10000) * 10000) -
					(((score - ((score / 10000) * 10000)) / 1000) * 1000)) / 100],
					6 + 37, 15 + 4, Graphics.TOP | Graphics.LEFT);
			g.drawImage(largeDigits[(score - ((score / 10000) * 10000) -
					(((score - ((score / 10000) * 10000)) / 1000) * 1000) -
					(((score - ((score / 10000) * 10000) -
					(((score - ((score / 10000) * 10000)) / 1000) * 1000)) / 100) * 100)) / 10],
					14 + 37, 15 + 4, Graphics.TOP | Graphics.LEFT);
			// For 12345 these expressions give 1, 2, 3, 4 and 5 at x 27, 35, 43, 51 and 59.
			g.drawImage(largeDigits[score - ((score / 10000) * 10000) -
					(((score - ((score / 10000) * 10000)) / 1000) * 1000) -
					(((score - ((score / 10000) * 10000) -
					(((score - ((score / 10000) * 10000)) / 1000) * 1000)) / 100) * 100) -
					(((score - ((score / 10000) * 10000) -
					(((score - ((score / 10000) * 10000)) / 1000) * 1000) -
					(((score - ((score / 10000) * 10000) -
					(((score - ((score / 10000) * 10000)) / 1000) * 1000)) / 100) * 100)) / 10) * 10)],
					22 + 37, 15 + 4, Graphics.TOP | Graphics.LEFT);
		}
	}

	/**
	 * exit to the title interface
	 */
	private void exitToMenu()
	{
		// Sets TrackAndField.state to 16, where the in-play menu keys set 15, then shows the menu
		// canvas.
		TrackAndField.state = 16;
		game.display.setCurrent(game.menuCanvas);
	}

	/**
	 * Per-attempt reset; results and resultHundredths survive so the series table keeps earlier
	 * attempts.
	 */
	public final void resetState()
	{
		// Called from screenMode 222 before the round or event changes. It leaves eventType,
		// round, score, competitionMode, paused and barsCleared untouched; screenMode 22 runs
		// afterwards and may overwrite jumpAngle and the current results entry.
		this.tickCount = 0;
		this.paintCount = 0;
		this.skyOffset = 50;
		this.scrollX = 0;
		this.phase = 0;
		this.runFrame = 0;
		this.aiming = 0;
		this.tvStage = 0;
		this.barCleared = 0;
		this.lightState = 0;
		this.spinnerFrame = 0;

		// starting position depends on the event
		switch (this.eventType)
		{
			case 1:
			case 2:
			case 5:
				this.athleteX = 0;
				break;
			case 3:
			case 4:
				// Events 3 and 4 start a quarter of the screen in, so their run-up scrolls the
				// world from the first running frame.
				this.athleteX = (this.screenWidth / 4);
				break;
		}
		this.athleteY = 253;
		this.stepToggle = 0;
		this.speed = 0;
		this.finishState = 0;
		this.accelTimer = 0;
		this.gap = 0;
		this.elapsedSeconds = 0;
		this.elapsedTicks = 0;
		this.jumpWhole = 0;
		this.resultReady = 0;
		this.jumpState = 0;
		this.jumpTimer = 0;
		this.atLine = 0;
		this.jumpAngle = 0;
		this.jumpLength = 0;
		this.eventState = 0;
		// The bar starts at y 160 and the TV bar at 90, unlike the other fields zeroed here.
		this.barY = 160;
		this.barX = 0;
		this.startSignal = 0;
		this.finishSpeed = 0;
		this.jumpHundredths = 0;
		this.firstJumpAngle = 0;
		this.secondJumpAngle = 0;
		this.thirdJumpAngle = 0;
		this.countdownStep = 0;
		this.countdownTimer = 0;
		this.tvX = 0;
		this.tvBarX = 0;
		this.tvFrame = 0;
		this.tvBarY = 90;
		for (int i = 0; i < hurdleState.length; i++)
		{
			hurdleState[i] = 0;
		}
	}

	/**
	 * Clears the whole series, including barsCleared and round, which resetState leaves alone.
	 */
	final void clearResults()
	{
		// Used when a competition moves to the next event, after resetState; score is left as it
		// is.
		for (int i = 0; i < results.length; i++)
		{
			results[i] = 0;
			resultHundredths[i] = 0;
		}

		this.barsCleared = 0;
		this.round = 0;
	}

	public final void requestRedraw()
	{
		// paint does not call repaint itself, so frames advance only as repaint is requested, by
		// this method or by the pause keys.
		repaint();
	}
    
    int playerX;
    int playerY;
    int playerFrame;
    int timer;
    int frameCounter;
    int tapCount;
    int lastKey;
    /**
     * imagesReleased is false after imgLoad and true after imgUnload.
     */
    boolean imagesReleased;
    int runSpeed;
    int runDistance;
    int elapsedTime;
    int startTime;
    int jumpPower;
    int jumpHeight;
    int jumpDistance;
    int attempt;
    int bestResult;
    int currentResult;
    int opponentX;
    int opponentY;
    int opponentFrame;
    int opponentSpeed;
    int cameraOffset;
    int scrollY;
    int hurdleIndex;
    int hurdleX;
    int barHeight;
    int countdown;
    int animationStep;
    int delay;
    int resultTime;
    int finishTime;
    int foulState;
    int tvY;
    int lineX;
    int lineY;
    int digitX;
    int digitY;
    int keyState;
    int pressCount;
    int scoreTable[] = {
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0
    };
    int topScores[] = {0, 0, 0};
    int topTimes[] = {0, 0, 0};
}
