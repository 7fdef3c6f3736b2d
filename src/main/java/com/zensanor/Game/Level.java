/*
 * Declares two static methods, cinitclone and clears, both with empty bodies.
 */
package com.zensanor.Game;

public final class Level {
    public static void cinitclone() {}

    public static void clears() {}
}
