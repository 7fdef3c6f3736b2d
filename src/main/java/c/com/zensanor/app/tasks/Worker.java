/*
 * Gives empty cinitclone and clears, so its start and its reset do nothing.
 */
package c.com.zensanor.app.tasks;

public final class Worker {
    public static void cinitclone() {}

    public static void clears() {}
}
