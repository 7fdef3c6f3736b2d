package e.com.zensanor.main;

import e.com.zensanor.app.CommandHandler.CommandList;
import e.com.zensanor.core.MenuView;
import e.com.zensanor.game.overlay.FrameTimer;
import e.com.zensanor.game.overlay.Overlap;
import e.com.zensanor.game.overlay.TimedOverlay;
import e.com.zensanor.ui.BaseSprite;
import e.com.zensanor.ui.Button;
import e.com.zensanor.ui.Canvas;
import e.com.zensanor.ui.ChatBubble;
import e.com.zensanor.ui.Texts;
import e.com.zensanor.ui.Notice;
import e.com.zensanor.ui.NoticeManager;
import e.com.zensanor.ui.ScreenManager;
import e.com.zensanor.ui.Task;

import javax.microedition.lcdui.Displayable;
import javax.microedition.rms.RecordStore;

/**
 * The one full-screen canvas of the copy and its loop. Its state is read under the names Game,
 * GameCanvas, GameScreen, MainScreen, App, Panel and MinimapHelper too; those are subclasses that
 * add nothing, so every name reaches the same statics.
 */
public class Main extends javax.microedition.lcdui.Canvas implements Runnable {
    public static Main canvas;
    public static Displayable screen;

    public static int screenWidth;
    public static int screenHeight;
    /** The centre of the screen, where centred boxes and texts sit. */
    public static int centerX;
    /** The size of the map's view that the background items are tested against. */
    public static int viewWidth;
    public static int viewHeight;
    public static int minimapWidth;
    public static int frameCounter;
    public static int frameSeed;
    public static int timer;
    public static int tick;

    /** Touch screen: the dialogs place their buttons for fingers. */
    public static boolean touchScreen;
    public static boolean ready;
    public static boolean compact;
    public static boolean allowSelect;
    public static boolean landscape;
    /** The countdown box shows its close button and count instead of its label. */
    public static boolean panelMode;

    /** Keys pressed since the step before; they last one step. */
    public static boolean[] keys = new boolean[14];
    /** The same keys; whoever acts on one clears it, so nothing else in the step acts on it again. */
    public static boolean[] keysPressed = new boolean[14];
    /** Keys let go since the step before. */
    public static boolean[] keysReleased = new boolean[14];

    public static int touchX;
    public static int touchY;
    /** A press came; with touchReleased it makes a tap. */
    public static boolean touchEvent;
    public static boolean touchReleased;
    public static boolean touchDown;
    public static boolean touchMoved;
    /** The pointer is held down and moving. */
    public static boolean dragging;
    public static boolean textDirty;
    public static boolean shakeFlag;

    /** The screen or list shown over the map; the chat line does not open under it. */
    public static Object session;
    public static Notice currentBanner;
    public static MenuView menuView;
    public static final Covered panel = new Covered();
    public static final Covered activeView = panel;
    public static final Locks config = new Locks();
    /** A title bar is up (never in this client), and the bubbles draw even at its edge. */
    public static final Locks busy = new Locks();
    public static final CommandBar commandBar = new CommandBar();

    /** True while the game's menu covers the screen. */
    public static final class Covered {
        public boolean loaded;
        public boolean covered;
    }

    /** True while a dialog or a screen over the map holds the input. */
    public static final class Locks {
        public boolean menuLocked;
        public boolean active;
    }

    /** A title bar that, when shown, moves the dialogs above it. */
    public static final class Bar {
        public boolean shown;
        public int offsetX;
        public int offsetY;
    }

    /** The centre soft key's tap area. */
    public static final class CommandBar {
        public Button center;
    }

    private static final boolean[] queued = new boolean[14];
    private static final boolean[] lifted = new boolean[14];
    private static final java.util.Vector typed = new java.util.Vector();
    private static boolean pressedQueued;
    private static boolean releasedQueued;
    private static Thread loop;
    private static Thread tasks;
    private static volatile boolean running;

    protected Main() {
    }

