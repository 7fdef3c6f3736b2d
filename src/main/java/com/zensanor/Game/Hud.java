/*
 * Both static methods have empty bodies, so calling either one does nothing.
 */
package com.zensanor.Game;

public final class Hud {
    public static void cinitclone() {}

    public static void clears() {}
}
