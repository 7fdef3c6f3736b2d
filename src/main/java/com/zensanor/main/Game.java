/*
 * Holds the game's canvas reference; loading the class calls Static.regClass(27) and cinitclone,
 * and clears sets the reference to null.
 */
package com.zensanor.main;

import javax.microedition.lcdui.Canvas;

import unnamed.Static;

public final class Game {
    /** The game's one full-screen canvas. */
    public static Canvas gameCanvas;

    static {
        Static.regClass(27);
        cinitclone();
    }

    public static void cinitclone() {}

    public static void clears() {
        gameCanvas = null;
    }
}
