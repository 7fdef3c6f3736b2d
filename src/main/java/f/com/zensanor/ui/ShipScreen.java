/*
 * Runs a scrolling travel scene for one of two vehicles chosen by shipType: 0 draws the ship on a
 * black sky, 1 draws the submarine on blue. Each update moves the vehicle right by distance,
 * scrolls two layers of dashes left at a rising speed, and shows the Notifier once distance passes
 * half the width plus 30. For the ship, distance follows the seconds counter unless onMessage
 * switches on fast mode. Images are static, loaded at class initialisation and dropped with the
 * instance by clears.
 */
package f.com.zensanor.ui;

import f.Static;
import f.com.zensanor.main.Game;

import javax.microedition.lcdui.Image;

public final class ShipScreen extends BaseScreen implements Updatable {
    private static ShipScreen instance;
    private static Image shipImage, submarineImage;

    public byte shipType;

    private int scrollSpeed = 5;
    private int[] starX, starY, cloudX, cloudY;
    private int baseX, starCount = 20;
    public short seconds;
    public short speedDivisor;
    public long lastSecondTime, currentTime;

    private boolean fastMode;
    private boolean endTriggered;

    private int distance;
    static {
        Static.regClass(68);
        cinitclone();
    }

    /**
     * Spreads the 20 dashes of each layer down the screen at even steps with random x; with height
     * 320 the step is 16, so rows run from 0 to 304.
     */
    public ShipScreen() {
        starX = new int[starCount];
        starY = new int[starCount];
        for (int i = 0; i < starCount; i++) {
            starX[i] = MathUtil.randomInt(0, Game.screenWidth);
            starY[i] = i * (Game.screenHeight / starCount);
        }

        cloudX = new int[starCount];
        cloudY = new int[starCount];
        for (int i = 0; i < starCount; i++) {
            cloudX[i] = MathUtil.randomInt(0, Game.screenWidth);
            cloudY[i] = i * (Game.screenHeight / starCount);
        }
    }

    /**
     * Builds the screen on first use; after clears, the next call makes a new one with fresh
     * random dash positions.
     */
    public static ShipScreen getInstance() {
        if (instance == null) {
            instance = new ShipScreen();
        }
        return instance;
    }

    @Override
    public void onShow() {
        fastMode = false;
        endTriggered = false;

        // Only the ship, and only with at least one pass, gets the start message, which carries
        // what 1 with this screen as its target.
        if (GameState.player().getPasses() > 0 && shipType == 0) {
            pendingMessage = new Message(Labels.startLabel, this, 1, null);
        } else {
            pendingMessage = null;
        }

        distance = 0;
        super.onShow();
    }

    @Override
    public void paint(Graphics g) {
        g.setColor(shipType == 0 ? 0x000000 : 0x2ea4ff);
        g.fillRect(0, 0, Game.screenWidth, Game.screenHeight);

        for (int i = 0; i < starCount; i++) {
            g.setColor(shipType == 0 ? 0xe1dede : 0xa9feff);
            g.fillRect(starX[i], starY[i], 10, 2);
        }

        if (shipType == 0) {
            // Anchor 3 centres the region on the point; transform 7 mirrors and rotates the 72 by
            // 95 ship region, while the submarine below uses 2, a plain mirror.
            g.drawRegion(shipImage, 0, 0, 72, 95, 7, baseX + distance, Game.screenHeight / 2,
                    3);
        }
        if (shipType == 1) {
            g.drawRegion(submarineImage, 0, 0, 144, 79, 2, baseX + distance, Game.screenHeight / 2,
                    3);
        }

        // Clouds are drawn after the vehicle, so they pass in front of it.
        for (int i = 0; i < starCount; i++) {
            g.setColor(shipType == 0 ? 0xe3e3e3 : 0x72fdff);
            g.fillRect(cloudX[i], cloudY[i], 18, 3);
        }

        super.paint(g);
    }

    @Override
    public void update() {
        if (shipType == 0) {
            if (!fastMode) {
                // seconds goes up once per elapsed second, not per frame, so distance reaches half
                // the width when seconds equals speedDivisor. With width 240, seconds 5 and
                // speedDivisor 10 it is 60. A zero speedDivisor throws.
                distance = Game.screenWidth / 2 * seconds / speedDivisor;
            }
        } else {
            distance += 2;
        }

        Renderer.dirty = false;
        // Eases baseX one eighth of the way toward half the screen width each update. With width
        // 240 and baseX 0 it becomes 15; it settles at 120.
        baseX = (((Game.screenWidth / 2 + baseX) / 2 + baseX) / 2 + baseX) / 2;
        // The submarine skips the easing and is drawn at x equal to distance alone.
        if (shipType == 1) {
            baseX = 0;
        }

        for (int i = 0; i < starCount; i++) {
            // Far dashes move half as fast, rounded down: at speed 5 they move 2 while clouds move
            // 5. Once past -20 they jump back to the right edge.
            starX[i] -= scrollSpeed / 2;
            if (starX[i] < -20) {
                starX[i] = Game.screenWidth;
            }
        }
        for (int i = 0; i < starCount; i++) {
            cloudX[i] -= scrollSpeed;
            if (cloudX[i] < -20) {
                cloudX[i] = Game.screenWidth;
            }
        }

        // Speed grows every third frame by 1, or by 2 in fast mode, capped at 25 or 80; onShow
        // does not reset it, so it carries over between showings.
        if (Game.frame % 3 == 0) {
            scrollSpeed += fastMode ? 2 : 1;
        }
        if (scrollSpeed > (fastMode ? 80 : 25)) {
            scrollSpeed = fastMode ? 80 : 25;
        }

        currentTime = System.currentTimeMillis();
        if (currentTime - lastSecondTime >= 1000L) {
            seconds++;
            lastSecondTime = currentTime;
        }

        if (fastMode) {
            distance += 3;
        }

        // With width 240 the end comes at distance 150; endTriggered stops the Notifier from
        // showing again until onShow clears it.
        if (distance >= Game.screenWidth / 2 + 30 && !endTriggered) {
            endTriggered = true;
            Notifier.getInstance().show();
        }

        super.update();
    }

    @Override
    public void onHide() {
        super.onHide();
    }

    @Override
    public void onMessage(int what, Object obj) {
        // The dialog's two choices come back here as what 2 and what 3.
        if (what == 1) {
            Game.showDialog(
                    Labels.dialogTitle,
                    new Message(Labels.chatLabel, this, 2, null),
                    new Message(Labels.endLabel, this, 3, null));
        }
        // Fast mode stops the seconds-based distance, which then grows by 3 per update instead.
        if (what == 2 && GameState.player().getPasses() > 0) {
            fastMode = true;
            Game.onLanded();
            pendingMessage = null;
        }
        if (what == 3) {
            Game.onLanded();
        }
    }

    // Loads the static images; also run from the static initialiser.
    public static void cinitclone() {
        shipImage = ImageLoader.load("/mainImage/myTexture2dfutherShip.png");
        submarineImage = ImageLoader.load("/mainImage/taungam.png");
    }

    public static void clears() {
        instance = null;
        shipImage = null;
        submarineImage = null;
    }
}
