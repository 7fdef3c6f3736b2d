/*
 * Base for stacked screens: processInput turns a soft-key press or tap into Button.fire and
 * records the button id in nextAction, and draw paints the three keys through BoxRenderer. The
 * lifecycle hooks chain: init calls onEnter, which shows the screen through ScreenManager, and
 * destroy calls onHide. Events from fired buttons arrive in onEvent and fall through to onMessage,
 * which subclasses override.
 */
package f.com.zensanor.ui;

import f.com.zensanor.main.Main;

/**
 * A screen on the ScreenManager's stack. Its soft keys: leftButton (left soft key), pendingMessage
 * (fire or the centre key) and rightButton (right soft key), each also fired by a tap.
 */
public abstract class BaseScreen implements Listener {
    public static int ITEM_HEIGHT = 20;
    public static int fontHeight = 14;
    public static int margin = 30;
    /** The id of the soft key used last; -1 once it has been acted on. */
    public static int nextAction = -1;

    public Message pendingMessage;
    public Button leftButton;
    public Button rightButton;
    public int lastIndex;

    /** A step of the screen, after its input; the manager runs processInput first. */
    public void update() {
    }

    public void processInput() {
        // Keys are tried left, centre, right, and the short-circuit stops at the first that fires,
        // so at most one key acts per step.
        if (fire(leftButton, 12) || fire(pendingMessage, 5)) {
            return;
        }
        fire(rightButton, 13);
    }

    private static boolean fire(Button b, int key) {
        if (b != null && (Main.pressed[key] || isShowing(b))) {
            // Clearing the key and the pointer stops the same press or tap from firing again on
            // the next step.
            Main.pressed[key] = false;
            Main.resetPointer();
            nextAction = b.id;
            b.fire();
            return true;
        }
        return false;
    }

    public void paint(Graphics g) {
        draw(g);
    }

    public void draw(Graphics g) {
        BoxRenderer.draw(g, leftButton, pendingMessage, rightButton);
    }

    public void onShow() {
    }

    public void onHide() {
    }

    public void onEnter() {
        ScreenManager.show(this);
    }

    public void init() {
        onEnter();
    }

    public void destroy() {
        onHide();
    }

    public void onKey(int key) {
    }

    public void onEvent(int id, Object data) {
        onMessage(id, data);
    }

    public void onMessage(int id, Object data) {
    }

    /** Whether the given soft key was tapped. */
    public static boolean isShowing(Object button) {
        // Anything that is not a Button, null included, counts as not tapped.
        return button instanceof Button && ((Button) button).tapped();
    }
}
