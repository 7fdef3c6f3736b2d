/*
 * Holds the stack of screens as a Vector, with the last element on top. Every removal goes through
 * pop, so each screen gets onHide once when it leaves, and show gives onShow once when it arrives.
 * getScreen reads the stack directly to find the screen under the top one, and clears discards the
 * whole stack object without calling any hooks.
 */
package d.com.zensanor.ui;

import d.com.zensanor.core.BaseScreen;

import java.util.Vector;

/** The stack of screens: the bottom one is the login or the in-game screen, the top one runs. */
public final class Game {
    public static Screens screens = new Screens();

    public static final class Screens {
        private final Vector stack = new Vector();

        public BaseScreen top() {
            // An empty stack returns null rather than throwing.
            return stack.isEmpty() ? null : (BaseScreen) stack.lastElement();
        }

        public int size() {
            return stack.size();
        }

        /** Puts s on top; a screen already on the stack comes back by closing those above it. */
        public void show(BaseScreen s) {
            // Showing a screen that is already present does not call onShow again and never
            // creates a duplicate entry.
            if (stack.contains(s)) {
                closeAbove(s);
                return;
            }
            stack.addElement(s);
            s.onShow();
        }

        public void pop() {
            BaseScreen s = top();
            if (s != null) {
                // Since show never adds duplicates, this removes exactly the top entry; onHide
                // runs only after the screen is off the stack.
                stack.removeElement(s);
                s.onHide();
            }
        }

        public void closeAbove(BaseScreen s) {
            // Stops at once if s is not on the stack, so it never empties the stack looking for a
            // missing screen.
            while (stack.contains(s) && top() != s) {
                pop();
            }
        }

        /** Puts s alone on the stack. */
        public void replaceAll(BaseScreen s) {
            // Each old screen gets onHide, topmost first, before s gets onShow.
            clear();
            show(s);
        }

        public void clear() {
            while (!stack.isEmpty()) {
                pop();
            }
        }
    }

    /** The screen under the top one, which a dialog screen draws and runs beneath itself. */
    public static BaseScreen getScreen() {
        int n = screens.stack.size();
        // Needs at least one screen on the stack. With three screens it returns index 1; with a
        // single screen it returns that screen itself.
        return (BaseScreen) screens.stack.elementAt(n > 1 ? n - 2 : 0);
    }

    public static void clears() {
        // The old stack is dropped without calling onHide on any of its screens.
        screens = new Screens();
    }
}
