/*
 * Runs the game's single full-screen canvas and its frame loop. create sets the static screen
 * sizes and the shared views, and start launches a loop thread that calls step and then repaint
 * about every 60 ms, plus a second thread that polls the bean tasks every 100 ms. The lcdui key
 * and pointer callbacks only write into queued, typed and the private event flags, under the
 * queued lock. Once per frame, step copies them into the public key and pointer fields, so every
 * reader within a step sees one snapshot. step and paint both lock Main.class, so updating and
 * drawing never overlap.
 */
package d.com.zensanor.main;

import d.com.zensanor.core.BaseScreen;
import d.com.zensanor.core.Canvas;
import d.com.zensanor.core.PopupManager;
import d.com.zensanor.engine.MenuView;
import d.com.zensanor.mod.FrameTimer.SkillKeyState;
import d.com.zensanor.modules.timer.TimerOverlay;
import d.com.zensanor.ui.Button;
import d.com.zensanor.core.ChatStatus;
import d.com.zensanor.ui.Game;
import d.com.zensanor.ui.GameScreen;
import d.com.zensanor.ui.MessageDialog;
import d.com.zensanor.ui.Widget;
import d.com.zensanor.ui.hud.HitTest;

import javax.microedition.rms.RecordStore;

/**
 * The one full-screen canvas and its loop. Its state is also read under the names App, Game,
 * GameCanvas, GameScr, Loader, MainCanvas, MainLayout, MainScreen and Screen; those are subclasses
 * that add nothing, so every name reaches the same statics.
 */
public class Main extends javax.microedition.lcdui.Canvas implements Runnable {
    /**
     * instance and canvas hold the same object, set by create.
     */
    public static Main instance;
    public static Main canvas;

    /**
     * All are set once in create from the canvas size; width, halfWidth and the others are the
     * same values under other names.
     */
    public static int screenWidth, screenHeight, width, height, halfWidth, centerX, viewHeight;
    /** Added to the camera, the far edges of the part of the map in view. */
    public static int offsetX, offsetY;
    public static int yOffset;
    /**
     * Both go up by one each step; frameCount also turns the wait mark in drawHighlight.
     */
    public static int frameCount, tick;
    /**
     * Stamped at the start of every step, so all code in one step reads the same time.
     */
    public static long now;

    /** A touch screen: soft keys sit under the dialogs and fields open the native editor. */
    public static boolean compact, touchScreen, touchMode, menuOpen, hasFocus;
    /** The mini-game's circle comes precomputed; it never does here. */
    public static boolean loaded;
    /** A native screen of the game is up over the canvas. */
    public static Object display;
    /** The modal message dialog (MessageDialog) while it is up. */
    public static Object currentDialog;

    /** Keys pressed since the step before; whoever acts on one clears it. */
    public static boolean[] keys = new boolean[14];
    /**
     * keyPressed and keyStates are the very array keys is, so clearing one clears all three.
     */
    public static boolean[] keyPressed = keys;
    public static boolean[] keyStates = keys;
    /** Keys held down. */
    public static boolean[] keyHeld = new boolean[14];

    /**
     * The position of the last press, drag or release; mouseX and mouseY always equal pointerX and
     * pointerY.
     */
    public static int pointerX, pointerY, mouseX, mouseY;
    /** A press came in since the step before; it stays until its release is handled. */
    public static boolean pointerPressed, touched, leftButton;
    /** A release came in since the step before. */
    public static boolean pointerReleased, tapped;
    /** A press and its release without a drag between. */
    public static boolean clicked;
    /**
     * Copied each step from the private down flag, which is true from a press until its release.
     */
    public static boolean pointerDown, buttonHeld;
    /**
     * Copied each step from moved, which a press clears and a drag sets; it is cleared at the end
     * of a step only once a release was seen.
     */
    public static boolean pointerDragged, dragging;

    /**
     * All four names point to the one MenuView made in create; when it is open, step gives it the
     * input first.
     */
    public static MenuView menu, overlay, panel, screen;
    /**
     * busy is recomputed every step: true while the menu is open, a dialog is up, or more than one
     * screen is stacked.
     */
    public static Status state = new Status();
    public static SidePanel sidePanel = new SidePanel();
    public static DisplayState displayState = new DisplayState();
    public static SoftKeys softKeys = new SoftKeys();

    public static final class Status {
        public boolean busy;
    }

    public static final class SidePanel {
        public boolean shown;
        public int width;
        public int y;
    }

    public static final class DisplayState {
        public boolean forceDraw;
    }

