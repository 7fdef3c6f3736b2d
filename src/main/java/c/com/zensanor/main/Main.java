/*
 * Runs a fixed-rate loop on its own thread. Each step of about 60 ms takes the keys queued by
 * View's event handlers and gives input to the menu, the toast or the scene, in that priority. It
 * then ticks the side systems and asks for a repaint. View paints the scene, toast, menu and
 * announcer in that order, under the Main.class lock that step also holds, so a paint never sees a
 * half-done step. create must run before anything reads the screen sizes.
 */
package c.com.zensanor.main;

import c.com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg.Defaults;
import c.com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg.TickerBanner;
import c.com.zensanor.app.tasks.HitTest;
import c.com.zensanor.app.tasks.KeyCycler;
import c.com.zensanor.client.Scroller.CooldownTimers;
import c.com.zensanor.core.Announcer;
import c.com.zensanor.core.ChatWindow;
import c.com.zensanor.core.Graphics;
import c.com.zensanor.core.Layout;
import c.com.zensanor.ui.Scene;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;

/**
 * The loop, the input and the painting of the copy's one full-screen canvas. The files read its
 * state under the names Game, GameCanvas and Screen too; those subclasses add their own statics.
 */
public class Main implements Runnable {
    /**
     * The single canvas made by create, or null before it.
     */
    public static View instance;

    public static int screenWidth;
    public static int screenHeight;
    public static int limitX;
    public static int limitY;
    public static int windowWidth;
    /**
     * Counts steps since the start; drawCursor uses it to turn its arc.
     */
    public static int frame;
    /**
     * Set by create and used as the base of now().
     */
    public static long startTime;

    /** Touch screen: the soft keys are drawn as buttons near the bottom. */
    public static boolean landscape;
    public static boolean showNews;
    public static boolean ready;
    public static boolean compact;

    /** The screen over the game that takes the player's input; null while the game has it. */
    public static Object server;

    /** Keys pressed since the step before (0-9 digits, 10 '*', 11 '#', 12/13 soft keys); they last one step. */
    public static boolean[] keys = new boolean[14];
    public static int pointerX;
    public static int pointerY;
    public static boolean pointerDown;
    /** A tap's press and release, kept until a step has seen them. */
    public static boolean pointerPressed;
    public static boolean pointerReleased;
    public static boolean pointerMoved;

    /**
     * Presses from the event thread land here. step copies them into keys and clears them, so each
     * press is seen in exactly one step.
     */
    private static final boolean[] queued = new boolean[14];
    /**
     * Raw key codes in arrival order, including codes with no slot, passed to Scene.update as an
     * array.
     */
    private static final Vector typed = new Vector();
    /**
     * Volatile so that the loop thread sees a stop made on the MIDlet thread.
     */
    private static volatile boolean running;

    Main() {
    }

    /** Creates the canvas and sets the screen sizes that classes read when they load. */
    static void create() {
        View m = new View();
        m.setFullScreenMode(true);
        instance = m;
        screenWidth = limitX = windowWidth = Layout.baseX = m.getWidth();
        screenHeight = limitY = Layout.baseY = m.getHeight();
        Layout.xs = Layout.ys = 0;
        Screen.centerX = screenWidth / 2;
        GameConstants.BASE_SCALE = screenWidth;
        // One pointer check sets all four flags, so a touch screen turns every one of them on.
        landscape = showNews = ready = Game.useAnchors = m.hasPointerEvents();
        startTime = System.currentTimeMillis();
        Scene.start();
    }

    static void start() {
        running = true;
    }

    static void stop() {
        running = false;
    }

