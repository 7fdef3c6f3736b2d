/*
 * The scene shown while in game. Each update gives input to just one of the chat bar, an open item
 * list, the chat key or the base scene, in that priority; it then advances the ticker and centres
 * the camera on the own character. render draws back to front: the sky, then the map items and
 * character shifted by the camera, then the skill bar, HUD, ticker, item list and chat bar in
 * screen coordinates, resetting the canvas between layers. The instance is reused across messages
 * and dropped by clears.
 */
package b.com.zensanor.main;

import b.com.zensanor.core.Canvas;
import b.com.zensanor.core.ChatController;
import b.com.zensanor.core.ClientAccess;
import b.com.zensanor.core.ItemBuffer;
import b.com.zensanor.core.ItemList;
import b.com.zensanor.core.Layout;
import b.com.zensanor.core.MapItem;
import b.com.zensanor.core.Resources;
import b.com.zensanor.core.TextRenderer;
import b.com.zensanor.game.Service;
import b.com.zensanor.mod.CommandHandler.TimingOverlay;
import b.com.zensanor.mod.hud.Hud;
import b.com.zensanor.engine.Entry;
import b.com.zensanor.engine.Registry;
import b.com.zensanor.ui.BaseScene;
import b.com.zensanor.ui.Navigator;
import b.com.zensanor.ui.Ticker;

import java.util.Vector;

/**
 * The in-game screen: the map with its background items and the own character, the skill bar,
 * the stats, the timed notice, the item list and the chat bar.
 */
public final class GameScreen extends BaseScene {
    public static GameScreen instance;
    /** The map's background items, as the server last sent them. */
    public static Vector items = new Vector();

    /** The timed notice over the map; it removes itself when its count runs out. */
    public Ticker ticker;

    /** The server has sent the own character: the game screen replaces the login screen. */
    public static void enter() {
        Main.GameState.gameRunning = true;
        // The screen is built once and reused, so a later enter keeps its ticker.
        if (instance == null) {
            instance = new GameScreen();
            // Message 13 from the right soft key reaches onMessage, which opens the menu for any
            // id.
            instance.rightButton = new b.com.zensanor.core.Button(Resources.MENU, instance, 13, null);
        }
        Main.dismiss();
        Navigator.replaceAll(instance);
    }

    public void update() {
        ChatController chat = ChatController.getInstance();
        if (chat.active) {
            // The send button is polled with key 12; only if it does not fire is the close button
            // polled with key 13.
            if (!chat.sendButton.poll(12)) {
                chat.closeButton.poll(13);
            }
        } else if (Main.currentChat instanceof ItemList) {
            // The item list stays open while step returns true; false closes it.
            if (!ItemBuffer.step((ItemList) Main.currentChat)) {
                Main.currentChat = null;
            }
        } else if (Main.keys[12]) {
            // Key 12 is cleared so the prompt opens once per press.
            Main.keys[12] = false;
            chat.connection = Service.getInstance();
            chat.showMessage(Resources.PROMPT);
        } else {
            super.update();
        }
        if (ticker != null) {
            ticker.update();
        }
        ClientAccess me = ClientAccess.getLocal();
        // The camera keeps the character centred across and two thirds down: on a 240 by 320
        // screen, a character at 500, 400 gives xs 380 and ys 187.
        Layout.xs = me.x - Main.screenWidth / 2;
        Layout.ys = me.y - Main.screenHeight * 2 / 3;
    }

    /** The right soft key opens the game's menu. */
    public void onMessage(int id, Object data) {
        // Every id opens a new menu, so the menu does not keep its place between openings.
        new GameMenu().onEnter();
    }

    /** A letter opens the chat bar with it; while it is open, keys edit it. */
    public void onKey(int key) {
        ChatController chat = ChatController.getInstance();
        if (chat.active) {
            chat.update(key);
        } else if (key > 0 && Character.isLetter((char) key) && Main.currentChat == null) {
            chat.open(key, Service.getInstance(), Resources.PROMPT);
        }
    }

    public void render(Canvas c) {
        c.setColor(0x5fa8e8);
        c.fillRect(0, 0, Main.screenWidth, Main.screenHeight);
        // The world is shifted by the camera, so the point xs, ys lands at the screen's top left.
        c.translate(-Layout.xs, -Layout.ys);
        for (int i = 0; i < items.size(); i++) {
            ((MapItem) items.elementAt(i)).render(c);
        }
        ClientAccess me = ClientAccess.getLocal();
        me.draw(c, me.x, me.y, 1, me.visibleLines, true);
        c.reset();
        skills(c);
        Hud.draw(c);
        if (ticker != null) {
            c.reset();
            ticker.draw(c);
        }
        c.reset();
        if (Main.currentChat instanceof ItemList) {
            ((ItemList) Main.currentChat).draw(c);
            c.reset();
        }
        ChatController chat = ChatController.getInstance();
        chat.paint(c);
        // Soft keys are drawn only when nothing covers them.
        if (!chat.active && Main.currentChat == null) {
            super.render(c);
        }
    }

    /** The skill slots used since the start, each with its time since use while "hoiskill" is on. */
    private static void skills(Canvas c) {
        // The bar sits 22 pixels above the bottom margin, enough for its 20-pixel boxes.
        int y = Main.screenHeight - BaseScene.MARGIN - 22;
        for (int i = 0; i < TimingOverlay.slotUsed.length; i++) {
            Entry e = Registry.entries[i];
            // Slots never used are skipped, leaving gaps at their places on the bar.
            if (!TimingOverlay.slotUsed[i] || e == null) {
                continue;
            }
            // Boxes are 20 wide with a 2-pixel gap: slot 3 starts at x 70.
            int x = 4 + i * 22;
            TextRenderer.drawFrame(c, x, y, 20, 20, 0x303030, true);
            TextRenderer.labels.draw(c, String.valueOf(i), x + 10, y + 3, 2);
            // typeKey zeroes shownTime, so a slot just used shows no time until setDirty records a
            // later time.
            if (e.shownTime > e.startTime) {
                TimingOverlay.drawTiming(c, x, y, e.startTime, e.shownTime);
            }
        }
    }

    static void clears() {
        instance = null;
        items = new Vector();
    }
}
