/*
 * Keeps the help entries in a shared Vector that cinitclone creates empty and clears sets to null,
 * so it must be set up again before use.
 */
package c.com.zensanor.core;

import c.Static;

import java.util.Vector;

/** The entries of the settings menu's command help. */
public final class CommandRegistry {
    public static Vector commands;

    static {
        Static.regClass(56);
        cinitclone();
    }

    public static void cinitclone() {
        commands = new Vector();
    }

    public static void clears() {
        commands = null;
    }
}
