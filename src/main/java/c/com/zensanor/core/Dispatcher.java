/*
 * Holds one shared flag, ready, with no setup or reset of its own.
 */
package c.com.zensanor.core;

public final class Dispatcher {
    /** Cleared by the travel screen on each of its steps. */
    public static boolean ready;
}
