/*
 * Runs the in-game screen: update moves the camera and the own figure from Player's seat position,
 * and draw paints the sky and ground, then the world translated by the camera, then the overlays
 * in order, with chat and the base screen last. Input goes to the chat line when it is active,
 * otherwise to the item list, otherwise key 12 opens chat. enterGame and clears bracket a session:
 * enterGame sets inGame, Hud.locked and the timer poll count and puts this screen alone on the
 * stack, and clears resets the same statics. The Overlay class keeps up to four timed notices in
 * two parallel vectors.
 */
package d.com.zensanor.ui;

import d.com.zensanor.core.BaseScreen;
import d.com.zensanor.core.Canvas;
import d.com.zensanor.core.ChatSession;
import d.com.zensanor.core.ChatStatus;
import d.com.zensanor.core.Client;
import d.com.zensanor.core.Effects;
import d.com.zensanor.core.Engine;
import d.com.zensanor.core.Engines;
import d.com.zensanor.core.GameState;
import d.com.zensanor.core.ItemLayout;
import d.com.zensanor.core.MenuPanel;
import d.com.zensanor.core.NewsBanner;
import d.com.zensanor.core.NewsPanel;
import d.com.zensanor.core.Player;
import d.com.zensanor.core.Renderer;
import d.com.zensanor.core.Screen;
import d.com.zensanor.core.Tile;
import d.com.zensanor.core.TileRenderer;
import d.com.zensanor.core.Timers;
import d.com.zensanor.core.Viewport;
import d.com.zensanor.features.info.InfoPanel;
import d.com.zensanor.main.Main;
import d.com.zensanor.mod.FrameTimer.MainMenu;
import d.com.zensanor.modules.timer.TimerOverlay;

import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * The in-game screen: the map with its background items and the own character, the notices, the
 * stats overlay, the timer label, the mod menu icon, the countdown box, the item list and the
 * chat line.
 */
public final class GameScreen extends BaseScreen {
    /**
     * Created lazily and dropped by clears, so the next getInstance builds a fresh screen with its
     * figure state reset.
     */
    private static GameScreen instance;
    /** The notices over the map and the map's figures. */
    public static Overlay hud = new Overlay();
    /** The map's background items (NewsBanner), as the server last sent them. */
    public static Vector mapItems = new Vector();
    /** The item list while it is shown. */
    public static MenuPanel itemList;
    private static boolean inGame;

    public Object openMenu, openDialog, openShop;
    public boolean menuOpen, fullscreenOpen;
    /** The own character: a figure drawn facing the way it last moved, and its shadow. */
    private final TileRenderer figure = new TileRenderer();
    private final Viewport shadow = new Viewport();
    private Tile figureTile;
    /**
     * MIN_VALUE marks "no position yet": the first update only records the seat, without turning
     * the figure.
     */
    private int lastX = Integer.MIN_VALUE, lastY;

    public static final class Overlay {
        public boolean active = true;
        public boolean enabled = true;
        public World world = new World();
        /**
         * Parallel to until: index i in both describes the same notice, so every add and every
         * remove touches both vectors together.
         */
        private final Vector lines = new Vector();
        private final Vector until = new Vector();

        public void addMessage(String text, int type) {
            // Null or empty text is ignored and adds no slot.
            if (text == null || text.length() == 0) {
                return;
            }
            lines.addElement(text);
            // Each notice expires 5000 ms after it is added.
            until.addElement(new Long(System.currentTimeMillis() + 5000L));
            // At most four notices are kept; a fifth drops the oldest.
            if (lines.size() > 4) {
                lines.removeElementAt(0);
                until.removeElementAt(0);
            }
        }

        public void paint(Canvas g) {
            long now = System.currentTimeMillis();
            // Notices are appended in time order, so expired ones are always at the front and the
            // sweep can stop at the first live one.
            while (!until.isEmpty() && ((Long) until.firstElement()).longValue() < now) {
                lines.removeElementAt(0);
                until.removeElementAt(0);
            }
            for (int i = 0; i < lines.size(); i++) {
                // White text with a black outline, stacked 14 pixels apart: the third notice is
                // drawn at y = 30.
                BitmapFont.white.drawString(g, (String) lines.elementAt(i), 2, 2 + i * 14, 0, 0);
            }
        }
    }

    public static final class World {
        public int mode;
        public Vector units = new Vector();
        public Unit player = new Unit();
    }

    public static GameScreen getInstance() {
        if (instance == null) {
            instance = new GameScreen();
        }
        return instance;
    }

