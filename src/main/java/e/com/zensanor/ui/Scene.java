/*
 * Runs the in-game screen. Each update ages the chat lines, centres a screen-sized view rectangle
 * on the own character and steps the marker. moveSelection gives input to the open chat window
 * first, then to an item list held in Main.session, and otherwise lets key 12 open chat. paint
 * draws back to front: sky and ground, map items in map coordinates, the character and marker,
 * timer slots, chat lines, overlays, the item list and the chat window.
 */
package e.com.zensanor.ui;

import e.com.zensanor.common.TimerEntry;
import e.com.zensanor.common.Timers;
import e.com.zensanor.game.overlay.MainMenu;
import e.com.zensanor.game.overlay.TimedOverlay;
import e.com.zensanor.main.Main;
import e.com.zensanor.mod.ui.StatusPanel;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The in-game screen: the map with its background items and the own character, the chat history,
 * the chat window, the item list, the countdown box, the mod menu icon and the overlays.
 */
public final class Scene extends BaseMenu {
    /** The chat history lines are hidden while a bubble covers them. */
    public boolean chatMode;
    public boolean visible = true;
    public final Lines list = new Lines();
    /** The map's background items, as the server sent them last. */
    public Vector items = new Vector();
    /** The animated marker over the own character. */
    public final Indicator marker = new Indicator();
    private final DrawTarget markerCells = new DrawTarget(6);

    /** The lines of chat and notices shown over the map, each for its life in steps. */
    public static final class Lines {
        public int index;
        public Vector items = new Vector();
        public ItemEntry current;
    }

    public Scene() {
        marker.index = marker.lookup(90);
        marker.visible = true;
    }

    /** The game has started: the in-game screen replaces the login screen. */
    public static void enterGame() {
        // An existing scene is reused; ScreenManager.start clears Game.scene, so a new login
        // builds a fresh one.
        if (Game.scene == null) {
            Game.scene = new Scene();
        }
        UiManager.mainMenuMode = true;
        TimedOverlay.overlayShown = true;
        // The wait notice of the login ends with it.
        Main.onExpired();
        ScreenManager.replaceAll(Game.scene);
    }

    /** Type 1 holds its line until a bubble lets it go; type 0 shows it a few seconds. */
    public void addLine(String text, int type) {
        // Life counts update steps, and each update takes one off; 10000000 lasts so long that
        // such a line in effect leaves only by being pushed out or removed elsewhere.
        ItemEntry entry = new ItemEntry(text, type == 1 ? 10000000 : 100);
        list.items.addElement(entry);
        list.current = entry;
        // Only the four newest lines are kept: a fifth drops the oldest, whatever life it has
        // left.
        if (list.items.size() > 4) {
            list.items.removeElementAt(0);
        }
    }

    // MAP_ITEMS: short count, then per item: short type, int x, int y, byte layout.
    public static void readMapItems(DataInputStream in) throws IOException {
        int count = in.readShort();
        Vector items = new Vector(count);
        for (int i = 0; i < count; i++) {
            NewsBanner item = new NewsBanner();
            item.keyCode = in.readShort();
            item.itemX = in.readInt();
            item.itemY = in.readInt();
            item.layoutMode = in.readByte();
            String key = String.valueOf(item.keyCode);
            // No image file holds the items, so each kind gets a block of its own, made once.
            if (!NewsBanner.containsNewsKey(key)) {
                NewsBanner.imageCache.put(key, block(item.keyCode));
                NewsBanner.newsKeys.addElement(key);
            }
            items.addElement(item);
        }
        // The whole message is parsed and its images cached even with no scene, but the item list
        // is kept only when a scene exists to take it.
        if (Game.scene != null) {
            Game.scene.items = items;
        }
    }

