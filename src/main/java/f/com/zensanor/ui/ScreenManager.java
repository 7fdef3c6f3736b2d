/*
 * Keeps a stack of BaseScreen objects in a Vector, with one manager stored in the static screen
 * field by start. Only the top screen receives input, update and paint calls. Every push or pop
 * goes through changed, which keeps Main.activeScreen in step with the stack. All static methods
 * need start to have run first.
 */
package f.com.zensanor.ui;

import f.com.zensanor.main.Main;

import java.util.Vector;

/** The stack of screens: the bottom one is the login or the in-game screen, the top one runs. */
public final class ScreenManager {
    public static ScreenManager screen;

    private final Vector stack = new Vector();

    /** Empties the stack and shows the login screen. */
    public static void start() {
        screen = new ScreenManager();
        Main.activeScreen = null;
        Game.screen = Main.gameScreen = null;
        Scene.reset();
        show(new LoginScreen());
    }

    public static BaseScreen top() {
        // An empty stack gives null, and update, paint and onKey then do nothing.
        return screen.stack.isEmpty() ? null : (BaseScreen) screen.stack.lastElement();
    }

    /** The screen under the top one, which a popup screen draws beneath itself. */
    public static BaseScreen getPopup() {
        int n = screen.stack.size();
        // With a single screen, that screen itself is returned.
        return (BaseScreen) screen.stack.elementAt(n > 1 ? n - 2 : 0);
    }

    public static void show(BaseScreen s) {
        if (top() == s) {
            return;
        }
        // Removing before adding moves a screen that is already lower down to the top, so no
        // screen appears twice.
        screen.stack.removeElement(s);
        screen.stack.addElement(s);
        changed();
        s.onShow();
    }

    /** Puts s alone on the stack. */
    public static void replaceAll(BaseScreen s) {
        while (!screen.stack.isEmpty()) {
            // Each destroy pops one screen, calls its destroy and shows the new top again.
            screen.destroy();
        }
        show(s);
    }

    /** Closes the top screen; the one beneath runs again. */
    public void destroy() {
        BaseScreen s = top();
        if (s == null) {
            return;
        }
        s.destroy();
        stack.removeElement(s);
        changed();
        if (top() != null) {
            // The screen that becomes the top gets onShow again, so screens must accept repeated
            // onShow calls.
            top().onShow();
        }
    }

    /** Closes every screen above s. */
    public static void closeAbove(BaseScreen s) {
        // This stops when s is on top, when s is not on the stack, or when one screen is left, so
        // it never empties the stack.
        while (screen.stack.size() > 1 && top() != s && screen.stack.contains(s)) {
            screen.destroy();
        }
    }

    /** Leaves the top screen for the given one; the menu screen is the one under it. */
    public static void back(int target) {
        // Only MENU_SCREEN is handled: the top screen is closed when one lies beneath it, and any
        // other target does nothing.
        if (target == Labels.MENU_SCREEN && screen.stack.size() > 1) {
            screen.destroy();
        }
    }

    private static void changed() {
        // The item list is no screen of the stack; it stays the active one until it closes.
        Main.activeScreen = screen.stack.size() > 1 ? top() : Main.activeScreen instanceof BaseScreen ? null : Main.activeScreen;
    }

    public static void update() {
        BaseScreen s = top();
        if (s != null) {
            // Input is processed before the state update in the same frame.
            s.processInput();
            s.update();
        }
    }

    public static void paint(Graphics g) {
        BaseScreen s = top();
        if (s != null) {
            s.paint(g);
        }
    }

    public static void onKey(int key) {
        BaseScreen s = top();
        if (s != null) {
            s.onKey(key);
        }
    }
}
