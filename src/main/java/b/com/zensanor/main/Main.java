/*
 * Owns the lcdui canvas, a loop thread that steps and repaints the game about every 60 ms, and a
 * second thread that runs the auto tasks every 100 ms. Input arrives on the event thread:
 * keyPressed and pointerReleased queue into queued, typed and queuedTap under the queued lock, and
 * step copies them into keys, tapped and a code list once per step, so each press is seen for one
 * step only. step and paint both lock Main.class, so a frame never draws a scene midway through
 * its update. create must run before start; stop ends both threads at their next check.
 */
package b.com.zensanor.main;

import b.com.zensanor.auto.FrameClock.AutoTasks;
import b.com.zensanor.core.Announcer;
import b.com.zensanor.core.BaseScene;
import b.com.zensanor.core.Button;
import b.com.zensanor.core.Canvas;
import b.com.zensanor.core.ChatController;
import b.com.zensanor.core.Resources;
import b.com.zensanor.mod.CommandHandler.KeyCycler;
import b.com.zensanor.mod.CommandHandler.TimingOverlay;
import b.com.zensanor.ui.Bubble;
import b.com.zensanor.ui.Navigator;

import javax.microedition.lcdui.Displayable;
import javax.microedition.rms.RecordStore;

/**
 * The one full-screen canvas of the copy and its loop. Its state is read under the names Game,
 * GameMain, GameUtil, Environment, Screen, AppState, Limits and App too; those are subclasses
 * that add nothing, so every name reaches the same statics.
 */
public class Main extends javax.microedition.lcdui.Canvas implements Runnable {
    public static Main instance;
    /**
     * Set to the canvas in create, so it is not null once the canvas exists.
     */
    public static Displayable previousScreen;

    public static int SCREEN_WIDTH, SCREEN_HEIGHT, screenWidth, screenHeight, panelWidth;
    /**
     * Counts steps, not paints.
     */
    public static int frameCount;
    /** Touch screen: the soft keys and fields lay out for taps. */
    public static boolean compact;
    /**
     * True from a press to its release; drag code reads it every step.
     */
    public static boolean pointerDown;
    /** An open item list; the chat bar stays shut while there is one. */
    public static Object currentChat;
    public static Bubble currentBubble;

    /** Keys pressed since the step before (2 up, 8 down, 5 fire, 12/13 soft keys); they last one step. */
    public static boolean[] keys = new boolean[14];
    public static int pointerX, pointerY;
    /** A tap ended since the step before; whoever acts on it clears it. */
    public static boolean tapped;

    /**
     * Written by the event thread; its monitor also guards typed and queuedTap.
     */
    private static final boolean[] queued = new boolean[14];
    /**
     * Raw lcdui key codes in press order, handed to the top scene's onKey in step.
     */
    private static final java.util.Vector typed = new java.util.Vector();
    private static boolean queuedTap;
    /**
     * volatile so both loop threads see stop's write without a lock.
     */
    private static volatile boolean running;
    /**
     * Taken when Main loads; elapsed counts from here.
     */
    private static final long START = System.currentTimeMillis();

    /** A map change is under way: the ship travels until it lands. */
    public static boolean loading;

    /** The login screen shows until the server sends the own character; then the game screen. */
    public static final class GameState {
        public static boolean gameRunning;
    }

    protected Main() {
    }

    /** Creates the canvas and sets the screen sizes that classes read when they load. */
    static Main create() {
        Main m = new Main();
        // Full-screen mode is set before getWidth and getHeight are read, so the sizes cover the
        // whole display.
        m.setFullScreenMode(true);
        instance = m;
        previousScreen = m;
        SCREEN_WIDTH = screenWidth = m.getWidth();
        SCREEN_HEIGHT = screenHeight = m.getHeight();
        // Half the screen width, fixed here like the other sizes.
        panelWidth = screenWidth / 2;
        compact = m.hasPointerEvents();
        return m;
    }

    static void start() {
        // running is set before the threads start, or their loops would end at once.
        running = true;
        new Thread(instance, "loop").start();
        // The auto tasks sleep between their requests, so they get a thread of their own.
        new Thread(new Runnable() {
            public void run() {
                while (running) {
                    AutoTasks.invoke();
                    pause(100);
                }
            }
        }, "auto").start();
    }