    /** The server has sent the own character: the game replaces the login screen. */
    public static void enterGame() {
        // Flags and timers are set and the engine is started before the screen change, so the
        // login screen's onHide and this screen's onShow already see the game as running.
        inGame = true;
        Hud.locked = true;
        // Set to 1 here and back to 0 by clears.
        Timers.getMaxTimer().pollCount = 1;
        Engines.start(0);
        Main.closeDialog();
        Game.screens.replaceAll(getInstance());
    }

    public static boolean inGame() {
        return inGame;
    }

    /** A new map: its items replace the old ones, and its timer starts again. */
    public static void setMapItems(Vector items) {
        // The key registry is rebuilt from scratch for every new map; a key that repeats within
        // the list is registered, and gets an image, only once.
        NewsBanner.clearKeys();
        for (int i = 0; i < items.size(); i++) {
            String key = String.valueOf(((NewsBanner) items.elementAt(i)).keyCode);
            if (!NewsBanner.containsNewsKey(key)) {
                NewsBanner.newsKeys.addElement(key);
                // The placeholder shade comes from the key's hashCode, so the same key always gets
                // the same colour.
                NewsBanner.imageCache.put(key, itemImage(key.hashCode()));
            }
        }
        // The caller's Vector itself becomes mapItems, so later changes the caller makes to it
        // show up on the map.
        mapItems = items;
        Screen.getKeys().count = items.size();
    }

    /** A placeholder for an item's artwork: a framed block in a shade of its own. */
    private static Image itemImage(int seed) {
        Image image = Image.createImage(24, 24);
        javax.microedition.lcdui.Graphics g = image.getGraphics();
        // The mask limits the addition to 0..63 per channel, added to 0x80, 0x60 and 0x40, so no
        // channel carries into the next; the brightest possible shade is 0xbf9f7f.
        g.setColor(0x806040 + (seed * 0x2b1f17 & 0x3f3f3f));
        g.fillRect(0, 0, 24, 24);
        g.setColor(0x402010);
        // lcdui's drawRect covers width + 1 pixels, so 23 outlines the full 24-pixel block.
        g.drawRect(0, 0, 23, 23);
        return image;
    }

    public void onKey(int keyCode) {
        ChatSession chat = ChatSession.getInstance();
        if (chat.active) {
            // A line entered earlier in this step goes first, so this key starts the next one.
            chat.submit();
            chat.update(keyCode);
        } else if (keyCode > 0 && Character.isLetter((char) keyCode)) {
            // Typing a letter in the game opens the chat line with it.
            chat.show(keyCode, Client.getInstance(), "");
        }
    }

    public void handleInput() {
        ChatSession chat = ChatSession.getInstance();
        if (chat.active) {
            // take(12) runs first and clears key 12 whatever happens next; key 13 is only read and
            // cleared when neither key 12 nor a tap on the primary view fired.
            if (take(12) || chat.primaryView.tapped()) {
                chat.primaryView.press();
            } else if (take(13) || chat.secondaryView.tapped()) {
                chat.secondaryView.press();
            }
        } else if (itemList != null) {
            // Once step reports the list finished, the list is dropped and input falls through to
            // the chat key from the next call on.
            if (!ItemLayout.step(itemList)) {
                itemList = null;
            }
        } else if (take(12)) {
            chat.sink = Client.getInstance();
            chat.show("");
        }
    }

    private static boolean take(int key) {
        // Reading the key also clears it, so a single press acts only once.
        boolean k = Main.keys[key];
        Main.keys[key] = false;
        return k;
    }

    public void update() {
        // Submits any line finished since the last step before the camera and figure move.
        ChatSession.getInstance().submit();
        Player own = Player.getInstance();
        // The camera follows the own character, within the map's width; the lucky draw over this
        // screen keeps it where its cards circle.
        int worldWidth = d.com.zensanor.core.Game.worldWidth;
        if (Game.screens.top() == this) {
            // Centres the own character, then clamps to [0, worldWidth - screenWidth], with the
            // outer max winning on a narrow world. With a 240-wide screen and a 1000-wide world,
            // seatX 100 gives 0, and seatX 960 gives 840, clamped to 760.
            d.com.zensanor.core.Game.cameraX = Screen.width = Math.max(0, Math.min(worldWidth - Main.screenWidth, own.seatX - Main.screenWidth / 2));
            // Unclamped: the character sits two thirds of the way down the view. With viewHeight
            // 300, seatY 500 gives camera y 300.
            d.com.zensanor.core.Game.cameraY = Screen.height = own.seatY - Main.viewHeight * 2 / 3;
        }
        if (own.seatX != lastX || own.seatY != lastY) {
            if (lastX != Integer.MIN_VALUE) {
                // Screen y grows downward; the figure's angles go round from east, counter-clockwise.
                int angle = (int) Math.toDegrees(Math.atan2(lastY - own.seatY, own.seatX - lastX));
                // Moving right gives 0°, moving up the screen gives 90°, and moving down gives
                // atan2's -90, which becomes 270 after the wrap.
                figure.tileIndex = figure.lookup((angle + 360) % 360);
            }
            lastX = own.seatX;
            lastY = own.seatY;
        }
        // The figure is drawn 12 pixels above the seat point, and the shadow 6 left and 4 up from
        // it.
        figure.offsetX = own.seatX;
        figure.offsetY = own.seatY - 12;
        figure.update();
        shadow.frames = own.seatX - 6;
        shadow.height = own.seatY - 4;
        // The current countdown comes from the last keys' notice; null means none is running.
        NewsPanel countdown = (NewsPanel) GameState.lastKeys().notice;
        if (countdown != null) {
            countdown.update();
        }
    }

