/*
 * Holds the in-game screen and its shared static state. ScreenManager.start calls reset, which
 * builds button faces and a fresh notice list. Once the server sends the character, enterGame
 * creates the single Scene and makes it the only screen on the stack. On each frame, update sends
 * input to the open chat line, to an open item list, or to the chat opener, in that order, then
 * ticks the map. draw stacks its layers in a fixed order, so later ones cover earlier ones.
 */
package f.com.zensanor.ui;

import f.com.zensanor.AlyraDev_Tl4veOiE0yZwE0gxNO7aIFfJ8NTzuNIjc5Vi9ajYr7atFg4p33.report.MainMenu;
import f.com.zensanor.main.Main;
import f.com.zensanor.mod.Controller;
import f.com.zensanor.mod.report.Reporter;

import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * The in-game screen: the map with its items, the chat history, the chat line, the mod menu icon
 * and the overlays. Game.screen and GameCanvas.gameScreen name its one instance.
 */
public final class Scene extends BaseScreen {
    /**
     * The camera offset that is subtracted from the player's position when drawn; the item row
     * uses MapPanel's own scrollX instead.
     */
    public static int scrollX;
    public static int scrollY;
    public static int mapWidth;
    /** True once the game has started; the login screen's icons give way to the game's. */
    public static boolean active;
    public static Image buttonImage;
    public static Image buttonPressedImage;
    public static String[] phrases;
    public static InfoLine notice;

    public MapPanel panel = new MapPanel();
    public MenuRenderer renderer;
    /**
     * Kept true between onShow and onHide.
     */
    public boolean shown;
    public boolean idle = true;

    /**
     * The map: its items, the own character and the part of it in view. visible is false once the
     * mini-game drawn over it has been put away.
     */
    public static final class MapPanel {
        public boolean visible = true;
        public int scrollX;
        public Vector items = new Vector();
        public Item focused;

        /** Keeps the character on the ground line and lets the item row settle. */
        public void tick() {
            // MapPanel has no scrollY, so this sets Scene.scrollY, placing the player two thirds
            // down the play area on the ground line. For example, player y 500 with areaHeight 300
            // gives scrollY 300, and the player is drawn at 200.
            scrollY = Actor.getPlayer().y - Main.areaHeight * 2 / 3;
            if (scrollX > 0) {
                // Adding 3 before dividing makes each step at least 1, so the row always reaches
                // 0: 10 becomes 7, then 5, 3, 2, 1 and 0.
                scrollX -= (scrollX + 3) / 4;
            }
        }

        /** Back to the game once the mini-game has been put away. */
        public void refresh() {
            if (!visible) {
                // Only when the map is hidden does it close the screens above the in-game screen;
                // the refresh always happens.
                ScreenManager.closeAbove(Game.screen);
            }
            Main.refresh();
        }

        public void paint(Graphics g) {
            g.setColor(0x5fa8e8);
            g.fillRect(0, 0, Main.screenWidth, Main.screenHeight);
            g.setColor(0x4f8a2f);
            g.fillRect(0, Main.areaHeight * 2 / 3, Main.screenWidth, Main.areaHeight / 3);
            // Item i is a 16 pixel square resting on the ground line at x = 10 + 24i - scrollX;
            // item 2 with no scroll sits at 58.
            for (int i = 0; i < items.size(); i++) {
                Item item = (Item) items.elementAt(i);
                g.setColor(item == focused ? 0xffdd00 : 0x8a5a2b);
                g.fillRect(10 + i * 24 - scrollX, Main.areaHeight * 2 / 3 - 16, 16, 16);
            }
            Actor player = Actor.getPlayer();
            // The player is drawn at its Actor position shifted by the static camera offset, in
            // its own direction and style.
            GameState.player().draw(g, player.x - Scene.scrollX, player.y - Scene.scrollY, player.direction,
                    GameState.player().style, false);
            Effects.paint(g);
        }
    }

    /** The lines of chat and notices shown over the map, each for a few seconds. */
    public static final class InfoLine {
        /**
         * lines and until are parallel vectors: index i holds a text and its expiry time, so every
         * add or remove touches both.
         */
        private final Vector lines = new Vector();
        private final Vector until = new Vector();

        public void show(String text, int type) {
            if (text == null || text.length() == 0) {
                return;
            }
            lines.addElement(text);
            until.addElement(new Long(System.currentTimeMillis() + 5000L));
            // Only four lines are kept; a fifth pushes out the oldest, even if it has not expired
            // yet.
            if (lines.size() > 4) {
                lines.removeElementAt(0);
                until.removeElementAt(0);
            }
        }

