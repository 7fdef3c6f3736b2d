/*
 * Keeps one on-screen notice in static fields. start stores the text, an optional subtitle and a
 * frame count. Each tick counts down and resets the notice at zero. paint draws it in a panel at
 * the top centre. The no-argument start makes a timed notice with an icon.
 */
package com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg;

import com.zensanor.main.GameCanvas;
import unnamed.Static;

public final class RechargeNotice {
    public static boolean active;
    private static String message;
    private static String subtitle;
    private static int remainingFrames;
    public static boolean timed;

    static {
        Static.regClass(99);
        cinitclone();
    }

    public static void start(String message, String subtitle, int frames) {
        // A null message is ignored, so any current notice and its count stay as they were.
        if (message != null) {
            active = true;
            RechargeNotice.message = message;
            RechargeNotice.subtitle = subtitle;
            // tick never counts down a value of zero or less, so such a notice stays until reset.
            remainingFrames = frames;
        }
    }

    public static void start() {
        RechargeNotice.start(Labels.timedMessage, null, 1000);
        timed = true;
    }

    public static void paint(Event event) {
        // Untimed notices draw whenever active; timed ones draw only while at most 4990 frames
        // remain.
        if (active && (!timed || remainingFrames <= 4990)) {
            ScreenPainter.drawPanel(GameCanvas.centerX - 75, 10, 150, 55, event);
            if (timed) {
                // The icon sits 10 pixels left of the centred message's start: a width of 60 puts
                // it at centerX - 40.
                GameCanvas.drawIcon(GameCanvas.centerX -
                        Fonts.primary.stringWidth(message) / 2 - 10, 38, event);
                Fonts.primary.drawString(event, message, GameCanvas.centerX + 5, 31, 2);
                return;
            }
            if (subtitle != null) {
                Fonts.primary.drawString(event, message, GameCanvas.centerX, 23, 2);
                Fonts.secondary.drawString(event, subtitle, GameCanvas.centerX, 40, 2);
                return;
            }
            Fonts.primary.drawString(event, message, GameCanvas.centerX, 31, 2);
        }
    }

    public static void tick() {
        // With frames 2, the first tick leaves 1 and the second reaches 0 and calls reset.
        if (remainingFrames > 0 && --remainingFrames == 0) {
            reset();
        }
    }

    public static void reset() {
        // Unlike clears, this leaves the message empty rather than null.
        message = "";
        subtitle = null;
        timed = false;
        remainingFrames = 0;
        active = false;
    }

    public static void cinitclone() {}

    // Releases all static state.
    public static void clears() {
        active = false;
        message = null;
        subtitle = null;
        remainingFrames = 0;
        timed = false;
    }

}
