/*
 * Keeps a stack of BaseMenu screens and forwards input, update, paint and key events to the top
 * one only. Showing a screen moves it to the top and calls onStart; every removal goes through
 * Screens.pop, which hides the old top and restarts the one beneath. replaceAll and closeToGame
 * unwind the stack one pop at a time.
 */
package e.com.zensanor.ui;

import e.com.zensanor.main.Main;

/** The stack of screens: the bottom one is the login or the in-game screen, the top one runs. */
public final class ScreenManager {
    public static Screens stack = new Screens();

    /** The stack; closing the top screen hides it and starts the one beneath again. */
    public static final class Screens extends java.util.Stack {
        /**
         * Every pop runs through here, so hide and onStart always follow; popping an empty stack
         * throws EmptyStackException, which is why callers check size first.
         */
        public synchronized Object pop() {
            BaseMenu top = (BaseMenu) super.pop();
            top.hide();
            if (!isEmpty()) {
                ((BaseMenu) peek()).onStart();
            }
            return top;
        }
    }

    /** Empties the stack and shows the login screen. */
    public static void start() {
        stack = new Screens();
        Main.session = null;
        Game.scene = null;
        show(new LoginScreen());
    }

    public static BaseMenu top() {
        return stack.isEmpty() ? null : (BaseMenu) stack.peek();
    }

    /** The screen under the top one, which a screen over it draws beneath itself. */
    public static BaseMenu getRenderer() {
        int n = stack.size();
        // With one screen this returns that same screen, and on an empty stack elementAt(0)
        // throws.
        return (BaseMenu) stack.elementAt(n > 1 ? n - 2 : 0);
    }

    public static void show(BaseMenu s) {
        if (top() == s) {
            return;
        }
        // Removing first keeps a screen from being on the stack twice: showing one that sits lower
        // lifts it, and the screen it covers is not hidden.
        stack.removeElement(s);
        stack.push(s);
        s.onStart();
    }

    /** Puts s alone on the stack. */
    public static void replaceAll(BaseMenu s) {
        // Each pop runs onStart on the screen beneath, so every lower screen is briefly restarted
        // while the stack drains.
        while (!stack.isEmpty()) {
            stack.pop();
        }
        show(s);
    }

    /** Closes every screen above the in-game one. */
    public static void closeToGame() {
        while (stack.size() > 1 && top() != Game.scene) {
            stack.pop();
        }
    }

    /** Closes the top screen, unless it is the last. */
    public static void back() {
        if (stack.size() > 1) {
            stack.pop();
        }
    }

    /** A screen or a list is over the map. */
    public static boolean covered() {
        return stack.size() > 1 || Main.session != null;
    }

    /** The top screen's input, while nothing over it holds the input. */
    public static void input() {
        BaseMenu s = top();
        if (s != null) {
            s.moveSelection();
        }
    }

    /** A step of the top screen, every step. */
    public static void update() {
        BaseMenu s = top();
        if (s != null) {
            s.update();
        }
    }

    public static void paint(Canvas g) {
        BaseMenu s = top();
        if (s != null) {
            s.paint(g);
        }
    }

    public static void onKey(int key) {
        BaseMenu s = top();
        if (s != null) {
            s.keyPressed(key);
        }
    }
}
