/*
 * Gives empty cinitclone and clears, so setting it up or resetting it changes nothing.
 */
package c.com.zensanor.app.tasks;

public final class SessionWatcher {
    public static void cinitclone() {}

    public static void clears() {}
}
