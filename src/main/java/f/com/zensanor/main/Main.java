/*
 * Runs the game on one full-screen Canvas: a background thread calls step about every 60 ms, then
 * repaint, and paint draws the layers. Key and pointer callbacks arrive on the UI thread; keys are
 * queued under a lock, copied into keys and pressed at the start of the next step, and cleared at
 * its end, so a press lasts exactly one step. step and paint both lock Main.class, so a frame is
 * never drawn halfway through a step. Within a step, only one input owner updates: the menu, else
 * the active popup, else a blocking popup, else the screen manager.
 */
package f.com.zensanor.main;

import f.com.zensanor.AlyraDev_Tl4veOiE0yZwE0gxNO7aIFfJ8NTzuNIjc5Vi9ajYr7atFg4p33.report.KeyRotation;
import f.com.zensanor.core.MenuView;
import f.com.zensanor.mod.CommandHandler.KeepAlive;
import f.com.zensanor.mod.CommandHandler.ScreenInput;
import f.com.zensanor.ui.BaseSprite;
import f.com.zensanor.ui.Button;
import f.com.zensanor.ui.Graphics;
import f.com.zensanor.ui.Message;
import f.com.zensanor.ui.Popup;
import f.com.zensanor.ui.PopupController;
import f.com.zensanor.ui.PopupState;
import f.com.zensanor.ui.Scene;
import f.com.zensanor.ui.ScreenManager;

import javax.microedition.lcdui.Canvas;
import javax.microedition.rms.RecordStore;

/**
 * The one full-screen canvas of the copy and its loop. The files read its state under the names
 * App, Game, GameCanvas, GameMain and MainCanvas too; those are subclasses that add nothing, so every
 * name reaches the same statics.
 */
public class Main extends Canvas implements Runnable {
    public static Main instance;

    public static int screenWidth;
    public static int screenHeight;
    public static int sdBase;
    public static int windowHeight;
    public static int centerX;
    public static int width;
    public static int halfWidth;
    public static int areaHeight;
    public static int offsetY;
    public static int frameTick;
    public static int frameCount;
    public static int frame;
    public static long now;

    public static boolean touch;
    public static boolean touchMode;
    public static boolean touchEnabled;
    public static boolean panelMode;
    public static boolean footerVisible;
    public static boolean chatOpen;
    public static boolean popupOpen;
    public static boolean iconOpen;
    public static boolean initialized;

    /** Keys pressed since the step before; they last one step. */
    public static boolean[] keys = new boolean[14];
    /** The same keys; whoever acts on one clears it, so nothing else in the step acts on it again. */
    public static boolean[] pressed = new boolean[14];
    /**
     * This is the same array as pressed, not a copy, so clearing a slot through either name clears
     * both.
     */
    public static boolean[] flags = pressed;
    /** Keys held down. */
    public static boolean[] scrollKeys = new boolean[14];

    public static int pointerX;
    public static int pointerY;
    public static boolean pointerPressed;
    public static boolean pointerReleased;
    public static boolean pointerDown;
    public static boolean pointerMoved;
    public static boolean connected;

    public static Object activeScreen;
    public static Popup activePopup;
    public static MessageBox message = new MessageBox();
    public static SoftKeys softKeys = new SoftKeys();
    public static Status status = new Status();
    public static MenuView menu;
    public static Scene gameScreen;

    /** Keys and raw key codes (for the text fields) that came in since the last step. */
    private static final boolean[] queued = new boolean[14];
    /**
     * Raw key codes in arrival order, including keys that map to no slot; step passes them to
     * ScreenManager.onKey.
     */
    private static final java.util.Vector typed = new java.util.Vector();
    private static Thread loop;
    private static boolean running;

    /** A title bar that, when shown, moves the dialogs above it. */
    public static final class MessageBox {
        public boolean hasTitle;
        public int offsetY;
        public int top;
    }

    /** The centre soft key's tap area. */
    public static final class SoftKeys {
        public Button centre;
    }

    /**
     * busy is rewritten each step from the menu, screen and popup state, and Player.isPaused reads
     * it.
     */
    public static final class Status {
        public boolean busy;
    }

    /** True while the game's menu covers the screen. */
    public static final class MenuState {
        public static boolean open;
    }

    protected Main() {
    }

    /** Creates the canvas and sets the screen sizes that classes read when they load. */
    static Main create() {
        Main m = new Main();
        m.setFullScreenMode(true);
        instance = m;
        screenWidth = sdBase = windowHeight = m.getWidth();
        screenHeight = areaHeight = m.getHeight();
        // Half the width, stored under three names: a 240-wide screen gives 120 to each.
        centerX = width = halfWidth = screenWidth / 2;
        // All six switches follow one fact, whether the device reports pointer events.
        touch = touchMode = touchEnabled = panelMode = footerVisible = chatOpen = m.hasPointerEvents();
        // Created after the sizes are set, because its position, centre minus 35 and bottom minus
        // 35, is computed from them.
        softKeys.centre = new Button("", null, 0, null, screenWidth / 2 - 35, screenHeight - 35);
        menu = new MenuView();
        return m;
    }