    static void stop() {
        running = false;
    }

    static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // An interrupt ends both loops, since they share running.
            running = false;
        }
    }

    public void run() {
        while (running) {
            long t = System.currentTimeMillis();
            try {
                // A runtime exception is printed and the loop goes on, so one failing step does
                // not stop the game.
                step();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            repaint();
            // Sleeps what is left of a 60 ms frame, at least 10 ms: a step of 25 ms sleeps 35, one
            // of 80 ms sleeps 10.
            pause(Math.max(10, 60 - (System.currentTimeMillis() - t)));
        }
    }

    /**
     * static synchronized locks Main.class, the same monitor paint takes.
     */
    static synchronized void step() {
        frameCount++;
        int[] codes;
        // Copying and clearing happen in one block under the lock, so a press arriving meanwhile
        // lands in the next step instead of being lost.
        synchronized (queued) {
            for (int i = 0; i < queued.length; i++) {
                keys[i] = queued[i];
                queued[i] = false;
            }
            tapped = queuedTap;
            queuedTap = false;
            codes = new int[typed.size()];
            for (int i = 0; i < codes.length; i++) {
                codes[i] = ((Integer) typed.elementAt(i)).intValue();
            }
            typed.removeAllElements();
        }
        // While a bubble is open it alone takes the input; the scenes don't update and this step's
        // typed codes are dropped.
        if (currentBubble != null) {
            currentBubble.update();
        } else if (!Navigator.scenes.isEmpty()) {
            BaseScene scene = (BaseScene) Navigator.scenes.peek();
            for (int i = 0; i < codes.length; i++) {
                scene.onKey(codes[i]);
            }
            scene.update();
        }
        // These run every step, whoever had the input.
        ChatController.getInstance().send();
        KeyCycler.tick();
        TimingOverlay.update();
        Announcer.tick();
        // keys and tapped are cleared after everything ran, so an unused press never carries into
        // the next step.
        for (int i = 0; i < keys.length; i++) {
            keys[i] = false;
        }
        tapped = false;
    }

    protected void paint(javax.microedition.lcdui.Graphics g) {
        synchronized (Main.class) {
            Canvas c = new Canvas(g);
            // Only the top scene draws; the announcer and then any bubble go over it.
            if (!Navigator.scenes.isEmpty()) {
                ((BaseScene) Navigator.scenes.peek()).draw(c);
            }
            c.reset();
            Announcer.draw(c);
            if (currentBubble != null) {
                c.reset();
                currentBubble.draw(c);
            }
        }
    }

    /** Lcdui key codes to the game's key slots: digits 0-9, 10 '*', 11 '#', 12/13 soft keys. */
    private int slot(int keyCode) {
        // Digits map straight to slots 0-9, so KEY_NUM5 shares slot 5 with FIRE.
        if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
            return keyCode - KEY_NUM0;
        }
        // -6 goes to slot 12 and -7 to slot 13, the soft-key slots.
        if (keyCode == -6 || keyCode == -7) {
            return keyCode == -6 ? 12 : 13;
        }
        // getGameAction throws IllegalArgumentException for a code it doesn't know; such a key
        // gets no slot.
        try {
            switch (getGameAction(keyCode)) {
                case UP: return 2;
                case DOWN: return 8;
                case LEFT: return 4;
                case RIGHT: return 6;
                case FIRE: return 5;
            }
        } catch (IllegalArgumentException e) {
            // A key with no game action.
        }
        // -1 means no slot; keyPressed still records the raw code.
        return -1;
    }

    protected void keyPressed(int keyCode) {
        int k = slot(keyCode);
        synchronized (queued) {
            if (k >= 0) {
                queued[k] = true;
            }
            // Every code, with a slot or without, is kept for the scene's onKey, so text entry
            // sees keys that have no game action.
            typed.addElement(new Integer(keyCode));
        }
    }

    protected void pointerPressed(int x, int y) {
        pointerX = x;
        pointerY = y;
        pointerDown = true;
    }

    protected void pointerDragged(int x, int y) {
        pointerX = x;
        pointerY = y;
    }

    /**
     * Only a release queues a tap; pressing and dragging never do.
     */
    protected void pointerReleased(int x, int y) {
        pointerX = x;
        pointerY = y;
        pointerDown = false;
        synchronized (queued) {
            queuedTap = true;
        }
    }

    /** Whether the last tap or the pointer lies in the box. */
    public static boolean overlaps(int x, int y, int w, int h) {
        // Right and bottom edges are exclusive: a box at x 10 with width 20 covers x 10 to 29.
        return pointerX >= x && pointerX < x + w && pointerY >= y && pointerY < y + h;
    }

    /** A tap that ended in the box; it is used up. */
    public static boolean tap(int x, int y, int w, int h) {
        // Clearing tapped means one tap answers only the first box that asks.
        if (tapped && overlaps(x, y, w, h)) {
            tapped = false;
            return true;
        }
        return false;
    }

    /** Milliseconds since the program started; small enough for an int. */
    public static int elapsed() {
        // An int holds about 24 days of uptime before it wraps.
        return (int) (System.currentTimeMillis() - START);
    }

    public static void relayout() {
        if (instance != null) {
            instance.repaint();
        }
    }

    /** Back from a dialog scene that was left without an answer. */
    public static void changeScene(Object target) {
        // Pops only when a dialog sits above the bottom screen, giving the popped scene its
        // onStop; the bottom screen is never popped here.
        if (target == Resources.BACK && Navigator.scenes.size() > 1) {
            ((BaseScene) Navigator.scenes.pop()).onStop();
        }
    }

    /** A box with the two soft keys the caller gives; it stays until one of them is used. */
    public static void showDialog(String text, Button left, Button right) {
        Bubble bubble = new Bubble();
        bubble.setText(text, left, null, right);
        bubble.hide();
    }

    /** A notice that closes by itself after five seconds. */
    public static void showMessage(String text) {
        Bubble bubble = new Bubble();
        bubble.show();
        bubble.setText(text);
    }

    public static void dismiss() {
        currentBubble = null;
    }

    /** An answer to the ship's question: only the question closes, the ride goes on. */
    public static void onGoalReached() {
        dismiss();
    }

    /** The small mark beside a box's heading. */
    public static void drawHeading(int x, int y, Canvas c) {
        c.setColor(0xffcc00);
        c.fillRect(x - 4, y - 4, 8, 8);
    }

    public static void drawTitle(int x, int y, Canvas c) {
        c.setColor(0xf0e0a0);
        c.fillRect(x - 40, y, 80, 2);
    }

    /**
     * Each key is a record store of its own holding one record: the first save adds record 1,
     * later saves overwrite it. Failures reach the caller, and the store is closed either way.
     */
    public static void saveSetting(String key, String value) throws Exception {
        RecordStore rs = RecordStore.openRecordStore(key, true);
        try {
            byte[] data = value.getBytes("UTF-8");
            if (rs.getNumRecords() == 0) {
                rs.addRecord(data, 0, data.length);
            } else {
                rs.setRecord(1, data, 0, data.length);
            }
        } finally {
            rs.closeRecordStore();
        }
    }

    /** The saved value, or "" when there is none (a form field cannot show null). */
    public static String loadSetting(String key) {
        try {
            RecordStore rs = RecordStore.openRecordStore(key, false);
            try {
                // Any failure, including a store that was never saved (opened with create false),
                // falls to the catch and gives "".
                return rs.getNumRecords() == 0 ? "" : new String(rs.getRecord(1), "UTF-8");
            } finally {
                rs.closeRecordStore();
            }
        } catch (Exception e) {
            return "";
        }
    }

    /** Forgets what one run of the MIDlet left here. */
    static void clears() {
        currentChat = null;
        currentBubble = null;
        loading = false;
        GameState.gameRunning = false;
        // The queues are cleared under their lock, as the event thread may still be adding to
        // them.
        synchronized (queued) {
            typed.removeAllElements();
            java.util.Arrays.fill(queued, false);
            queuedTap = false;
        }
    }
}
