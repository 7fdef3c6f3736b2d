/*
 * Declares static cinitclone and clears methods that do nothing when called.
 */
package com.zensanor.Game;

public final class Animation {
    public static void cinitclone() {}

    public static void clears() {}
}
