/*
 * Two empty static hooks, cinitclone and clears; the class holds no state.
 */
package c.com.zensanor.main;

public final class MainModule {
    public static void cinitclone() {}

    public static void clears() {}
}
