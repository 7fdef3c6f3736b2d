/*
 * Animates a ship flight scene: two layers of streaks scroll left at different speeds over a solid
 * background while a ship image slides toward the centre. One shared instance is built lazily, and
 * the images are loaded in the static block and released by clears. In mode 0 the ship's offset
 * follows elapsed seconds over divisor, and a faster flight may be offered through a task. In mode
 * 1 the side image shifts two pixels per update. A redraw is requested once the offset passes half
 * the screen width plus 30.
 */
package e.com.zensanor.ui;

import e.Static;
import e.com.zensanor.main.Game;

import javax.microedition.lcdui.Image;

public final class ShipScreen extends BaseMenu implements Selectable {

    private static ShipScreen instance;

    /**
     * Scroll step per update: the back layer moves tick/2 and the front layer moves tick.
     */
    private int tick = 5;
    private int[] xs, ys;
    private int[] xs2, ys2;

    private int shipX;

    private static Image shipImage;
    private static Image sideImage;
    private int size = 20;

    public byte mode;
    public short seconds, divisor;
    public long lastTime, now;

    private boolean fast, started;

    private int offsetX;

    static {
        Static.regClass(68);
        cinitclone();
    }

    public ShipScreen() {

        xs = new int[size];
        ys = new int[size];
        for (int i = 0; i < size; i++) {
            xs[i] = Rand.nextInt(0, Game.screenWidth);
            // Rows are evenly spaced, e.g. height 320 and size 20 give rows 0, 16, ... 304.
            ys[i] = i * (Game.screenHeight/size);
        }

        xs2 = new int[size];
        ys2 = new int[size];
        for (int i = 0; i < size; i++) {
            xs2[i] = Rand.nextInt(0, Game.screenWidth);
            ys2[i] = i * (Game.screenHeight/size);
        }

    }

    public static ShipScreen getInstance() {
        if (instance == null)
            instance = new ShipScreen();
        return instance;
    }

    @Override
    public void onStart() {
        fast = false;
        started = false;
        // Otherwise pendingTask is cleared so a task from an earlier start does not linger.
        if (AppSettings.getInstance().getPasses() > 0 && mode == 0)
            pendingTask = new Task(Texts.flyFastText, this, 1, null);
        else
            pendingTask = null;

        offsetX = 0;
        super.onStart();
    }

    @Override
    public void paint(Canvas g) {
        g.setColor(mode == 0 ? 0 : 0x2EA4FF);
        g.fillRect(0, 0, Game.screenWidth, Game.screenHeight);

        //stars 1 
        for (int i = 0; i < size; i++) {
            g.setColor(mode == 0 ? 0xE1DEDE : 0xA9FEFF);

            g.fillRect(xs[i], ys[i], 10, 2);
        }
       //fly main spaceship
        if (mode == 0) 
            g.drawRegion(shipImage, 0, 0,72, 95, 7, shipX + offsetX, Game.screenHeight / 2, 3);

        if (mode == 1)
            g.drawRegion(sideImage, 0, 0, 144, 79, 2, shipX + offsetX, Game.screenHeight / 2, 3);

        //stars 2 
        for (int i = 0; i < size; i++) {
            g.setColor(mode == 0 ? 0xE3E3E3 : 0x72FDFF);

            g.fillRect(xs2[i], ys2[i], 18, 3);
        }

        super.paint(g);
    }

    @Override
    public void update() {

        if (mode == 0) {
            // With width 240, seconds 3 and divisor 6 this gives 120*3/6 = 60.
            if (!fast)
                offsetX = Game.screenWidth / 2 * seconds / divisor;
        } else
            offsetX += 2;

        Renderer.wantRedraw = false;

        //the moving background and image
        shipX = (((Game.screenWidth / 2 + shipX) / 2 + shipX) / 2 + shipX) / 2;
        // The line above moves shipX an eighth of the way to half the width; from 0 at width 240
        // it goes 15, then 28. Mode 1 pins it at zero.
        if (mode == 1)
            shipX = 0;

        for (int i = 0; i < size; i++) {
            xs[i] -= tick/2;
            // A streak that leaves the left edge reappears at the right edge.
            if (xs[i] < -20)
                xs[i] = Game.screenWidth;
        }

        for (int i = 0; i < size; i++) {
            xs2[i] -= tick;
            if (xs2[i] < -20)
                xs2[i] = Game.screenWidth;
        }

        // moving
        if (Game.frameCounter % 3 == 0)
            tick += fast ? 2 : 1;
        // Every third frame tick grows by 1 up to 25, or by 2 up to 80 when fast.
        if (tick > (fast ? 80 : 25))
            tick = fast ? 80 : 25;

        now = System.currentTimeMillis();
        // seconds goes up by one for each elapsed second of at least 1000 ms.
        if (now - lastTime >= 1000L) {
            seconds++;
            // Resetting to now drops the excess, so a 1500 ms gap counts as one second.
            lastTime = now;
        }

        if (fast)
            offsetX += 3;

        // started is reset by onStart, so this redraw happens once per start.
        if (offsetX >= Game.screenWidth / 2 + 30 && !started) {
            started = true;
            GameHost.getGame().redraw();
        }


        super.update();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void handleMessage(int id, Object message) {
        if (id == 1)
            Game.postTasks(Texts.flyFastQuestion, new Task(Texts.yesText, this, 2, null), new Task(Texts.noText, this, 3, null));
        if (id == 2) {
            // Passes are checked again at answer time; without any, the screen stays open.
            if (AppSettings.getInstance().getPasses() > 0) {
                fast = true;
                Game.closeScreen();
                pendingTask = null;
            }
        }
        if (id == 3)
            Game.closeScreen();

    }


public static void cinitclone()
{
	shipImage = Clock.loadImage("/mainImage/myTexture2dfutherShip.png");
	sideImage = Clock.loadImage("/mainImage/taungam.png");
}
/**
 * After this, getInstance builds a new instance, but the images stay null until cinitclone runs
 * again.
 */
public static void clears()
{
	instance = null;
	shipImage = null;
	sideImage = null;
}
}
