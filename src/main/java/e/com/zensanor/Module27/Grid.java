/*
 * Two empty static routines: calling cinitclone or clears changes nothing.
 */
package e.com.zensanor.Module27;

public final class Grid {
    public static void cinitclone() {}
    public static void clears() {}
}
