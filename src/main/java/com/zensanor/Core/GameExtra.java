/*
 * Declares static cinitclone and clears methods that do nothing when called.
 */
package com.zensanor.Core;

public final class GameExtra {
    public static void cinitclone() {}

    public static void clears() {}
}