    private static Image block(int kind) {
        // Size depends on the kind: kind 5 gives 16 + 1*8 = 24 wide and 16 + 2*8 = 32 high.
        Image image = Image.createImage(16 + kind % 4 * 8, 16 + kind % 3 * 8);
        Graphics g = image.getGraphics();
        // The multiply spreads the kind over the colour bits; masking with 0xbfbfbf and OR-ing
        // 0x404040 keeps every channel between 0x40 and 0xff, so no block is near black.
        g.setColor(0x404040 | (kind * 0x9e3779b1 >>> 8 & 0xbfbfbf));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        return image;
    }

    public void moveSelection() {
        ChatWindow chat = ChatWindow.getInstance();
        // The open chat window takes all input first, and submit runs every step before the soft
        // keys are checked.
        if (chat.open) {
            chat.submit();
            // Key flags 12 and 13 mirror the send and close buttons; each flag is cleared and the
            // touch consumed before perform, so one press acts once.
            if (Main.keysPressed[12] || chat.sendButton.tapped()) {
                Main.keysPressed[12] = false;
                Main.consumeTouch();
                chat.sendButton.perform();
            } else if (Main.keysPressed[13] || chat.closeButton.tapped()) {
                Main.keysPressed[13] = false;
                Main.consumeTouch();
                chat.closeButton.perform();
            }
        } else if (Main.session instanceof ItemMenu) {
            if (!step((ItemMenu) Main.session)) {
                Main.session = null;
            }
        } else if (Main.keysPressed[12]) {
            Main.keysPressed[12] = false;
            chat.target = Service.current();
            chat.show("");
        }
    }

    public void update() {
        NewsTicker ticker = Game.getInstance().newsTicker;
        if (ticker != null) {
            ticker.update();
        }
        for (int i = list.items.size() - 1; i >= 0; i--) {
            ItemEntry line = (ItemEntry) list.items.elementAt(i);
            if (--line.life <= 0) {
                list.items.removeElementAt(i);
            }
        }
        AppSettings me = AppSettings.getCurrent();
        // The view is screen-sized and placed so the character sits at the middle, two thirds
        // down: at 300,400 on a 240x320 screen it starts at 180,187.
        panel.rectWidth = Main.screenWidth;
        panel.rectHeight = Main.screenHeight;
        panel.rectX = me.x - Main.screenWidth / 2;
        panel.rectY = me.y - Main.screenHeight * 2 / 3;
        marker.x = Main.screenWidth / 2;
        marker.y = Main.screenHeight * 2 / 3 - 40;
        marker.update();
    }

    /**
     * One step of the item list: row choice by keys 2/8 or a tap, select and close by the soft keys
     * or a tap, and the slide of the box from slideX towards slideTarget. False once it has slid out.
     */
    private static boolean step(ItemMenu menu) {
        // ItemMenu.items is static and may be null; the row list is then skipped, and only keys
        // move the choice.
        ItemVector rows = ItemMenu.items;
        int last = menu.itemCount - 1;
        if (rows != null) {
            rows.scroll();
            // A tap outside 0..last is ignored, and the tap is cleared either way so it acts on
            // this step only.
            if (rows.tapped >= 0 && rows.tapped <= last) {
                menu.selectedIndex = rows.tapped;
            }
            rows.tapped = -1;
        }
        boolean moved = true;
        if (take(2)) {
            menu.selectedIndex--;
        } else if (take(8)) {
            menu.selectedIndex++;
        } else {
            moved = false;
        }
        // onMessage reads the item at selectedIndex, so it must stay a row; -1 when there is none.
        menu.selectedIndex = Math.max(Math.min(menu.selectedIndex, last), last < 0 ? -1 : 0);
        if (rows != null) {
            if (moved && menu.selectedIndex >= 0) {
                rows.show(menu.selectedIndex);
            }
            rows.advance();
        }
        // Select wins when both are signalled in one step, and the close flag is then left set for
        // the next step.
        if (take(12) || menu.selectButton.tapped()) {
            Main.consumeTouch();
            menu.selectButton.perform();
        } else if (take(13) || menu.closeButton.tapped()) {
            Main.consumeTouch();
            menu.closeButton.perform();
        }
        int gap = menu.slideTarget - menu.slideX;
        // The remaining gap is halved each step and snapped once under 2 pixels: a gap of 40
        // shrinks 20, 10, 5, 3, 2, 1, then 0.
        menu.slideX += (gap > -2 && gap < 2) ? gap : gap / 2;
        // Both buttons set slideTarget to the box's right edge: the box slides out to the left.
        return !(menu.slideTarget == menu.baseX + menu.boxWidth && menu.slideX == menu.slideTarget);
    }

