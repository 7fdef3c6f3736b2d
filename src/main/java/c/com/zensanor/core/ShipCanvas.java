/*
 * Animates a side-scrolling ship scene: two layers of horizontal bars scroll left behind and in
 * front of a ship or taungam sprite. Each update moves the bars, speeds them up, eases the
 * sprite's x offset and advances scroll. Once scroll passes half the screen width plus 30, Sender
 * is fired once per entry. In mode 0, a player whose master has a positive passCount is offered a
 * yes/no prompt; answering yes sets active, which raises the speed cap and pushes the sprite off
 * faster.
 */
package c.com.zensanor.core;

import c.Static;
import c.com.zensanor.main.Game;

import javax.microedition.lcdui.Image;

public final class ShipCanvas extends BasePanel implements MessageHandler {

    private static ShipCanvas instance;

    private static Image shipImage;
    private static Image taungamImage;

    /**
     * 0 draws the ship image, 1 the taungam image.
     */
    public byte mode;

    /**
     * Pixels the front bars move per update; the back bars move half of it, rounded down.
     */
    private int speed = 5;

    private int[] leftX;
    private int[] leftY;
    private int[] rightX;
    private int[] rightY;

    /**
     * Sprite x offset, eased each update; added to scroll to place the sprite.
     */
    private int drift;
    private int barCount = 20;

    /**
     * Incremented once per elapsed second. In mode 0 it is scaled by divisor into scroll, so
     * divisor must not be zero.
     */
    public short speedLevel;
    public short divisor;
    public long lastTick;
    public long now;

    private boolean active;
    private boolean sent;
    private int scroll;

    static {
        Static.regClass(68);
        cinitclone();
    }

    public ShipCanvas() {
        leftX = new int[barCount];
        leftY = new int[barCount];
        // Rows are evenly spaced with integer division: height 320 gives a step of 16, so y runs
        // 0, 16 … 304.
        for (int i = 0; i < barCount; i++) {
            leftX[i] = Rng.nextInt(0, Game.screenWidth);
            leftY[i] = i * (Game.screenHeight / barCount);
        }
        rightX = new int[barCount];
        rightY = new int[barCount];
        for (int i = 0; i < barCount; i++) {
            rightX[i] = Rng.nextInt(0, Game.screenWidth);
            rightY[i] = i * (Game.screenHeight / barCount);
        }
    }

    public static ShipCanvas getInstance() {
        if (instance == null) {
            instance = new ShipCanvas();
        }
        return instance;
    }

    @Override
    public void onEnter() {
        active = false;
        sent = false;
        // Speed is not reset on entry, so a previous active run's 80 is clamped back to 25 by the
        // next update.
        if (Context.getMaster().passCount() > 0 && mode == 0) {
            // Code 1 is the value handleMessage answers by opening the question.
            pendingMessage = new Message(Labels.FLY_FAST, this, 1, null);
        } else {
            pendingMessage = null;
        }
        scroll = 0;
        super.onEnter();
    }

    @Override
    public void paint(Graphics g) {
        g.setColor((mode == 0) ? 0x000000 : 0x2EA4FF);
        g.fillRect(0, 0, Game.screenWidth, Game.screenHeight);

        // Back bars are drawn before the sprite and front bars after it, so only the front layer
        // covers the sprite.
        for (int i = 0; i < barCount; i++) {
            g.setColor((mode == 0) ? 0xE1DEDE : 0xA9FEFF);
            g.fillRect(leftX[i], leftY[i], 10, 2);
        }

        if (mode == 0) {
            g.drawRegion(shipImage, 0, 0, 72, 95, 7,
                    drift + scroll, Game.screenHeight / 2, 3);
        }
        if (mode == 1) {
            g.drawRegion(taungamImage, 0, 0, 144, 79, 2,
                    drift + scroll, Game.screenHeight / 2, 3);
        }

        for (int i = 0; i < barCount; i++) {
            g.setColor((mode == 0) ? 0xE3E3E3 : 0x72FDFF);
            g.fillRect(rightX[i], rightY[i], 18, 3);
        }

        super.paint(g);
    }

    @Override
    public void update() {
        if (mode == 0) {
            if (!active) {
                // Width 240, speedLevel 3, divisor 10 gives 120*3/10 = 36.
                scroll = ((Game.screenWidth / 2) * speedLevel) / divisor;
            }
        } else {
            scroll += 2;
        }

        Dispatcher.ready = false;
        // ease the drift toward the screen centre
        drift = ((((Game.screenWidth / 2 + drift) / 2 + drift) / 2 + drift) / 2);
        if (mode == 1) {
            drift = 0;
        }

        // back bars move at half speed
        for (int i = 0; i < barCount; i++) {
            leftX[i] -= (speed / 2);
            // Bars more than 20 px off the left edge wrap to the right edge.
            if (leftX[i] < -20) {
                leftX[i] = Game.screenWidth;
            }
        }

        for (int i = 0; i < barCount; i++) {
            rightX[i] -= speed;
            if (rightX[i] < -20) {
                rightX[i] = Game.screenWidth;
            }
        }

        // accelerate every third frame
        if (Game.frameCounter % 3 == 0) {
            speed += active ? 2 : 1;
        }
        // The cap applies after the increment, so speed never ends an update above 25, or 80 when
        // active.
        if (speed > (active ? 80 : 25)) {
            speed = active ? 80 : 25;
        }

        now = System.currentTimeMillis();
        // lastTick starts at 0, so the first update always bumps speedLevel.
        if (now - lastTick >= 1000L) {
            speedLevel++;
            lastTick = now;
        }

        if (active) {
            scroll += 3;
        }
        // With width 240 this fires when scroll reaches 150. Sent is reset only in onEnter, so
        // send runs once per entry.
        if (scroll >= Game.screenWidth / 2 + 30 && !sent) {
            sent = true;
            Sender.getInstance().send();
        }

        super.update();
    }

    @Override
    public void onLeave() {
        super.onLeave();
    }

    @Override
    public void handleMessage(int what, Object payload) {
        if (what == 1) {
            Game.ask(Labels.FLY_FAST_QUESTION,
                    new Message(Labels.YES, this, 2, null),
                    new Message(Labels.NO, this, 3, null));
        }
        // Re-checks passCount so yes does nothing if the master no longer qualifies. Clearing
        // pendingMessage stops the prompt from being offered again.
        if (what == 2 && Context.getMaster().passCount() > 0) {
            active = true;
            Game.dismiss();
            pendingMessage = null;
        }
        if (what == 3) {
            Game.dismiss();
        }
    }

    public static void cinitclone() {
        shipImage = ImageLoader.load("/mainImage/myTexture2dfutherShip.png");
        taungamImage = ImageLoader.load("/mainImage/taungam.png");
    }

    /**
     * After this, both images stay null until cinitclone runs again.
     */
    public static void clears() {
        instance = null;
        shipImage = null;
        taungamImage = null;
    }
}
