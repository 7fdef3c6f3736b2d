/*
 * Draws elapsed-time labels under cells and, while no game runs, refreshes the unfinished timer
 * entries whose slot flags are set. All state is static: cinitclone sets defaults when the class
 * loads, and clears resets every field.
 */
package e.com.zensanor.game.overlay;

import e.Static;
import e.com.zensanor.ui.AppSettings;
import e.com.zensanor.ui.Canvas;
import e.com.zensanor.common.Theme;
import e.com.zensanor.common.TimerEntry;
import e.com.zensanor.common.Timers;
import e.com.zensanor.game.GameState;

public class TimedOverlay {

    public static boolean timerTextEnabled;
    public static boolean[] slots;
    private static long lastTickMillis;
    public static boolean overlayShown;

    static {
        Static.regClass(55);
        cinitclone();
    }

    public static void drawTimer(Canvas canvas, int cellCenterX, int cellBottomY, long startMillis, int now) {
        if (timerTextEnabled) {
            int elapsedSec=(int)((now-startMillis)/1000);
            // below one second the elapsed time is shown as a fraction
            String text=elapsedSec>0?String.valueOf(elapsedSec):((now-startMillis)/10<10?"0.0":"0.")+((now-startMillis)/10);
            Theme.textRenderer.drawCenteredText(canvas,text,cellCenterX+1,cellBottomY-5,Theme.whiteText3dColor,Theme.fontXS);
        }
    }

    // Refreshes the flagged timers at most once per second while no game is running
    public static void updateIdle() {
        if (!overlayShown||GameState.isGameRunning()||AppSettings.getInstance().id<=0) return;
        try {
            long currentMillis=System.currentTimeMillis();
            // The check is strictly greater than one second, and lastTickMillis starts at zero, so
            // the first eligible call refreshes.
            if (currentMillis-lastTickMillis>1000) {
                for (int slot=0; slot<slots.length; slot++) {
                    if (slots[slot]) {
                        TimerEntry timer=Timers.entries[slot];
                        if (timer!=null&&!timer.finished) Timers.getInstance().refresh(timer,true);
                    }
                }
                // The time is re-read after refreshing, so the next interval counts from when this
                // pass ended.
                lastTickMillis=System.currentTimeMillis();
            }
        } catch (Exception e) {}
    }

    public static void cinitclone() {
        timerTextEnabled=true;
        // Each flag index selects the matching entry in Timers.entries.
        slots=new boolean[10];
    }

    public static void clears() {
        timerTextEnabled=false;
        slots=null;
        lastTickMillis=0;
        overlayShown=false;
    }
}
