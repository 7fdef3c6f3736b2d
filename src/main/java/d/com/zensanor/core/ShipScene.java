/*
 * A singleton scene that draws two layers of scrolling rectangles around one image, which eases
 * toward mid-screen and then moves right; once it passes the centre it starts a transition. The
 * byte variant selects colours and image: 0 moves the image by elapsed speed, 1 moves it a steady
 * 2 pixels per frame. Message codes 1 to 3 chain scheduled timers that end the round. Images are
 * static and loaded at class initialisation.
 */
package d.com.zensanor.core;

import d.Static;
import d.com.zensanor.main.Game;

import javax.microedition.lcdui.Image;

public final class ShipScene extends BaseScreen implements Scene {
    private static ShipScene instance;
    private static Image shipImage;
    private static Image bgImage;
    private int scrollStep = 5;
    private int[] starXs;
    private int[] starYs;
    private int[] dustXs;
    private int[] dustYs;
    private int shipY;
    private int particleCount = 20;

    static {
        // Registration runs before the images load, so both finish before any instance exists.
        Static.regClass(68);
        cinitclone();
    }

    public short speed;
    public short divisor;
    public long lastTime;
    public long now;
    private boolean boosted;
    private boolean alerted;
    private int elapsed;
    public byte variant;

    /**
     * Initializes star and dust particle positions.
     */
    public ShipScene() {
        starXs = new int[particleCount];
        starYs = new int[particleCount];
        for (int i = 0; i < particleCount; i++) {
            starXs[i] = MathUtil.randomInt(0, Game.width);
            // Particles start in evenly spaced rows, spacing truncated: with height 320 and 20
            // particles, row i sits at y = 16 * i.
            starYs[i] = i * (Game.height / particleCount);
        }

        dustXs = new int[particleCount];
        dustYs = new int[particleCount];
        for (int i = 0; i < particleCount; i++) {
            dustXs[i] = MathUtil.randomInt(0, Game.width);
            dustYs[i] = i * (Game.height / particleCount);
        }
    }

    /**
     * Returns singleton instance of ShipScene.
     */
    public static ShipScene getInstance() {
        if (instance == null) {
            instance = new ShipScene();
        }
        return instance;
    }

    @Override
    public void onShow() {
        boosted = false;
        alerted = false;
        if (AppContext.myChar().getPasses() > 0 && variant == 0) {
            // Only variant 0 with at least one pass gets a message, addressed to this scene with
            // code 1.
            pendingMessage = new Message(ChatStatus.ENTER_TIMER, this, 1, null);
        } else {
            pendingMessage = null;
        }
        elapsed = 0;
        super.onShow();
    }

    @Override
    public void paint(Canvas canvas) {
        canvas.setColor(variant == 0 ? 0 : 3056895); // 0x000000 or 0x2EA4FF
        canvas.fillRect(0, 0, Game.width, Game.height);

        // Draw stars or clouds
        for (int i = 0; i < particleCount; i++) {
            canvas.setColor(variant == 0 ? 14802654 : 11140863); // 0xE1DEDE or 0xA9FEFF
            canvas.fillRect(starXs[i], starYs[i], 10, 2);
        }

        // Draw spaceship or parallax background
        if (variant == 0)
            canvas.drawRegion(shipImage, 0, 0, 72, 95, 7, shipY + elapsed, Game.height / 2, 3);

        if (variant == 1)
            canvas.drawRegion(bgImage, 0, 0, 144, 79, 2, shipY + elapsed, Game.height / 2, 3);

        // Draw dust particles
        for (int i = 0; i < particleCount; i++) {
            canvas.setColor(variant == 0 ? 14935011 : 7536127); // 0xE3E3E3 or 0x72FDFF
            canvas.fillRect(dustXs[i], dustYs[i], 18, 3);
        }

        super.paint(canvas);
    }

    @Override
    public void update() {
        if (variant == 0) {
            if (!boosted) {
                // Evaluated left to right: width 240, speed 3, divisor 10 gives 120 * 3 / 10 = 36;
                // divisor must be nonzero.
                elapsed = Game.width / 2 * speed / divisor;
            }
        } else {
            elapsed += 2;
        }

        Display.dirty = false;

        // Equals width/16 + 7/8 of shipY, moving one eighth of the way to width/2 each frame; with
        // width 240, 0 becomes 15, but truncation makes it settle at 113, not 120.
        shipY = (((Game.width / 2 + shipY) / 2 + shipY) / 2 + shipY) / 2;
        if (variant == 1) shipY = 0;

        // Scroll stars or clouds
        for (int i = 0; i < particleCount; i++) {
            // The back layer moves at half the front layer's rate; anything past -20 wraps to the
            // right edge.
            starXs[i] -= (scrollStep / 2);
            if (starXs[i] < -20) {
                starXs[i] = Game.width;
            }
        }

        // Scroll dust particles
        for (int i = 0; i < particleCount; i++) {
            dustXs[i] -= scrollStep;
            if (dustXs[i] < -20) {
                dustXs[i] = Game.width;
            }
        }

        // Acceleration is every third frame, capped at 25 normally or 80 when boosted.
        if (Game.frameCount % 3 == 0)
            scrollStep += boosted ? 2 : 1;
        if (scrollStep > (boosted ? 80 : 25)) scrollStep = boosted ? 80 : 25;
        now = System.currentTimeMillis();
        // Speed rises by one per wall-clock second, independent of frame rate.
        if (now - lastTime >= 1000L) {
            speed++;
            lastTime = now;
        }

        // When boosted, elapsed is not recomputed above, so it grows by 3 per frame from its last
        // computed value.
        if (boosted)
            elapsed += 3;

        // The alerted latch makes begin() run once per showing; onShow clears it.
        if (elapsed >= Game.width / 2 + 30 && !alerted) {
            alerted = true;
            TransitionManager.getInstance().begin();
        }

        super.update();
    }

    @Override
    public void onHide() {
        super.onHide();
    }

    @Override
    public void handleMessage(int what, Object obj) {
        if (what == 1) {
            // Codes 2 and 3 are queued together under one tag, so either may end the round.
            Game.schedule(ChatStatus.SCHEDULE_TAG,
                    new Message(ChatStatus.SHIP_TIMER, this, 2, null),
                    new Message(ChatStatus.STOP_TIMER, this, 3, null));
        }
        if (what == 2 && AppContext.myChar().getPasses() > 0) {
            // Boost only applies while passes remain; clearing pendingMessage drops the pending
            // code 1.
            boosted = true;
            Game.endRound();
            pendingMessage = null;
        }

        if (what == 3) {
            Game.endRound();
        }
    }

    /**
     * Loads static images for ship and background.
     */
    public static void cinitclone() {
        shipImage = ImageLoader.load("/mainImage/myTexture2dfutherShip.png");
        bgImage = ImageLoader.load("/mainImage/taungam.png");
    }

    /**
     * Clears cached static resources and instances.
     */
    public static void clears() {
        // After this, getInstance builds a new scene, but the images stay null until cinitclone
        // runs again.
        instance = null;
        shipImage = null;
        bgImage = null;
    }
}
