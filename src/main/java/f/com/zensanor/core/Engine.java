/*
 * Lazily built singleton holding one counter. clears drops the instance, so the next get() starts
 * the counter again at 0.
 */
package f.com.zensanor.core;

/** Holds the idle counter that the keep-alive resets while "giukn" runs. */
public class Engine {

    private static Engine instance;

    public int idleCounter;

    public static Engine get() {
        if (instance == null) {
            instance = new Engine();
        }
        return instance;
    }

    /** Forgets what one run of the MIDlet left here. */
    public static void clears() {
        instance = null;
    }
}