    static void start() {
        running = true;
        // Each start makes a fresh thread; stop only lowers running and drops the reference,
        // without waiting.
        loop = new Thread(instance);
        loop.start();
    }

    static void stop() {
        running = false;
        loop = null;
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
            // Aims for a 60 ms period: a step taking 45 ms is followed by a 15 ms sleep, and any
            // step over 50 ms still gets the 10 ms minimum.
            long left = 60 - (System.currentTimeMillis() - t);
            try {
                Thread.sleep(left > 10 ? left : 10);
            } catch (InterruptedException e) {
                // An interrupt ends the loop thread for good, whatever running says.
                return;
            }
        }
    }

    /**
     * A static synchronized method locks Main.class, the same lock paint takes, so drawing never
     * interleaves with a step.
     */
    static synchronized void step() {
        now = System.currentTimeMillis();
        frameTick++;
        frameCount++;
        frame++;
        int[] codes;
        // Keys from the UI thread are moved under the queued lock, so a press arriving during the
        // copy lands in this step or the next and is never lost.
        synchronized (queued) {
            for (int i = 0; i < queued.length; i++) {
                keys[i] = pressed[i] = queued[i];
                queued[i] = false;
            }
            // The codes are copied out so that ScreenManager.onKey later runs without holding the
            // lock the key callbacks need.
            codes = new int[typed.size()];
            for (int i = 0; i < codes.length; i++) {
                codes[i] = ((Integer) typed.elementAt(i)).intValue();
            }
            typed.removeAllElements();
        }
        MenuState.open = menu.visible;
        // Computed before input is routed, so anything called during this step reads the current
        // value.
        status.busy = menu.visible || activeScreen != null || activePopup != null || PopupState.blocking;
        ScreenInput.update();
        // Exactly one owner gets the step's input. Typed key codes are delivered only in the final
        // case and are dropped while a menu or popup is up.
        if (menu.visible) {
            menu.update();
        } else if (activePopup != null) {
            activePopup.tick();
        } else if (PopupState.blocking) {
            if (PopupState.activePopup != null) {
                PopupState.activePopup.tick();
            }
        } else {
            for (int i = 0; i < codes.length; i++) {
                ScreenManager.onKey(codes[i]);
            }
            ScreenManager.update();
        }
        // These run every step, whoever has input: sprites, the skill key rotation, the keep-alive
        // check and the popup controller.
        BaseSprite.updateAll();
        KeyRotation.pressNext();
        KeepAlive.tick();
        PopupController.tick();
        // Any press not consumed during the step ends here, which is what makes a press last one
        // step.
        for (int i = 0; i < keys.length; i++) {
            keys[i] = pressed[i] = false;
        }
        // A release is kept through one full step so that handlers can see the tap, and then the
        // pointer flags reset.
        if (pointerReleased) {
            resetPointer();
        }
    }

    protected void paint(javax.microedition.lcdui.Graphics ng) {
        synchronized (Main.class) {
            paintAll(new Graphics(ng));
        }
    }

    /**
     * Calling drawFrame before each layer undoes any translate or clip the previous layer left, so
     * every layer draws in screen coordinates; the menu and the popup controller come last, on
     * top.
     */
    private static void paintAll(Graphics g) {
        drawFrame(g);
        ScreenManager.paint(g);
        drawFrame(g);
        BaseSprite.paintAll(g);
        drawFrame(g);
        if (activePopup != null) {
            activePopup.paint(g);
        }
        if (menu.visible) {
            menu.paint(g);
        }
        drawFrame(g);
        PopupController.paint(g);
    }

    /** Lcdui key codes to the game's key slots: digits 0-9, 10 '*', 11 '#', 12/13 soft keys. */
    private int slot(int keyCode) {
        // KEY_NUM0 to KEY_NUM9 are consecutive codes, so '5' (53) minus '0' (48) gives slot 5.
        if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
            return keyCode - KEY_NUM0;
        }
        if (keyCode == KEY_STAR) {
            return 10;
        }
        if (keyCode == KEY_POUND) {
            return 11;
        }
        // The soft keys use device codes outside the Canvas constants; slots 12 and 13 hold them.
        if (keyCode == -6) {
            return 12;
        }
        if (keyCode == -7) {
            return 13;
        }
        // Other keys are mapped through game actions onto the keypad digit slots: UP 2, LEFT 4,
        // FIRE 5, RIGHT 6, DOWN 8. getGameAction throws for an invalid code, which gives -1.
        int action;
        try {
            action = getGameAction(keyCode);
        } catch (IllegalArgumentException e) {
            return -1;
        }
        switch (action) {
            case UP: return 2;
            case DOWN: return 8;
            case LEFT: return 4;
            case RIGHT: return 6;
            case FIRE: return 5;
        }
        return -1;
    }

    protected void keyPressed(int keyCode) {
        int k = slot(keyCode);
        synchronized (queued) {
            if (k >= 0) {
                // scrollKeys is set at once rather than per step, so it stays true until
                // keyReleased clears it.
                queued[k] = scrollKeys[k] = true;
            }
            // Every code goes into typed, even one without a slot, so text fields also get letters
            // and other keys.
            typed.addElement(new Integer(keyCode));
        }
    }

    protected void keyReleased(int keyCode) {
        int k = slot(keyCode);
        if (k >= 0) {
            scrollKeys[k] = false;
        }
    }

    protected void pointerPressed(int x, int y) {
        pointerX = x;
        pointerY = y;
        pointerPressed = pointerDown = connected = true;
        // A new press clears any release or move that has not yet been consumed.
        pointerReleased = pointerMoved = false;
    }

    protected void pointerDragged(int x, int y) {
        pointerX = x;
        pointerY = y;
        pointerMoved = true;
        // A drag is no tap: its release opens nothing.
        pointerPressed = false;
    }

    protected void pointerReleased(int x, int y) {
        pointerX = x;
        pointerY = y;
        pointerReleased = true;
        pointerDown = connected = false;
    }

    public static boolean isInside(int x, int y, int w, int h) {
        // The box is half-open: x counts as inside, x + w does not.
        return pointerX >= x && pointerX < x + w && pointerY >= y && pointerY < y + h;
    }

    public static void resetPointer() {
        pointerPressed = pointerReleased = pointerMoved = false;
    }

    public static void clearInput() {
        for (int i = 0; i < pressed.length; i++) {
            keys[i] = pressed[i] = false;
        }
        resetPointer();
    }

    public static void refresh() {
        if (instance != null) {
            instance.repaint();
        }
    }

    public static void drawFrame(Graphics g) {
        // Undoes any accumulated translation by translating back by its own amount, then clips to
        // the whole screen.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, screenWidth, screenHeight);
    }

    /** Back from a screen that was left without an answer. */
    public static void setScreen(int screen) {
        ScreenManager.back(screen);
    }

    public static void drawHeader(int x, int y, Graphics g) {
        g.setColor(0xffcc00);
        g.getNative().fillArc(x - 6, y - 6, 12, 12, 0, 360);
    }

    public static void drawBusyIndicator(int x, int y, Graphics g) {
        g.setColor(0x3080ff);
        // A quarter arc whose start angle advances 30 degrees each step, so it turns a full circle
        // every 12 steps.
        g.getNative().fillArc(x - 8, y - 8, 16, 16, (frameTick * 30) % 360, 90);
    }

    public static void closePopup() {
        activePopup = null;
        Popup.shown = false;
    }

    /** A dialog with the two soft keys the caller gives; it stays until one of them is used. */
    public static void showDialog(String text, Message left, Message right) {
        Popup popup = new Popup();
        popup.setText(text, left, null, right);
        popup.reset();
    }

    /** An answer to the ship's question: only the question closes, the ride goes on. */
    public static void onLanded() {
        closePopup();
    }

    /** A notice with a close key. */
    public static void showMessage(String text) {
        Popup popup = new Popup();
        // The centre key's listener is Closer, which clears activePopup and Popup.shown.
        popup.setText(text, null, new Button(f.com.zensanor.ui.Labels.close, new Closer(), 0, null), null);
        popup.reset();
    }

    private static final class Closer implements f.com.zensanor.ui.Listener {
        public void onEvent(int id, Object data) {
            closePopup();
        }
    }

    /**
     * Each key is its own RecordStore, named by the key, holding one UTF-8 record; the first write
     * adds record 1 and later writes replace it.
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
            // Closed in finally so a failed write does not leave the store open; the exception
            // still reaches the caller.
            rs.closeRecordStore();
        }
    }

    /** The saved value, or "" when there is none (a form field cannot show null). */
    public static String loadSetting(String key) {
        try {
            // Opened without create, so a key that was never saved throws here and yields ""
            // without creating an empty store.
            RecordStore rs = RecordStore.openRecordStore(key, false);
            try {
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
        // Clears input and screen state but leaves the size fields; the next startApp makes a new
        // canvas through Main.create.
        activePopup = null;
        activeScreen = null;
        clearInput();
        pointerDown = connected = false;
        // Takes the same lock as keyPressed, because a key callback can still arrive during
        // shutdown.
        synchronized (queued) {
            typed.removeAllElements();
            java.util.Arrays.fill(queued, false);
        }
    }

    /** Leaves the game as destroyApp does, for the exits that end the MIDlet themselves. */
    public static void exit() {
        // Because shutdown checks started, a destroyApp that follows this call does nothing.
        GameMidlet.shutdown();
    }
}