    /** The centre soft key's tap area. */
    public static final class SoftKeys {
        public Button centerKey;
    }

    /**
     * Slots pressed by the event thread and not yet taken by a step; this array also serves as the
     * lock for typed and the private pointer flags.
     */
    private static final boolean[] queued = new boolean[14];
    /**
     * Raw key codes of every press in order, unmapped codes included, for the top screen's onKey.
     */
    private static final java.util.Vector typed = new java.util.Vector();
    /**
     * pressEvent and releaseEvent fire once and are cleared by step; down and moved carry state
     * across steps.
     */
    private static boolean pressEvent, releaseEvent, down, moved;
    /**
     * Each thread loops only while it is still the one stored here, so stop, or a later start,
     * makes earlier threads leave their loops.
     */
    private static volatile Thread loop, tasks;
    private static volatile boolean running;
    private static long started;

    protected Main() {
    }

    /** Creates the canvas and sets the screen sizes that classes read when they load. */
    static Main create() {
        Main m = new Main();
        // Full-screen mode is set first, so the getWidth and getHeight calls below are made in
        // that mode.
        m.setFullScreenMode(true);
        instance = canvas = m;
        // offsetX starts at the screen width, so camera plus offsetX is the right edge of the
        // view.
        screenWidth = width = offsetX = m.getWidth();
        screenHeight = height = viewHeight = offsetY = m.getHeight();
        halfWidth = centerX = screenWidth / 2;
        // All five flags take the value of hasPointerEvents, so on a device without touch they are
        // all false.
        compact = touchScreen = touchMode = menuOpen = hasFocus = m.hasPointerEvents();
        softKeys.centerKey = new Button("", null, 0, null);
        // Centres the key: on a 240-wide screen, a 60-wide key starts at 120 - 30 = 90.
        softKeys.centerKey.x = screenWidth / 2 - Button.WIDTH / 2;
        // Places the key one pixel below the top of the footer strip.
        softKeys.centerKey.y = screenHeight - BaseScreen.FOOTER_HEIGHT + 1;
        menu = overlay = panel = screen = new MenuView();
        started = System.currentTimeMillis();
        return m;
    }

