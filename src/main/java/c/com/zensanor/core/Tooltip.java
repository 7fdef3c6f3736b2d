/*
 * Holds static routines cinitclone and clears; neither has any statement to run.
 */
package c.com.zensanor.core;

public final class Tooltip {
    public static void cinitclone() {}

    public static void clears() {}
}
