/*
 * Two empty static routines: calling cinitclone or clears changes nothing.
 */
package e.com.zensanor.ModuleRoot.CommandHandler;

public final class Module63 {
    public static void cinitclone() {}
    public static void clears() {}
}