    static void start() {
        // running is set before either thread starts, or both loops would end on their first
        // check.
        running = true;
        loop = new Thread(instance, "loop");
        loop.start();
        // The auto tasks pause between their requests, so they get a thread of their own.
        tasks = new Thread(new Runnable() {
            public void run() {
                while (running && tasks == Thread.currentThread()) {
                    d.com.zensanor.core.CommandHandler.BeanTasks.update();
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }, "tasks");
        tasks.start();
    }

    /** The threads end; a thread of an earlier start ends too, as it is no longer the current one. */
    static void stop() {
        running = false;
        loop = tasks = null;
    }

    /** Milliseconds since the MIDlet started, the clock of the timer labels. */
    public static int uptime() {
        return (int) (System.currentTimeMillis() - started);
    }

    /**
     * Each pass runs a step, asks for a repaint and sleeps out the rest of 60 ms, but never less
     * than 10 ms: a 45 ms step sleeps 15, and a 55 ms step sleeps 10.
     */
    public void run() {
        while (running && loop == Thread.currentThread()) {
            long t = System.currentTimeMillis();
            try {
                step();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            // repaint only requests a paint; paint then waits for the Main.class lock that step
            // holds.
            repaint();
            long left = 60 - (System.currentTimeMillis() - t);
            try {
                Thread.sleep(left > 10 ? left : 10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    static void step() {
        synchronized (Main.class) {
            now = System.currentTimeMillis();
            frameCount++;
            tick++;
            d.com.zensanor.core.FrameCounter.getInstance().frames++;
            int[] codes;
            // The event thread's input is taken and reset in one locked block, so no press is lost
            // or seen twice.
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
                // A press stays set across steps until a release has been seen. After a press with
                // no further events it stays true. In the step where the release arrives it is
                // still true, because pointerReleased was false before that step, and it goes
                // false in the step after.
                pointerPressed = touched = leftButton = pressEvent || (pointerPressed && !pointerReleased);
                pointerReleased = tapped = releaseEvent;
                pointerDragged = dragging = moved;
                pointerDown = buttonHeld = down;
                // A click needs a release with no drag since the press; the press clears moved.
                clicked = releaseEvent && !moved;
                pressEvent = releaseEvent = false;
            }
            d.com.zensanor.core.Popup.visible = currentDialog != null;
            state.busy = menu.open || currentDialog != null || Game.screens.size() > 1;
            HitTest.update();
            // Only one receiver gets the input in a step, in this order: menu, dialog, focused
            // widget, top screen.
            if (menu.open) {
                menu.update();
            } else if (currentDialog != null) {
                ((MessageDialog) currentDialog).update();
            } else if (Widget.focused() != null) {
                Widget.focused().tick();
            } else {
                BaseScreen top = Game.screens.top();
                if (top != null) {
                    // Typed codes reach only the top screen, and only when nothing above it takes
                    // input; otherwise they are dropped for that step.
                    for (int i = 0; i < codes.length; i++) {
                        top.onKey(codes[i]);
                    }
                    top.handleInput();
                    top.update();
                }
            }
            // These run every step, whichever receiver took the input.
            Widget.updateAll();
            d.com.zensanor.ui.hud.KeepAlive.poll();
            SkillKeyState.tick();
            TimerOverlay.pollEngines();
            PopupManager.tick();
            // Keys are cleared after everything has run, so a press is seen in one step only.
            for (int i = 0; i < keys.length; i++) {
                keys[i] = false;
            }
            // moved is cleared only after a release was handled, so a drag stays visible until
            // then.
            if (pointerReleased) {
                moved = false;
            }
        }
    }

    /**
     * Draws in layers, each over the one before: top screen, widgets, dialog, menu, popups. The
     * clip is reset between layers so that one layer's translate or clip does not leak into the
     * next.
     */
    protected void paint(javax.microedition.lcdui.Graphics ng) {
        synchronized (Main.class) {
            Canvas g = new Canvas(ng);
            BaseScreen top = Game.screens.top();
            if (top != null) {
                top.paint(g);
            }
            resetClip(g);
            Widget.paintAll(g);
            resetClip(g);
            if (currentDialog != null) {
                ((MessageDialog) currentDialog).paint(g);
            }
            resetClip(g);
            menu.paint(g);
            resetClip(g);
            PopupManager.draw(g);
        }
    }

    /** Lcdui key codes to the game's key slots: digits 0-9, 10 '*', 11 '#', 12/13 soft keys. */
    private int slot(int keyCode) {
        // KEY_NUM0 to KEY_NUM9 are consecutive codes, so the digit keys map to slots 0 to 9.
        if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
            return keyCode - KEY_NUM0;
        }
        if (keyCode == KEY_STAR) {
            return 10;
        }
        if (keyCode == KEY_POUND) {
            return 11;
        }
        if (keyCode == -6) {
            return 12;
        }
        if (keyCode == -7) {
            return 13;
        }
        int action;
        // getGameAction throws for codes that are not valid key codes; those get -1 and fill no
        // slot.
        try {
            action = getGameAction(keyCode);
        } catch (IllegalArgumentException e) {
            return -1;
        }
        // Directions share slots with the digits around 5 on a phone keypad, so UP and the 2 key
        // look the same to the game.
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
                // The slot is marked both as pressed for the next step and as held until its
                // release.
                queued[k] = keyHeld[k] = true;
            }
            // The raw code is queued even when it maps to no slot.
            typed.addElement(new Integer(keyCode));
        }
    }

    /**
     * Only the held flag is cleared, so a press released before the next step still shows in keys
     * for that step.
     */
    protected void keyReleased(int keyCode) {
        int k = slot(keyCode);
        if (k >= 0) {
            keyHeld[k] = false;
        }
    }

    protected void pointerPressed(int x, int y) {
        synchronized (queued) {
            pointerX = mouseX = x;
            pointerY = mouseY = y;
            // A press clears moved, so a drag from an earlier touch cannot spoil this click.
            pressEvent = down = true;
            moved = false;
        }
    }

    protected void pointerDragged(int x, int y) {
        synchronized (queued) {
            pointerX = mouseX = x;
            pointerY = mouseY = y;
            moved = true;
        }
    }

    protected void pointerReleased(int x, int y) {
        synchronized (queued) {
            pointerX = mouseX = x;
            pointerY = mouseY = y;
            releaseEvent = true;
            down = false;
        }
    }

    /**
     * Left and top edges are inside, right and bottom are outside: x = 10 and w = 20 match
     * pointerX from 10 to 29.
     */
    public static boolean isPointerInside(int x, int y, int w, int h) {
        return pointerX >= x && pointerX < x + w && pointerY >= y && pointerY < y + h;
    }

    public static boolean pointerIn(int x, int y, int w, int h) {
        return isPointerInside(x, y, w, h);
    }

    public static boolean mouseInRect(int x, int y, int w, int h) {
        return isPointerInside(x, y, w, h);
    }

    public static boolean hitTest(int x, int y, int w, int h) {
        return isPointerInside(x, y, w, h);
    }

    /** The tap has been acted on; nothing else in the step sees it. */
    public static void consumeClick() {
        // pointerDown and the drag flags are left as they are; only the press, release and click
        // of this step are dropped.
        pointerPressed = touched = leftButton = false;
        pointerReleased = tapped = clicked = false;
    }

    /**
     * Only the per-step presses are cleared; keyHeld and the queued presses stay.
     */
    public static void pollInput() {
        for (int i = 0; i < keys.length; i++) {
            keys[i] = false;
        }
    }

    public static void clearInput() {
        pollInput();
        consumeClick();
    }

    public static void resetClip(Canvas g) {
        // Translating by minus the current offset returns to the origin, and the clip then covers
        // the whole screen.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, screenWidth, screenHeight);
    }

    /** Back to the given screen: the game under the dialogs. */
    public static void goTo(int target) {
        // Only the MAIN target does anything, and only once the map screen exists; screens stacked
        // above it are closed.
        if (target == ChatStatus.MAIN && GameScreen.getInstance() != null) {
            Game.screens.closeAbove(GameScreen.getInstance());
        }
    }

    /** A two-choice question over the screen; it stays until one of its keys is used. */
    public static void schedule(String text, d.com.zensanor.core.Message yes, d.com.zensanor.core.Message no) {
        MessageDialog t = new MessageDialog();
        // yes is the first key and no the third; the middle key is left empty.
        t.setText(text, yes, null, no);
        currentDialog = t;
    }

    /** An answer to the ship's question: only the question closes, the ride goes on. */
    public static void endRound() {
        closeDialog();
    }

    /** A notice with a close key. */
    public static void showMessage(String text) {
        MessageDialog t = new MessageDialog();
        t.setText(text, null, new Button(d.com.zensanor.core.ChatStatus.close, new Closer(), 0, null), null);
        currentDialog = t;
    }

    private static final class Closer implements d.com.zensanor.ui.EventHandler {
        public void onEvent(int id, Object data) {
            closeDialog();
        }
    }

    public static void closeDialog() {
        // Dropping the reference is enough: the next step and paint no longer update or draw the
        // dialog.
        currentDialog = null;
    }

    /** The mark beside the one-line notice's title. */
    public static void drawLabel(int x, int y, Canvas g) {
        g.setColor(0xffcc00);
        // A filled 12-pixel circle centred on x, y.
        g.getNative().fillArc(x - 6, y - 6, 12, 12, 0, 360);
    }

    /** The turning mark of the wait notice. */
    public static void drawHighlight(int x, int y, Canvas g) {
        g.setColor(0x3080ff);
        // A quarter arc that moves on 30 degrees each frame, turning once every 12 frames, about
        // 0.7 s at the 60 ms pace.
        g.getNative().fillArc(x - 8, y - 8, 16, 16, (frameCount * 30) % 360, 90);
    }

    public static void saveSetting(String key, String value) throws Exception {
        // One record store per key, created if it is missing.
        RecordStore rs = RecordStore.openRecordStore(key, true);
        try {
            byte[] data = value.getBytes("UTF-8");
            // The value lives in record 1, the first ID a record store hands out: the first save
            // adds it and later saves overwrite it.
            if (rs.getNumRecords() == 0) {
                rs.addRecord(data, 0, data.length);
            } else {
                rs.setRecord(1, data, 0, data.length);
            }
        } finally {
            // The store is closed even when the write fails; the failure still reaches the caller.
            rs.closeRecordStore();
        }
    }

    /** The saved value, or "" when there is none (a form field cannot show null). */
    public static String loadSetting(String key) {
        try {
            // With create false, a key that was never saved throws, and the catch below returns
            // "".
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
        // Also clears the private event state under the lock, so the next run starts with no
        // pending presses, typed codes or pointer events.
        currentDialog = display = null;
        clearInput();
        pointerDown = buttonHeld = pointerDragged = dragging = false;
        synchronized (queued) {
            typed.removeAllElements();
            java.util.Arrays.fill(queued, false);
            pressEvent = releaseEvent = down = moved = false;
        }
    }

    /** Leaves the game as destroyApp does, for the exits that end the MIDlet themselves. */
    public static void exit() {
        GameMidlet.shutdown();
    }
}
