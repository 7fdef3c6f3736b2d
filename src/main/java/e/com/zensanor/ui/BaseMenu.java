/*
 * Screens on the ScreenManager's stack share this base: layout pushes one, moveSelection polls its
 * three soft keys each step, paint draws them through Painter2, and hide runs onStop. BaseView
 * also uses fire, so screens and notices answer keys and taps by the same rules.
 */
package e.com.zensanor.ui;

import e.com.zensanor.main.Main;

/**
 * A screen on the ScreenManager's stack. Its soft keys: downButton (left soft key), pendingTask
 * (fire or the centre key) and upButton (right soft key), each also fired by a tap.
 */
public abstract class BaseMenu {
    public static int barHeight = 30;
    public static int spacing = 14;
    public static int fontHeight = 20;

    public Task pendingTask;
    public ArrowButton downButton;
    public ArrowButton upButton;
    /** The field that holds the focus. */
    public int pickedIndex;

    /** Shows the screen: it goes on top of the stack. */
    public void layout() {
        ScreenManager.show(this);
    }

    /** The step's input: the soft keys by key or tap. */
    public void moveSelection() {
        // At most one key fires per step, in the order left, centre, right. If left and right are
        // both pressed, downButton fires and the right key's flag stays set for a later step.
        if (fire(downButton, 12) || fire(pendingTask, 5)) {
            return;
        }
        fire(upButton, 13);
    }

    /** Fires b if its key was pressed or it was tapped. */
    static boolean fire(Button b, int key) {
        if (b != null && (Main.keysPressed[key] || b.tapped())) {
            // Clearing the key flag and the touch keeps the same press from firing a second
            // button.
            Main.keysPressed[key] = false;
            Main.consumeTouch();
            b.perform();
            return true;
        }
        return false;
    }

    public void update() {
    }

    public void paint(Canvas g) {
        Painter2.draw(g, downButton, pendingTask, upButton);
    }

    /** Typed keys, as raw key codes. */
    public void keyPressed(int key) {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    /** The screen is closed. */
    public void hide() {
        onStop();
    }
}
