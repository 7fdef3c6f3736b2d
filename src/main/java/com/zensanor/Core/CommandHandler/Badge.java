/*
 * Both static hooks are empty; the class keeps no state or behaviour.
 */
package com.zensanor.Core.CommandHandler;

public final class Badge {
    public static void cinitclone() {}

    public static void clears() {}
}