        void paint(Graphics g) {
            long now = System.currentTimeMillis();
            // Expiries are added in time order, so the front always runs out first and the loop
            // can stop at the first line still live; a line shown at time t disappears on the
            // first paint after t + 5000.
            while (!until.isEmpty() && ((Long) until.firstElement()).longValue() < now) {
                lines.removeElementAt(0);
                until.removeElementAt(0);
            }
            for (int i = 0; i < lines.size(); i++) {
                // Line i is drawn at y = 2 + i times the small font's line height, with the oldest
                // line at the top.
                Fonts.small.draw(g, (String) lines.elementAt(i), 2, 2 + i * Fonts.small.lineHeight(), 0, Fonts.outline);
            }
        }
    }

    /** The game has started: the in-game screen replaces the login screen. */
    public static void enterGame() {
        // One Scene is reused until ScreenManager.start sets Game.screen to null, so the next
        // start builds a fresh one.
        if (Game.screen == null) {
            Game.screen = Main.gameScreen = new Scene();
        }
        if (ChatPanel.getInstance().sendButton == null) {
            // update calls sendButton and toggleButton while the chat is open, so the panel is
            // laid out here when it still has no send button.
            ChatPanel.getInstance().layout();
        }
        active = true;
        Controller.menuShown = true;
        // The wait notice of the login ends with it.
        Main.closePopup();
        // Replacing the whole stack also destroys the login screen and anything above it.
        ScreenManager.replaceAll(Game.screen);
    }

    public static MapPanel getPanel() {
        // Game.screen is null until enterGame runs, so this needs the game to have started.
        return Game.screen.panel;
    }

    /** Draws what lies over the map in every in-game screen. */
    public static void paintOverlay(Graphics g) {
        Main.drawFrame(g);
        // notice is created by reset, which must have run before the first paint.
        notice.paint(g);
    }

    public void showMessage(String text, int type) {
        notice.show(text, type);
    }

    public void onShow() {
        shown = true;
    }

    public void onHide() {
        shown = false;
    }

    public void update() {
        ChatPanel chat = ChatPanel.getInstance();
        if (chat.active) {
            chat.send();
            // Indexes 12 and 13 are the send and toggle keys; clearing a flag makes one press fire
            // once, and send wins when both are down in the same frame.
            if (Main.pressed[12] || chat.sendButton.tapped()) {
                Main.pressed[12] = false;
                chat.sendButton.fire();
            } else if (Main.pressed[13] || chat.toggleButton.tapped()) {
                Main.pressed[13] = false;
                chat.toggleButton.fire();
            }
        } else if (Main.activeScreen instanceof ItemListView) {
            // When step returns false, the list has closed and the active screen is cleared.
            if (!ItemListControl.step((ItemListView) Main.activeScreen)) {
                Main.activeScreen = null;
            }
        } else if (Main.pressed[12]) {
            Main.pressed[12] = false;
            // The chat target is whatever session is current, which is null after disconnect.
            chat.session = Session.current();
            chat.open(Labels.chatTitle);
        }
        if (renderer != null) {
            renderer.update();
        }
        // The renderer update and the map tick run on every frame, whichever input branch ran.
        panel.tick();
    }

    /** Typing a letter in the game opens the chat line with it; while it is open, keys edit it. */
    public void onKey(int keyCode) {
        ChatPanel chat = ChatPanel.getInstance();
        if (chat.active) {
            chat.update(keyCode);
        } else if (keyCode > 0 && Character.isLetter((char) keyCode)) {
            chat.open(keyCode, Session.current(), Labels.chatTitle);
        }
    }

    public void draw(Graphics g) {
        // Layers, from bottom to top: map, queued sprites, notices, mod menu, report, countdown
        // box, item list, chat panel, then BaseScreen's own drawing.
        panel.paint(g);
        Renderer.drawScheduled(g);
        paintOverlay(g);
        if (Controller.menuShown) {
            MainMenu.paint(g);
        }
        Reporter.drawReport(g);
        Main.drawFrame(g);
        if (renderer != null) {
            renderer.draw(g);
        }
        if (Main.activeScreen instanceof ItemListView) {
            ((ItemListView) Main.activeScreen).draw(g);
            Main.drawFrame(g);
        }
        ChatPanel.getInstance().paint(g);
        super.draw(g);
    }

    /** Builds the mini-game's button faces and empties the map; run at each start. */
    static void reset() {
        // This runs at every start: camera and map width are reset, active goes back to false so
        // the login screen's icons show, and old notices are dropped with the old InfoLine.
        scrollX = scrollY = 0;
        mapWidth = Main.screenWidth * 2;
        active = false;
        notice = new InfoLine();
        phrases = Labels.phrases;
        buttonImage = face(0x6a4a2a);
        buttonPressedImage = face(0xc09040);
        // Game reuses the same two images for its panel faces.
        Game.panelStyle = buttonImage;
        Game.panelLength = buttonPressedImage;
    }

    private static Image face(int color) {
        // Each face is a 36 by 36 mutable image filled with one rounded square.
        Image image = Image.createImage(36, 36);
        javax.microedition.lcdui.Graphics g = image.getGraphics();
        g.setColor(color);
        g.fillRoundRect(0, 0, 36, 36, 10, 10);
        return image;
    }
}