    /** Creates the canvas and sets the screen sizes that classes read when they load. */
    static Main create() {
        Main m = new Main();
        m.setFullScreenMode(true);
        canvas = m;
        screen = m;
        GameMidlet.canvas = m;
        screenWidth = m.getWidth();
        screenHeight = m.getHeight();
        centerX = screenWidth / 2;
        viewWidth = screenWidth;
        viewHeight = screenHeight;
        minimapWidth = screenWidth;
        landscape = screenWidth > screenHeight;
        touchScreen = ready = compact = allowSelect = m.hasPointerEvents();
        commandBar.center = new Button("", null, 0, null, screenWidth / 2 - 35, screenHeight - 35);
        menuView = new MenuView();
        return m;
    }

    static void start() {
        running = true;
        loop = new Thread(canvas, "loop");
        loop.start();
        // The auto tasks wait between their steps, so they get a thread of their own.
        tasks = new Thread(new Runnable() {
            public void run() {
                while (running) {
                    try {
                        e.com.zensanor.auto.CommandHandler.AutoTasks.checkAll();
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        return;
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, "auto tasks");
        tasks.start();
    }

    /** Stops the loop and the auto tasks; a start right after must not find them still running. */
    static void stop() {
        running = false;
        end(loop);
        end(tasks);
        loop = tasks = null;
    }

    static void end(Thread thread) {
        if (thread != null && thread != Thread.currentThread()) {
            thread.interrupt();
            try {
                thread.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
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
            long left = 60 - (System.currentTimeMillis() - t);
            try {
                Thread.sleep(left > 10 ? left : 10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    static synchronized void step() {
        frameCounter++;
        frameSeed++;
        timer++;
        tick++;
        int[] codes;
        synchronized (queued) {
            for (int i = 0; i < queued.length; i++) {
                keys[i] = keysPressed[i] = queued[i];
                keysReleased[i] = lifted[i];
                queued[i] = lifted[i] = false;
            }
            // A tap whose press and release both came since the last step is still seen once.
            touchEvent = pressedQueued || touchEvent;
            touchReleased = releasedQueued || touchReleased;
            pressedQueued = releasedQueued = false;
            codes = new int[typed.size()];
            for (int i = 0; i < codes.length; i++) {
                codes[i] = ((Integer) typed.elementAt(i)).intValue();
            }
            typed.removeAllElements();
        }
        panel.loaded = panel.covered = menuView.visible;
        config.menuLocked = config.active = menuView.visible || ScreenManager.covered() || currentBanner != null
                || ChatBubble.active != null || ChatBubble.bubble != null;
        Overlap.update();
        if (menuView.visible) {
            menuView.update();
        } else if (currentBanner != null) {
            currentBanner.update();
        } else if (!e.com.zensanor.ui.GameState.paused) {
            for (int i = 0; i < codes.length; i++) {
                ScreenManager.onKey(codes[i]);
            }
            ScreenManager.input();
        }
        ScreenManager.update();
        BaseSprite.updateAll();
        FrameTimer.tick();
        CommandList.sendNext();
        TimedOverlay.updateIdle();
        NoticeManager.tick();
        for (int i = 0; i < keys.length; i++) {
            keys[i] = keysPressed[i] = keysReleased[i] = false;
        }
        if (touchReleased) {
            consumeTouch();
        }
        dragging = touchMoved && touchDown;
    }

    protected void paint(javax.microedition.lcdui.Graphics g) {
        synchronized (Main.class) {
            paintAll(new Canvas(g));
        }
    }

    private static void paintAll(Canvas g) {
        resetClip(g);
        ScreenManager.paint(g);
        resetClip(g);
        BaseSprite.paintAll(g);
        resetClip(g);
        if (currentBanner != null) {
            currentBanner.draw(g);
        }
        resetClip(g);
        if (menuView.visible) {
            menuView.paint(g);
        }
        resetClip(g);
        NoticeManager.draw(g);
    }

    /** Lcdui key codes to the game's key slots: digits 0-9, 10 '*', 11 '#', 12/13 soft keys. */
    private int slot(int keyCode) {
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
                queued[k] = true;
            }
            typed.addElement(new Integer(keyCode));
        }
    }

    protected void keyReleased(int keyCode) {
        int k = slot(keyCode);
        synchronized (queued) {
            if (k >= 0) {
                lifted[k] = true;
            }
        }
    }

    protected void pointerPressed(int x, int y) {
        synchronized (queued) {
            touchX = x;
            touchY = y;
            pressedQueued = touchDown = true;
            touchMoved = false;
        }
    }

    protected void pointerDragged(int x, int y) {
        synchronized (queued) {
            touchX = x;
            touchY = y;
            touchMoved = true;
            // A drag is no tap: its release opens nothing.
            pressedQueued = touchEvent = false;
        }
    }

    protected void pointerReleased(int x, int y) {
        synchronized (queued) {
            touchX = x;
            touchY = y;
            releasedQueued = true;
            touchDown = false;
        }
    }

    public static boolean isInside(int x, int y, int w, int h) {
        return touchX >= x && touchX < x + w && touchY >= y && touchY < y + h;
    }

    public static boolean isTouchInside(int x, int y, int w, int h) {
        return isInside(x, y, w, h);
    }

    public static boolean isVisible(int x, int y, int w, int h) {
        return isInside(x, y, w, h);
    }

    /** A tap that ended inside the area. */
    public static boolean tapped(int x, int y, int w, int h) {
        return touchEvent && touchReleased && isInside(x, y, w, h);
    }

    /** The tap is used up; nothing else in the step acts on it. */
    public static void consumeTouch() {
        touchEvent = touchReleased = touchMoved = false;
    }

    public static void refresh() {
        if (canvas != null) {
            canvas.repaint();
        }
    }

    /** Back to the whole screen, untranslated. */
    public static void resetClip(Canvas g) {
        g.translate(-g.getX(), -g.getY());
        g.setClip(0, 0, screenWidth, screenHeight);
    }

    /** Back to the screen under a dialog whose answer was refused (Texts.BACK). */
    public static void setState(String state) {
        if (Texts.BACK.equals(state)) {
            ScreenManager.back();
        }
    }

    public static void showMessage(String text) {
        Notice notice = new Notice();
        notice.setText(text, null, new Button(Texts.closeText, new e.com.zensanor.ui.Listener() {
            public void onEvent(int id, Object data) {
                onExpired();
            }
        }, 0, null), null);
        currentBanner = notice;
    }

    /** The notice has had its time, or was closed. */
    public static void onExpired() {
        currentBanner = null;
    }

    /** A question with two answers over the screen: the left soft key and the right one. */
    public static void postTasks(String text, Task left, Task right) {
        Notice notice = new Notice();
        notice.setText(text, left, null, right);
        currentBanner = notice;
    }

    /** An answer to the ship's question: only the question closes, the ride goes on. */
    public static void closeScreen() {
        onExpired();
    }

    /** The marker of a started notice: a small disc left of its text. */
    public static void drawLabel(int x, int y, Canvas g) {
        g.setColor(0xffcc00);
        g.getNative().fillArc(x - 6, y - 6, 12, 12, 0, 360);
    }

    /** The busy marker of a waiting notice: a turning arc. */
    public static void drawBadge(int x, int y, Canvas g) {
        g.setColor(0x3080ff);
        g.getNative().fillArc(x - 8, y - 8, 16, 16, (timer * 30) % 360, 90);
    }

    /** A link was opened: the MIDlet ended, and the host starts it again. */
    public static void restart() {
        GameMidlet.shutdown();
    }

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
        session = null;
        currentBanner = null;
        consumeTouch();
        touchDown = dragging = false;
        synchronized (queued) {
            typed.removeAllElements();
            java.util.Arrays.fill(queued, false);
            java.util.Arrays.fill(lifted, false);
            pressedQueued = releasedQueued = false;
        }
    }
}
