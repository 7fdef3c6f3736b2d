/*
 * Both static hooks are empty; the class keeps no state or behaviour.
 */
package com.zensanor.Core.CommandHandler;

public final class Arena {
    public static void cinitclone() {}

    public static void clears() {}
}