    public void run() {
        while (running) {
            long t = System.currentTimeMillis();
            try {
                step();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            repaint();
            // Aims for a 60 ms period. A step taking 45 ms sleeps for 15, and one taking 55 ms or
            // more still sleeps 10 so that other threads get time.
            long left = 60 - (System.currentTimeMillis() - t);
            try {
                Thread.sleep(left > 10 ? left : 10);
            } catch (InterruptedException e) {
                // An interrupt from shutdown ends the loop at once rather than after the sleep.
                return;
            }
        }
    }

    /**
     * Static synchronized, so it locks Main.class, which View.paint and shutdown lock as well.
     */
    static synchronized void step() {
        frame++;
        Game.tickCounter++;
        Game.frameCounter++;
        int[] codes;
        // Keys and codes are moved out in one locked snapshot, so a press that arrives mid-step
        // waits for the next step.
        synchronized (queued) {
            for (int i = 0; i < queued.length; i++) {
                keys[i] = queued[i];
                queued[i] = false;
            }
            codes = new int[typed.size()];
            for (int i = 0; i < codes.length; i++) {
                codes[i] = ((Integer) typed.elementAt(i)).intValue();
            }
            typed.removeAllElements();
        }
        HitTest.update();
        // Only one layer gets input per step: an open menu blocks the toast, and a toast blocks
        // the scene.
        if (GameCanvas.menuPanel.isShowing) {
            GameCanvas.menuPanel.update();
        } else if (Game.activeToast != null) {
            Game.activeToast.update();
        } else {
            Scene.update(codes);
        }
        // These ticks run every step, whichever layer has the input.
        Announcer.tick();
        ChatWindow.getInstance().tick();
        KeyCycler.tick();
        CooldownTimers.refresh();
        TickerBanner ticker = Defaults.getGame().drawer;
        if (ticker != null) {
            ticker.update();
        }
        // Cleared after every reader has run, so code that runs between steps, such as a paint,
        // never sees a press.
        for (int i = 0; i < keys.length; i++) {
            keys[i] = false;
        }
        // A completed tap is forgotten at the end of the step that first saw it, used or not. A
        // press that has not been released yet stays for later steps.
        if (pointerReleased) {
            pointerPressed = pointerReleased = pointerMoved = false;
        }
    }

    /** The canvas: it hands the host's key and pointer events to the loop and paints through Main. */
    public static final class View extends Canvas {
        protected void paint(javax.microedition.lcdui.Graphics ng) {
            synchronized (Main.class) {
                // A new wrapper is made for each paint around the host's graphics.
                Graphics g = new Graphics(ng);
                Scene.paint(g);
                if (Game.activeToast != null) {
                    g.reset();
                    // The box clears the screen in the current colour.
                    g.setColor(0x101830);
                    Game.activeToast.draw(g);
                }
                g.reset();
                GameCanvas.menuPanel.paint(g);
                g.reset();
                Announcer.draw(g);
            }
        }

        /** Lcdui key codes to the game's key slots. */
        private int slot(int keyCode) {
            if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
                return keyCode - KEY_NUM0;
            }
            if (keyCode == KEY_STAR || keyCode == KEY_POUND) {
                return keyCode == KEY_STAR ? 10 : 11;
            }
            // -6 goes to slot 12 and -7 to slot 13, the soft-key slots.
            if (keyCode == -6 || keyCode == -7) {
                return keyCode == -6 ? 12 : 13;
            }
            try {
                // The arrow and fire keys fold into digit slots 2, 8, 4, 6 and 5, so the pad and
                // the arrows act alike.
                switch (getGameAction(keyCode)) {
                    case UP: return 2;
                    case DOWN: return 8;
                    case LEFT: return 4;
                    case RIGHT: return 6;
                    case FIRE: return 5;
                }
            } catch (IllegalArgumentException e) {
                // A typed character that is no key of the pad.
            }
            // -1 means the key has no slot; its code is still queued as typed.
            return -1;
        }

        protected void keyPressed(int keyCode) {
            int k = slot(keyCode);
            synchronized (queued) {
                if (k >= 0) {
                    // A second press of the same key within one step still counts once.
                    queued[k] = true;
                }
                typed.addElement(new Integer(keyCode));
            }
        }

        /**
         * A new press clears the release and drag flags of any earlier tap.
         */
        protected void pointerPressed(int x, int y) {
            pointerX = x;
            pointerY = y;
            pointerPressed = pointerDown = true;
            pointerReleased = pointerMoved = false;
        }

        protected void pointerDragged(int x, int y) {
            pointerX = x;
            pointerY = y;
            pointerMoved = true;
        }

        protected void pointerReleased(int x, int y) {
            pointerX = x;
            pointerY = y;
            pointerReleased = true;
            pointerDown = false;
        }
    }

    /** Whether the pointer is in the rectangle. */
    public static boolean contains(int x, int y, int w, int h) {
        // The right and bottom edges are excluded: x 10 with w 20 covers 10 to 29.
        return pointerX >= x && pointerX < x + w && pointerY >= y && pointerY < y + h;
    }

    /** Whether a tap ended in the rectangle this step; it is used up. */
    public static boolean tapped(int x, int y, int w, int h) {
        // Both flags are cleared on a hit, so only the first caller whose rectangle matches gets
        // the tap.
        if (pointerReleased && pointerPressed && contains(x, y, w, h)) {
            pointerPressed = pointerReleased = false;
            return true;
        }
        return false;
    }

    public static void repaint() {
        if (instance != null) {
            instance.repaint(0, 0, screenWidth, screenHeight);
        }
    }

    /** Goes back to the given screen; the main menu is the game under every dialog. */
    public static void showScreen(int screen) {
        Scene.closeAll();
    }

    /** Milliseconds since the start, the game's clock. */
    public static int now() {
        // The cast to int makes the value wrap negative after 2^31 ms, about 24.8 days of running.
        return (int) (System.currentTimeMillis() - startTime);
    }

    /** Forgets what one run of the MIDlet left here. */
    static void clears() {
        server = null;
        pointerDown = pointerPressed = pointerReleased = pointerMoved = false;
        // Locked because the event thread may still be queuing keys while this runs.
        synchronized (queued) {
            typed.removeAllElements();
            java.util.Arrays.fill(queued, false);
        }
        java.util.Arrays.fill(keys, false);
        Game.clears();
        // Also drops the menu's item list, so no items from one run are left for the next.
        GameCanvas.menuPanel.close();
    }
}
