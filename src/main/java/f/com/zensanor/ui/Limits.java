/*
 * Base for dialogs with up to three soft keys. paint() hands the keys to BoxRenderer. tick(), run
 * each step, fires at most one of them, from key 12, 5 or 13 or from a tap. Subclasses fill first,
 * second and third; a null slot is skipped.
 */
package f.com.zensanor.ui;

import f.com.zensanor.main.Main;

/** A dialog with up to three soft keys: first on the left, second in the centre, third on the right. */
public abstract class Limits {
    public Button first;
    public Button second;
    public Button third;

    public void paint(Graphics g) {
        BoxRenderer.draw(g, first, second, third);
    }

    /** Fires the soft key whose key was pressed or which was tapped. */
    public void tick() {
        Button hit = null;
        // Checked left to right, stopping at the first hit, so one step fires one key; the keys of
        // later slots stay pressed for the next step.
        if (first != null && (take(12) || BaseScreen.isShowing(first))) {
            hit = first;
        } else if (second != null && (take(5) || BaseScreen.isShowing(second))) {
            hit = second;
        } else if (third != null && (take(13) || BaseScreen.isShowing(third))) {
            hit = third;
        }
        if (hit != null) {
            // The key or tap is used up here, so nothing under the dialog acts on it too.
            BaseScreen.nextAction = -1;
            Main.resetPointer();
            hit.fire();
        }
    }

    private static boolean take(int key) {
        if (Main.pressed[key]) {
            Main.pressed[key] = false;
            return true;
        }
        return false;
    }
}
