/*
 * Declares static cinitclone and clears methods that do nothing when called.
 */
package com.zensanor.Core.CommandHandler;

public final class Options {
    public static void cinitclone() {}

    public static void clears() {}
}
