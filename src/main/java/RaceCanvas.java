import com.nokia.mid.ui.FullCanvas;

import java.util.Random;
import javax.microedition.lcdui.Image;

// Full-screen canvas for the track and field events. Holds the event's state and loads and
// releases the sprite and background images that the selected event needs.
final class RaceCanvas extends FullCanvas
{

	

    /**
     * Screen size is copied once from the game, so later changes to the game's dimensions are not
     * seen here.
     */
    public RaceCanvas(TrackAndField game)
    {
        this.game = game;
        screenWidth = game.screenWidth;
        screenHeight = game.screenHeight;
       
    };


    
    /**
     * Called from showNotify, so it runs each time the canvas becomes visible and reloads every
     * image for the current event type.
     */
    public final void imgLoad()
    {
    	 // The menu is prepared before any image is created.
    	 game.menu.prepare();
        // Any failed createImage aborts the rest of the loading, leaving later fields null or
        // holding images from the previous load; the failure is only printed, and imagesReleased
        // is still set to false.
        try
        {
        	// Images load only when gameMode is 0; in any other mode this method loads nothing but
        	// still marks the images as not released.
        	if(gameMode==0){
            smallDigits = new Image[10];
            bigDigits = new Image[10];
            dgImages = new Image[5];
        
        // smallDigits and bigDigits are indexed by digit value, so index n holds the image for
        // digit n.
        for (int ni = 0; ni < smallDigits.length; ni++)
        {
            smallDigits[ni] = Image.createImage("/s"+ni+".png");
            bigDigits[ni] = Image.createImage("/b"+ni+".png");
        }
        ssImages=new Image[7];
        for(int ix=0;ix<ssImages.length;ix++){
        	ssImages[ix]=Image.createImage("/ss"+ix+".png");
        }
        for (int ni = 0; ni < dgImages.length; ni++)
        {
            dgImages[ni] = Image.createImage("/dg"+ni+".png");
        }
        dotImg=Image.createImage("/dot.png");
        degreeImg=Image.createImage("/degree.png");
        bottomLineImg=Image.createImage("/bline.png");
        camImg=Image.createImage("/cam.png");
        playImg = Image.createImage("/bg11.png"); 
        _Image = Image.createImage("/bg12.png"); 
        Img = Image.createImage("/bg13.png");
        lineImg = Image.createImage("/line.png");
        topPanel = Image.createImage("/tpanel.png");
        speedBarImg = Image.createImage("/sbar.png");
        light1Img = Image.createImage("/light1.png");
        light2Img = Image.createImage("/light2.png");
        tvScreenImg = Image.createImage("/tvscreen.png");
        tvScr=Image.createImage("/tvbg.png");
        tvLign=Image.createImage("/tvline.png");
        foulImg=Image.createImage("/sfoul.png");
        // Each event type loads its own runner, TV and panel sprites into the shared fields; a
        // type outside 1 to 5 loads only the common images above.
        switch (eventType) {
        case 1:
            runnerImages = new Image[7];
            manImages = new Image[3];
            for (int i = 0; i < runnerImages.length; i++)
            {
                runnerImages[i] = Image.createImage("/r"+i+".png");
            }
          
            for (int i = 0; i < manImages.length; i++)
            {
                manImages[i] = Image.createImage("/man"+i+".png");
            }
           
            lineImg2 = Image.createImage("/fline1.png");
            platform2 = Image.createImage("/bpanel1.png");
            tv1=new Image[6];
            for (int i = 0; i < tv1.length; i++)
            {
                tv1[i] = Image.createImage("/tvr"+i+".png");
            }
            ChromaImg = Image.createImage("/tvfline1.png");
            bigDistImg = Image.createImage("/bdst.png");
            smallDistImages = new Image[10];
            for (int j = 0; j < smallDistImages.length; j++)
            smallDistImages[j] = Image.createImage("/sdst"+j+".png");
        break;
        case 2:
            runnerImages = new Image[7];
            for (int i = 0; i < runnerImages.length; i++)
            {
                runnerImages[i] = Image.createImage("/r"+i+".png");
            }
            jumpImages = new Image[2];
            for (int j = 0; j < jumpImages.length; j++)
                jumpImages[j] = Image.createImage("/rj"+j+".png");
            manImages = new Image[3];
            for (int i = 0; i < manImages.length; i++)
            {
                manImages[i] = Image.createImage("/man"+i+".png");
            }
           
            lineImg2 = Image.createImage("/fline1.png");
            hurdl = Image.createImage("/hurdle1.png");
            hurdlj = Image.createImage("/hurdle2.png");
            platform2 = Image.createImage("/bpanel1.png");
            tv1=new Image[6];
            for (int i = 0; i < tv1.length; i++)
            {
                tv1[i] = Image.createImage("/tvr"+i+".png");
            }
            ChromaImg = Image.createImage("/tvfline1.png");
            bigDistImg = Image.createImage("/bdst.png");
            smallDistImages = new Image[10];
            for (int j = 0; j < smallDistImages.length; j++)
            smallDistImages[j] = Image.createImage("/sdst"+j+".png");
          
        break;
        case 3:
        case 4:
              // Long jump and the type sharing it use eight frames: six running frames from r0 to
              // r5, then two jump frames lj0 and lj1 at indices 6 and 7. tv1 follows the same
              // layout.
              runnerImages = new Image[8];
            tv1 =  new Image[8];
            for (int i = 0; i < runnerImages.length; i++)
            {
            	if(i<6){
                runnerImages[i] = Image.createImage("/r"+i+".png");
                tv1[i]=Image.createImage("/tvr"+i+".png");
            	}else if(i==6){
            		runnerImages[i]=Image.createImage("/lj0.png");
            		tv1[i]=Image.createImage("/tvlj0.png");
            	}else if(i==7){
            		runnerImages[i]=Image.createImage("/lj1.png");
            		tv1[i]=Image.createImage("/tvlj1.png");
            	}
            }
            ChromaImg = Image.createImage("/tvfline2.png");
            lineImg2 = Image.createImage("/fline2.png");
            platform2 = Image.createImage("/bpanel2.png");
            angleImg = Image.createImage("/pangle.png");
          
        break;
        case 5:
            runnerImages = new Image[7];
            // For this event tv1 holds six running frames, while runnerImages holds seven.
            tv1=new Image[6];;
            for (int i = 0; i < runnerImages.length; i++)
            {
                runnerImages[i] = Image.createImage("/r"+i+".png");
            }
            for (int i = 0; i < tv1.length; i++)
            {
                tv1[i] = Image.createImage("/tvr"+i+".png");
            }
            // This event uses seven jump frames, and tvJumpImages is indexed in parallel with
            // jumpImages.
            jumpImages = new Image[7];
            tvJumpImages = new Image[7];
            for (int i = 0; i < jumpImages.length; i++)
            {
                jumpImages[i] = Image.createImage("/hj"+i+".png");
                tvJumpImages[i] = Image.createImage("/tvhj"+i+".png");
            }
            tvHrt2 = Image.createImage("/tvhjj2.png");
            tvHrt3 = Image.createImage("/tvhjj3.png");
            chromaLn = Image.createImage("/tvhjj4.png");
            
            ChromaImg = Image.createImage("/tvhjj1.png");
            lineImg2 = Image.createImage("/hjj1.png");
           
            platform2 = Image.createImage("/bpanel3.png");
            angleImg = Image.createImage("/pangle.png");
            hurdl = Image.createImage("/hjj2.png");
            hurdlj = Image.createImage("/hjj3.png");
            hurdj = Image.createImage("/hjj4.png");
            hurdl2 = Image.createImage("/hjs1.png");
            hurds = Image.createImage("/hjs2.png");
        break;
        }
        }
        }

        catch (Exception ex) {System.out.println("Error in image loading"+ex);} 
        imagesReleased = false;
    }
    /**
     * Drops the references to the loaded images so their memory can be reclaimed. ssImages,
     * bottomLineImg, camImg and the light images are not cleared here and stay referenced.
     */
    public final void imgUnload()
    {
    try
    {   
        // Each field is only assigned null, so this block throws nothing in practice; the catch
        // never fires.
        dgImages = null;
        runnerImages = null;
        playImg = null;
        _Image = null;
        Img = null;
        lineImg = null;
        lineImg2 = null;
        jumpImages = null;
        hurdl = null;
        hurdlj = null;
        hurdj = null;
        topPanel = null;
        platform2 = null;
        speedBarImg = null;
        angleImg = null;
        hurdl2 = null;
        hurds = null;
        manImages = null;
        smallDigits = null;
        bigDigits = null;
        dotImg=null;
        degreeImg=null;
        
        tvScreenImg = null;
        tvScr = null;
        tv1 = null;
        tvJumpImages = null;
        ChromaImg = null;
        tvLign = null;
        tvHrt2 = null;
        tvHrt3 = null;
        chromaLn = null;
        bigDistImg = null;
        smallDistImages = null;
        foulImg=null;

    }
     catch (Exception ex) {System.out.println("Error in image loading"+ex);} 
        // Set after the references are cleared, so imagesReleased is true once this method
        // returns.
        imagesReleased = true;
    }
       /**
        * Clears the same fields as imgUnload but leaves imagesReleased unchanged.
        */
       private void clearImages()
    {
    try
    {
        dgImages = null;
        runnerImages = null;
        playImg = null;
        _Image = null;
        Img = null;
        lineImg = null;
        lineImg2 = null;
        jumpImages = null;
        hurdl = null;
        hurdlj = null;
        hurdj = null;
        topPanel = null;
        platform2 = null;
        speedBarImg = null;
        angleImg = null;
        hurdl2 = null;
        hurds = null;
        manImages = null;
        smallDigits = null;
        bigDigits = null;
        dotImg=null;
        degreeImg=null;
        
        tvScreenImg = null;
        tvScr = null;
        tv1 = null;
        tvJumpImages = null;
        ChromaImg = null;
        tvLign = null;
        tvHrt2 = null;
        tvHrt3 = null;
        chromaLn = null;
        bigDistImg = null;
        smallDistImages = null;
        foulImg=null;

    }
     catch (Exception ex) {System.out.println("Error in image loading"+ex);} 
         
    }



