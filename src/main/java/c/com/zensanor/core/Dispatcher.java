package c.com.zensanor.core;

public final class Dispatcher {
    /** The game may take the player's input; the travel screen takes it while it runs. */
    public static boolean ready;
}
