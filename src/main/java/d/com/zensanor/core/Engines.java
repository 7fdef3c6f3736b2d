/*
 * Holds ten timer slots, each created fresh by start with both times set to the present uptime.
 * update moves a slot's shown time forward, so shown minus start is the elapsed time. clears drops
 * every slot.
 */
package d.com.zensanor.core;

import d.com.zensanor.main.Main;

/**
 * The timer slots the game screen labels with their elapsed time; slot 0 counts the time on the
 * present map. The controller's update puts a slot's label forward to now.
 */
public final class Engines {
    /**
     * Slots stay null until start fills them.
     */
    public static Engine[] engines = new Engine[10];
    private static final Engines controller = new Engines();

    public static Engines getController() {
        return controller;
    }

    /**
     * shown becomes the present uptime whatever now is.
     */
    public void update(Engine e, boolean now) {
        e.shown = Main.uptime();
    }

    /** Slot i starts counting from now. */
    public static void start(int i) {
        Engine e = new Engine();
        e.start = e.shown = Main.uptime();
        engines[i] = e;
    }

    public static void clears() {
        // All slots become null again, so code reading a slot must expect null until start runs.
        engines = new Engine[10];
    }
}
