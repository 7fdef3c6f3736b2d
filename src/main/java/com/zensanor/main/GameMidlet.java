/*
 * Starts and stops a run. startApp builds and shows the canvas, then starts the notice, the auto
 * thread, the game loop and the connection in that order. destroyApp stops the threads, closes the
 * connection and clears the registered static state. The started flag makes repeated calls to
 * either one do nothing, and ranBefore makes a second startApp in the same VM re-initialise what
 * that shutdown cleared.
 */
package com.zensanor.main;

import com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg.ItemRegistry;
import com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg.RechargeNotice;
import com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg.RechargePackCatalog;
import com.zensanor.core.SlotRegistry;
import com.zensanor.game.Client;
import com.zensanor.mod.Delay;
import com.zensanor.mod.auto.AutoTasks;
import com.zensanor.ui.ClientState;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import unnamed.Static;

/** The MIDlet the host starts. */
public class GameMidlet extends MIDlet {
    public static MIDlet midlet;
    /** Where the game goes back to from the text box: its canvas. */
    public static Displayable gameScreen;
    private static boolean started;
    private static boolean ranBefore;
    private static volatile boolean autoRunning;
    private static Thread auto;

    static {
        Static.regClass(51);
        cinitclone();
    }

    protected void startApp() {
        if (started) {
            // pauseApp does nothing, so a resume that calls startApp again returns here.
            return;
        }
        started = true;
        // A start after destroyApp in the same VM re-initialises what that destroy cleared.
        if (ranBefore) {
            // On the first start, class loading has already run each cinitclone, so
            // re-initialising is only needed on a later start.
            new Static().cinitAll();
        }
        ranBefore = true;
        // Set before connect because Client.port reads the game.port app property through midlet.
        midlet = this;
        GameCanvas canvas = GameCanvas.create();
        Game.gameCanvas = canvas;
        gameScreen = canvas;
        // Nothing reads the top-up packs and item templates yet; loaded here, they are registered
        // and reset with the rest.
        RechargePackCatalog.cinitclone();
        ItemRegistry.cinitclone();
        Display.getDisplay(this).setCurrent(canvas);
        RechargeNotice.start();
        startAuto();
        // The loop starts before connect so the canvas is already painting the connection status
        // while the socket opens.
        GameCanvas.start();
        Client.connect();
    }

    /** AutoTasks sleeps while it sends, so it ticks on a thread of its own. */
    private static void startAuto() {
        autoRunning = true;
        auto = new Thread(new Runnable() {
            public void run() {
                while (autoRunning) {
                    try {
                        AutoTasks.tick();
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                    // About 100 ms passes between ticks; a runtime error in one tick is printed
                    // and ticking goes on.
                    Delay.pause(100L);
                }
            }
        }, "auto");
        auto.start();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        shutdown();
    }

    /** Stops the threads, closes the connection and clears every registered class. */
    static void shutdown() {
        if (!started) {
            return;
        }
        started = false;
        autoRunning = false;
        // The thread is interrupted and joined for up to 2 s, then the game loop is stopped the
        // same way.
        auto.interrupt();
        try {
            auto.join(2000);
            GameCanvas.stop();
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the rest of shutdown still runs.
            Thread.currentThread().interrupt();
        }
        Client.disconnect();
        // Registered classes are cleared first, then the few that clear themselves outside the
        // registry.
        new Static().clearAll();
        // The classes this copy adds outside the registry.
        com.zensanor.game.Game.clears();
        SlotRegistry.clears();
        ClientState.clears();
    }

    public static void cinitclone() {}

    public static void clears() {
        midlet = null;
        gameScreen = null;
        // started and ranBefore are left alone, so a later startApp knows this is a restart.
        auto = null;
    }
}