    /**
     * Reloads the images on every show, so each showNotify creates every image again for the
     * current eventType and gameMode.
     */
    public final void showNotify() {imgLoad();}

    // True when the span [first - 10, first + 15] overlaps the span [second + 5, second + 11].
    private static boolean spansOverlap(int first, int second)
    {
        // first is shifted to its span start, so first + 25 is the span end; second becomes second
        // + 5, so second + 6 is that span's end. Example: first 20 and second 40 give [10, 35] and
        // [45, 51], which do not overlap, so the result is false.
        if((first -= 10) + 25 < second + 5 || first > (second += 5) + 6)
        {
            return false;
        } else
        {
            return true;
        }
        
    }

    TrackAndField game;
    
    int screenWidth;
    int screenHeight;
    int playerX;
    int playerY;
    int playerFrame;
    int eventType;
    int gameMode;
    int speed;
    int distance;
    int timer;
    int frameCounter;
    int tapCount;
    int lastKey;
    int cameraX;
    boolean imagesReleased;
    Random random = new Random();
    int runSpeed;
    int runDistance;
    int elapsedTime;
    int startTime;
    int jumpAngle;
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
    int scrollX;
    int scrollY;
    int hurdleIndex;
    int hurdleX;
    int barHeight;
    int lightState;
    int countdown;
    int animationStep;
    int delay;
    int menuIndex;
    int resultTime;
    int finishTime;
    int foulState;
    int tvFrame;
    int tvX;
    int tvY;
    int lineX;
    int lineY;
    int digitX;
    int digitY;
    int keyState;
    int pressCount;
    int energy;
    int round;
    int level;
    /**
     * Ten score slots, all starting at zero.
     */
    int scoreTable[] = {
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0
    };
    Image runnerImages[];
    Image playImg;
    Image _Image;
    Image Img;
    Image lineImg;
    Image lineImg2;
    Image jumpImages[];
    Image hurdl;
    Image hurdlj;
    Image hurdj;
    Image topPanel;
    Image platform2;
    Image speedBarImg;
    Image angleImg;
    Image hurdl2;
    Image hurds;
    Image manImages[];
    Image smallDigits[];
    Image bigDigits[];
    Image ssImages[];
    Image dotImg;
    Image degreeImg;
    Image dgImages[];
    Image bottomLineImg;
    Image camImg;
    Image light1Img;
    Image light2Img;
    Image tvScreenImg;
    Image tvScr;
    Image tv1[];
    Image tvJumpImages[];
    Image ChromaImg;
    Image tvLign;
    Image tvHrt2;
    Image tvHrt3;
    Image chromaLn;
    Image foulImg;
    Image bigDistImg;
    Image smallDistImages[];
    /**
     * topScores and topTimes each hold three entries and start at zero.
     */
    int topScores[] = {0, 0, 0};
    int topTimes[] = {0, 0, 0};
    boolean paused;
}
