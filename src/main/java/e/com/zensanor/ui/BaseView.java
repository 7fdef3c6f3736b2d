/*
 * Groups a notice's three buttons, draws them, and fires them through BaseMenu.fire, so at most
 * one fires per step: top first, then left, then right.
 */
package e.com.zensanor.ui;

/** A notice's three keys: top the left soft key, left the centre one, right the right one. */
public abstract class BaseView {
    public Button top;
    public Button left;
    public Button right;

    public void draw(Canvas g) {
        Painter2.draw(g, top, left, right);
    }

    public void update() {
        if (BaseMenu.fire(top, 12) || BaseMenu.fire(left, 5)) {
            return;
        }
        BaseMenu.fire(right, 13);
    }
}
