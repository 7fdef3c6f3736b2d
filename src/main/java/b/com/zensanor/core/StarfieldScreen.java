/*
 * Animates a side-scrolling star field with a ship or background sprite sliding across, then
 * triggers a landing once progress passes a threshold. A single lazily built instance keeps the
 * star and dust positions, and the static images load when the class initializes. onEnter resets
 * the flags and progress, update advances positions, speed and progress each frame, and draw
 * paints from those fields. In mode 0, progress follows fps relative to targetFps unless the Yes
 * choice in the prompt dialog switches on a boost.
 */
package b.com.zensanor.core;

import b.Static;

import b.com.zensanor.main.Game;

import javax.microedition.lcdui.Image;

public final class StarfieldScreen extends BaseScene {

    private static StarfieldScreen instance;
    private static Image shipImage;
    private static Image backgroundImage;
    public byte mode;//0=ship

    private int scrollSpeed = 5;
    private int[] starX, starY, dustX, dustY;
    private int shipY;
    private int starCount = 20;
    public short fps, targetFps;
    public long lastSecondMillis, nowMillis;
    private boolean boosted, goalReached;
    private int progress;

    static {
        Static.regClass(68);
        cinitclone();
    }

    public StarfieldScreen() {
        starX = new int[starCount];
        starY = new int[starCount];
        for(int i = 0; i<starCount; i++){
            starX[i] = MathUtil.random(0, Game.screenWidth);
            // Rows are spaced evenly down the screen, so a 320-pixel height with 20 stars puts
            // them 16 pixels apart.
            starY[i] = i * (Game.screenHeight / starCount);
        }
        dustX = new int[starCount];
        dustY = new int[starCount];
        for(int i = 0; i<starCount; i++){
            dustX[i] = MathUtil.random(0, Game.screenWidth);
            dustY[i] = i * (Game.screenHeight / starCount);
        }
    }

    public static StarfieldScreen getInstance(){
        if(instance == null) instance = new StarfieldScreen();
        return instance;
    }

    @Override
    public void onEnter(){
        boosted = false; goalReached = false;
        // The prompt button is only offered in mode 0 while there are pending items; its event id
        // 1 opens the dialog in handleEvent.
        if(ClientAccess.getLocal().pendingCount() > 0 && mode == 0){
            centreButton = new Button(Resources.PROMPT_LABEL, this, 1, null);
        }else centreButton = null;
        progress = 0;
        super.onEnter();
    }

    @Override
    public void draw(Canvas canvas){
        canvas.setColor(mode == 0 ? 0 : 0x2ea4ff);
        canvas.fillRect(0, 0, Game.screenWidth, Game.screenHeight);
        for(int i = 0; i<starCount; i++){
            canvas.setColor(mode == 0 ? 0xe1dede : 0xa9feff);
            canvas.fillRect(starX[i], starY[i], 10, 2);
        }
        if(mode == 0) canvas.drawRegion(shipImage, 0, 0, 72, 95, 7, shipY + progress, Game.screenHeight/2, 3);
        if(mode == 1) canvas.drawRegion(backgroundImage, 0, 0,	144, 79, 2, shipY + progress, Game.screenHeight/2, 3);

        for(int i = 0; i<starCount; i++){
            canvas.setColor(mode == 0 ? 0xe3e3e3 : 0x72fdff);
            canvas.fillRect(dustX[i], dustY[i], 18, 3);
        }
        super.draw(canvas);
    }

    @Override
    public void update(){
        if(mode == 0) {
            // Multiplying before dividing keeps integer precision: width 240, fps 30 and targetFps
            // 60 give 120 * 30 / 60 = 60.
            if(!boosted) progress = (Game.screenWidth / 2 * fps) / targetFps;
        }else{
            progress+=2;
        }
        MapState.paused = false;
        // eases shipY toward half the screen width
        shipY = (((((Game.screenWidth / 2 + shipY)/2)+shipY)/2)+shipY)/2;
        if(mode == 1) shipY = 0;
        for(int i = 0; i<starCount; i++){
            // Stars move at half the dust speed, which gives a parallax effect. Each one wraps to
            // the right edge once it is 20 pixels past the left edge.
            starX[i] -= (scrollSpeed / 2);
            if(starX[i] < -20) starX[i] = Game.screenWidth;
        }
        for(int i = 0; i<starCount; i++){
            dustX[i] -= (scrollSpeed);
            if(dustX[i] < -20) dustX[i] = Game.screenWidth;
        }
        // Speed grows every third frame and is capped by the next line, at 25 normally or 80 when
        // boosted.
        if(Game.frameCount % 3 == 0) scrollSpeed += boosted ? 2 : 1;
        if(scrollSpeed > (boosted ? 80 : 25)) scrollSpeed = boosted ? 80 : 25;
        nowMillis = System.currentTimeMillis();
        // fps goes up once per second of wall-clock time, so mode 0 progress reaches half the
        // width when fps equals targetFps.
        if (nowMillis - lastSecondMillis >= 1000L) {
            fps++;
            lastSecondMillis = nowMillis;
        }
        // Once boosted, the formula above no longer runs, and progress grows by 3 per frame
        // instead.
        if(boosted) progress += 3;
        // goalReached makes the landing run once per entry; onEnter clears it.
        if(progress >= Game.screenWidth / 2 + 30 && !goalReached){
            goalReached = true;
            ShipArrival.getInstance().land();
        }
        super.update();
    }

    @Override
    public void onStop(){
        super.onStop();
    }

    @Override
    public void handleEvent(int id, Object target){
        if(id == 1) Game.showDialog(Resources.DIALOG_MESSAGE, new Button(Resources.YES_LABEL, this, 2, null), new Button(Resources.NO_LABEL, this, 3, null));
        // Yes only boosts while items are still pending, and it removes the prompt button. No ends
        // the scene without a boost.
        if(id == 2 && ClientAccess.getLocal().pendingCount() > 0){ boosted = true; Game.onGoalReached(); centreButton = null;}
        if(id == 3) Game.onGoalReached();
    }

    public static void cinitclone(){
        shipImage = ImageLoader.load("/mainImage/myTexture2dfutherShip.png");
        backgroundImage = ImageLoader.load("/mainImage/taungam.png");
    }

    /**
     * After this, cinitclone must run again before draw can use the images.
     */
    public static void clears(){
        instance = null;
        shipImage = null;
        backgroundImage = null;
    }

}