    private static boolean take(int key) {
        if (Main.keysPressed[key]) {
            Main.keysPressed[key] = false;
            return true;
        }
        return false;
    }

    /** Typing a letter in the game opens the chat window with it; while it is open, keys edit it. */
    public void keyPressed(int keyCode) {
        ChatWindow chat = ChatWindow.getInstance();
        if (chat.open) {
            chat.update(keyCode);
        } else if (keyCode > 0 && Character.isLetter((char) keyCode) && Main.session == null) {
            chat.open(keyCode, Service.current(), "");
        }
    }

    public void paint(Canvas g) {
        g.setColor(0x5fa8e8);
        g.fillRect(0, 0, Main.screenWidth, Main.screenHeight);
        g.setColor(0x4f8a2f);
        g.fillRect(0, Main.screenHeight * 2 / 3, Main.screenWidth, Main.screenHeight / 3);
        // The items are drawn in map coordinates inside this translate and clip, and
        // Main.resetClip is called before the character is drawn at screen positions.
        g.translate(-panel.rectX, -panel.rectY);
        g.setClip(panel.rectX, panel.rectY, panel.rectWidth, panel.rectHeight);
        for (int i = 0; i < items.size(); i++) {
            ((NewsBanner) items.elementAt(i)).draw(g);
        }
        Main.resetClip(g);
        AppSettings me = AppSettings.getCurrent();
        me.drawCharacter(g, Main.screenWidth / 2, Main.screenHeight * 2 / 3, 1, me.appearance, false);
        marker.draw(g, markerCells, 0, true);
        paintSlots(g);
        if (visible) {
            for (int i = 0; i < list.items.size(); i++) {
                Fonts.normal.draw(g, ((ItemEntry) list.items.elementAt(i)).text, 2, 2 + i * Fonts.normal.lineHeight(), 0);
            }
        }
        MainMenu.render(g);
        StatusPanel.drawInfo(g);
        Main.resetClip(g);
        NewsTicker ticker = Game.getInstance().newsTicker;
        if (ticker != null) {
            ticker.draw(g);
        }
        Main.resetClip(g);
        if (Main.session instanceof ItemMenu) {
            ((ItemMenu) Main.session).draw(g);
            Main.resetClip(g);
        }
        ChatWindow.getInstance().draw(g);
        super.paint(g);
    }

    /** The key slots along the bottom, each with the time since its key was last sent. */
    private static void paintSlots(Canvas g) {
        // Each slot gets an equal share of the width: 240 pixels over 4 entries gives 60-pixel
        // cells, filled 58 wide with a 1-pixel gap on each side.
        int cell = Main.screenWidth / Timers.entries.length;
        int bottom = Main.screenHeight - BaseMenu.barHeight - 2;
        for (int i = 0; i < Timers.entries.length; i++) {
            TimerEntry entry = Timers.entries[i];
            // A slot shows only when TimedOverlay.slots marks it and its entry is unfinished;
            // while slots is null, no slot shows.
            if (TimedOverlay.slots != null && TimedOverlay.slots[i] && !entry.finished) {
                g.setColor(0x202020);
                g.fillRect(i * cell + 1, bottom - 18, cell - 2, 18);
                TimedOverlay.drawTimer(g, i * cell + cell / 2, bottom, entry.start, (int) Timers.now());
            }
        }
    }

    public void onStart() {
        Main.refresh();
    }
}
