/*
 * Keeps screens on a Vector used as a stack: index 0 is the login screen or the game, and the last
 * element is the top. Main.server points at the panel above the bottom that takes input, or at an
 * ItemPanel. start has to run first, because every static method reads view. Each frame, update
 * sends input to a shown item list if there is one, otherwise to the top screen. paint draws the
 * top screen, plus the screen beneath when a dialog is on top, and then the item list.
 */
package c.com.zensanor.ui;

import c.com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg.Defaults;
import c.com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg.TickerBanner;
import c.com.zensanor.app.tasks.ConfigScreen;
import c.com.zensanor.app.tasks.MenuScreen;
import c.com.zensanor.client.Scroller.CooldownTimers;
import c.com.zensanor.client.hud.InfoPanel;
import c.com.zensanor.core.BasePanel;
import c.com.zensanor.core.ChatButton;
import c.com.zensanor.core.ChatWindow;
import c.com.zensanor.core.Graphics;
import c.com.zensanor.core.ItemPanel;
import c.com.zensanor.core.GameFont;
import c.com.zensanor.core.ItemVector;
import c.com.zensanor.core.Layout;
import c.com.zensanor.core.MapItem;
import c.com.zensanor.effects.ParticleSystem;
import c.com.zensanor.engine.Banks;
import c.com.zensanor.main.Main;
import c.com.zensanor.tools.CommandExecutor;

import java.util.Vector;

/**
 * The stack of screens: the bottom one is the login screen or the game, the top one runs; the
 * item list the server sends runs over them while it is shown.
 */
public final class Scene {
    public static Scene view;
    /** The map's background items, as the server last sent them. */
    public static Vector mapItems;

    private final Vector stack = new Vector();

    /** Empties the stack and shows the login screen. */
    public static void start() {
        view = new Scene();
        mapItems = new Vector();
        view.stack.addElement(new Login());
        // Null here, and after closes, means no panel sits above the bottom screen.
        Main.server = null;
    }

    /** The game replaces the login screen. */
    public static void enterGame() {
        // Swaps only index 0, so screens already above it stay open.
        view.stack.setElementAt(new Play(), 0);
    }

    public static BasePanel top() {
        return (BasePanel) view.stack.lastElement();
    }

    /** The screen under the top one, which a dialog draws beneath itself. */
    public static BasePanel getPanel() {
        int n = view.stack.size();
        // With three screens this gives index 1; with one screen it gives the bottom itself.
        return (BasePanel) view.stack.elementAt(n > 1 ? n - 2 : 0);
    }

    public static void show(BasePanel panel) {
        // A panel already on the stack moves to the top instead of appearing twice.
        if (top() != panel) {
            view.stack.removeElement(panel);
            view.stack.addElement(panel);
        }
        Main.server = panel;
    }

    /** Closes the top screen; the one beneath runs again. */
    public void close() {
        // The bottom screen is never removed, and onLeave runs after the removal.
        if (stack.size() > 1) {
            BasePanel panel = top();
            stack.removeElement(panel);
            panel.onLeave();
        }
        Main.server = stack.size() > 1 ? top() : null;
    }

    /** Closes every screen over the game and the item list. */
    public static void closeAll() {
        while (view.stack.size() > 1) {
            view.close();
        }
        // Needed when the loop does not run: an ItemPanel left in Main.server is cleared here as
        // well.
        Main.server = null;
    }

    public static void update(int[] typed) {
        if (Main.server instanceof ItemPanel) {
            // Once step returns false the list closes; keys typed this frame are dropped either
            // way.
            if (!ItemVector.step((ItemPanel) Main.server)) {
                Main.server = null;
            }
            return;
        }
        BasePanel panel = top();
        // Keys reach only the top screen, all before its update runs.
        for (int i = 0; i < typed.length; i++) {
            panel.handleKey(typed[i]);
        }
        panel.update();
    }

    public static void paint(Graphics g) {
        g.reset();
        int n = view.stack.size();
        // A dialog draws the screen under it itself.
        BasePanel bottom = (BasePanel) view.stack.elementAt(n > 1 && top() instanceof ChatMenu ? n - 2 : n - 1);
        for (int i = view.stack.indexOf(bottom); i < n; i++) {
            ((BasePanel) view.stack.elementAt(i)).paint(g);
            // Reset after each screen, so state one screen leaves on g does not reach the next.
            g.reset();
        }
        if (Main.server instanceof ItemPanel) {
            ((ItemPanel) Main.server).paint(g);
            g.reset();
        }
    }

    /** The login screen: fireworks, the connection's state and the IP config icon. */
    static final class Login extends BasePanel {
        public void paint(Graphics g) {
            g.setColor(0x101830);
            g.fillRect(0, 0, Main.screenWidth, Main.screenHeight);
            ParticleSystem.render(g);
            // Resets after the particles so their drawing state does not reach the text.
            g.reset();
            GameFont.bold.drawText(g, "Đang kết nối...", Main.screenWidth / 2, Main.screenHeight - 40, 2, 0xffffff);
            ConfigScreen.paint(g);
        }
    }

    /**
     * The game: the map with its items and the own character, the stats overlay, the skill timers,
     * the messages, the mod menu icon, the news ticker and the chat line.
     */
    static final class Play extends BasePanel {
        public void update() {
            ChatWindow chat = ChatWindow.getInstance();
            // While the chat line is open, only its send and delete buttons fire, in the left and
            // right positions.
            if (chat.open) {
                ChatButton.fireKeys(chat.sendButton, null, chat.deleteButton);
            } else if (Main.keys[12]) {
                // An empty chat line; fire on it opens the phone's editor.
                chat.pane = CommandExecutor.getInstance();
                chat.show("");
            }
        }

        public void handleKey(int keyCode) {
            ChatWindow chat = ChatWindow.getInstance();
            if (chat.open) {
                chat.update(keyCode);
            } else if (keyCode > 0 && Character.isLetter((char) keyCode)) {
                chat.open(keyCode, CommandExecutor.getInstance(), "");
            }
        }

        public void paint(Graphics g) {
            g.setColor(0x5fa8e8);
            g.fillRect(0, 0, Main.screenWidth, Main.screenHeight);
            g.setColor(0x4f8a2f);
            // The ground fills the lower third: on a 300-pixel screen it starts at 200 and is 100
            // high.
            g.fillRect(0, Main.screenHeight * 2 / 3, Main.screenWidth, Main.screenHeight / 3);
            // Map items draw shifted by Layout.xs and Layout.ys; the reset after them puts the
            // overlays back in screen coordinates.
            g.translate(-Layout.xs, -Layout.ys);
            for (int i = 0; i < mapItems.size(); i++) {
                ((MapItem) mapItems.elementAt(i)).draw(g);
            }
            g.reset();
            InfoPanel.drawInfo(g);
            for (int i = 0; i < Banks.slots.length; i++) {
                // A timer shows only when timers run, a skill command has set the slot's flag, and
                // its bank slot is loaded.
                if (CooldownTimers.running && CooldownTimers.flags[i] && Banks.slots[i].loaded) {
                    // Timers sit 23 pixels apart starting at x 4: slot 2 is at x 50, 40 pixels
                    // above the bottom.
                    CooldownTimers.draw(g, 4 + i * 23, Main.screenHeight - 40, Banks.slots[i].start, Main.now());
                }
            }
            c.com.zensanor.game.Game.output.paint(g);
            MenuScreen.render(g);
            TickerBanner ticker = Defaults.getGame().drawer;
            if (ticker != null) {
                ticker.draw(g);
                g.reset();
            }
            ChatWindow.getInstance().paint(g);
        }
    }
}