    public void draw(Canvas g) {
        // Sky and ground are filled before the translate, so they stay fixed while the world
        // scrolls; the ground covers the lower third of the view.
        g.setColor(0x5fa8e8);
        g.fillRect(0, 0, Main.screenWidth, Main.screenHeight);
        g.setColor(0x4f8a2f);
        g.fillRect(0, Main.viewHeight * 2 / 3, Main.screenWidth, Main.viewHeight / 3);
        // Everything from here to resetClip is drawn in world coordinates, shifted by the camera
        // offsets that update stored in Screen.width and Screen.height.
        g.translate(-Screen.width, -Screen.height);
        for (int i = 0; i < mapItems.size(); i++) {
            ((NewsBanner) mapItems.elementAt(i)).paint(g);
        }
        Effects.paint(g);
        shadow.render();
        Renderer.paint(g);
        // The frame sheet is built on the first draw and then reused, cut into 12×24 frames.
        if (figureTile == null) {
            figureTile = new Tile(figureSheet(), 12, 24);
        }
        figure.draw(g, figureTile, 0, true);
        Main.resetClip(g);
        InfoPanel.drawInfo(g);
        hud.paint(g);
        Engine zone = Engines.engines[0];
        // The zone timer appears only when the overlay is ready and engine 0 exists, 20 pixels in
        // from the right edge and 24 down.
        if (TimerOverlay.ready && zone != null) {
            TimerOverlay.drawTimer(g, Main.screenWidth - 20, 24, zone.start, zone.shown);
        }
        MainMenu.paint(g);
        NewsPanel countdown = (NewsPanel) GameState.lastKeys().notice;
        if (countdown != null) {
            countdown.draw(g);
        }
        Main.resetClip(g);
        // The item list is painted after the countdown, so it covers it; the chat line and the
        // base screen's layer come last, on top of everything.
        if (itemList != null) {
            itemList.draw(g);
            Main.resetClip(g);
        }
        ChatSession.getInstance().draw(g);
        super.draw(g);
    }

    /**
     * The figure's frames: three rows of the turn (straight, a third and two thirds round) times
     * three steps, side by side, which TileRenderer turns and mirrors for the 24 directions.
     */
    private static Image figureSheet() {
        // Nine 12-pixel frames side by side: 108×24.
        Image image = Image.createImage(12 * 9, 24);
        javax.microedition.lcdui.Graphics g = image.getGraphics();
        for (int f = 0; f < 9; f++) {
            g.setColor(0x2f6fd6);
            g.fillRect(f * 12 + 2, 6, 8, 12);
            g.setColor(0xf0c8a0);
            g.fillRect(f * 12 + 3, 0, 6, 6);
            g.setColor(0x3a2a1a);
            // The legs move toward each other across the three steps. Frame 5 (turn 1, step 2)
            // starts at x = 60, with its legs at 64 and 65.
            g.fillRect(f * 12 + 2 + f % 3, 18, 3, 6);
            g.fillRect(f * 12 + 7 - f % 3, 18, 3, 6);
            g.setColor(0x000000);
            // The eye moves right one pixel per turn row: at x offsets 4, 5 and 6 for rows 0, 1
            // and 2.
            g.fillRect(f * 12 + 4 + f / 3, 2, 2, 2);
        }
        return image;
    }

    /**
     * Undoes enterGame's flags and the timer poll count but leaves Game.screens as it is.
     */
    public static void clears() {
        instance = null;
        hud = new Overlay();
        mapItems = new Vector();
        itemList = null;
        inGame = false;
        Hud.locked = false;
        Timers.getMaxTimer().pollCount = 0;
    }
}
