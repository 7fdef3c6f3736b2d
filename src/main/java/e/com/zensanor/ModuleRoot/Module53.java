/*
 * Two empty static routines: calling cinitclone or clears changes nothing.
 */
package e.com.zensanor.ModuleRoot;

public final class Module53 {
    public static void cinitclone() {}
    public static void clears() {}
}
