/*
 * Starts and stops the client. startApp builds the canvas and loads the saved name, address and
 * port. It registers chat commands, connects the session and shows the canvas. Then it starts
 * three threads: the attack loop, a timed-task loop every 50 ms, and Main's frame loop. shutdown
 * reverses this: it stops the flags, interrupts and joins the threads, disconnects, and clears
 * static state under the lock the frame loop uses. started makes a second start or a second stop
 * do nothing.
 */
package c.com.zensanor.main;

import c.Static;
import c.com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg.Defaults;
import c.com.zensanor.app.tasks.AutoAttackLoop;
import c.com.zensanor.app.tasks.ChatCommandSetup;
import c.com.zensanor.app.tasks.ConfigScreen;
import c.com.zensanor.app.tasks.Settings;
import c.com.zensanor.client.GameConfig;
import c.com.zensanor.client.hud.Options;
import c.com.zensanor.core.ChatWindow;
import c.com.zensanor.core.CommandRegistry;
import c.com.zensanor.core.ImageLoader;
import c.com.zensanor.core.Session;
import c.com.zensanor.engine.Banks;
import c.com.zensanor.mod.ModState;
import c.com.zensanor.tools.CommandExecutor;
import c.com.zensanor.tools.Scroller.AutoTasks;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/** The MIDlet the host starts. */
public class GameMidlet extends MIDlet {
    public static MIDlet midlet;
    /** The game's canvas, which a native screen gives the display back to. */
    public static Displayable title;
    /**
     * ranBefore outlives a shutdown, while started does not; together they tell a first start from
     * a restart in the same VM.
     */
    private static boolean started;
    private static boolean ranBefore;
    private static Thread[] threads;

    static {
        Static.regClass(51);
    }

    protected void startApp() {
        // The host calls startApp again on resume after a pause, and this guard keeps that from
        // creating a second canvas and set of threads.
        if (started) {
            return;
        }
        started = true;
        midlet = this;
        // The canvas and screen sizes must exist before the screen fields and the display below
        // use Main.instance.
        Main.create();
        // A start after destroyApp in the same VM re-initialises what that destroy cleared.
        if (ranBefore) {
            new Static().cinitAll();
        }
        ranBefore = true;
        ImageLoader.debug = Boolean.getBoolean("debug");
        GameConfig.start();
        // All three screen fields point at the one canvas.
        title = Game.previousScreen = Game.display = Main.instance;
        ConfigScreen.nameText = Settings.loadSetting("name_sv");
        ConfigScreen.ipText = Settings.loadSetting("ip_sv");
        ConfigScreen.portText = Settings.loadSetting("port_sv");
        // Emptied before setup so that a restart does not register each command a second time.
        CommandRegistry.commands.removeAllElements();
        ChatCommandSetup.setup();
        ChatWindow.getInstance().init();
        Session.connect();
        Display.getDisplay(this).setCurrent(Main.instance);
        // Both running flags are set before any thread starts; a loop started with them false
        // would exit at once.
        ModState.running = true;
        Main.start();
        threads = new Thread[] {new Thread(new AutoAttackLoop()), new Thread(new Runnable() {
            // The timed jobs sleep between their requests, so they run beside the loop.
            public void run() {
                while (ModState.running) {
                    // A failing task is logged and the loop carries on, so one error does not end
                    // the timed jobs.
                    try {
                        AutoTasks.tick();
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                    ModState.sleep(50);
                }
            }
        }), new Thread(new Main())};
        for (int i = 0; i < threads.length; i++) {
            threads[i].start();
        }
    }

    protected void pauseApp() {
    }

    /**
     * The unconditional flag is ignored, and every destroy gets the same full shutdown.
     */
    protected void destroyApp(boolean unconditional) {
        shutdown();
    }

    /** Stops the threads, closes the session and clears every registered class. */
    static void shutdown() {
        if (!started) {
            return;
        }
        started = false;
        ModState.running = false;
        Main.stop();
        // Woken from their sleeps, the threads see the end at once; a new start must not find them.
        for (int i = 0; i < threads.length; i++) {
            threads[i].interrupt();
        }
        for (int i = 0; i < threads.length; i++) {
            try {
                // Waits at most two seconds per thread, and a thread still running after that is
                // left behind. If this thread is itself interrupted, the remaining threads are not
                // waited for.
                threads[i].join(2000);
            } catch (InterruptedException e) {
                break;
            }
        }
        Session.disconnect();
        // This is the same lock that Main.step and View.paint hold, so no frame runs over
        // half-cleared state.
        synchronized (Main.class) {
            shutdownClears();
        }
    }

    private static void shutdownClears() {
        // Registry classes are cleared first, then the classes it does not reach, each by hand.
        new Static().clearAll();
        // The classes this copy adds keep their state outside the registry.
        Main.clears();
        ModState.clears();
        GameConfig.clears();
        Options.showInfo = false;
        Banks.clears();
        Defaults.getGame().drawer = null;
        c.com.zensanor.game.Game.output.clear();
        CommandExecutor.clears();
    }

    public static void cinitclone() {
    }

    /**
     * Drops the MIDlet and canvas references so a destroyed run does not keep them alive.
     */
    public static void clears() {
        midlet = null;
        title = null;
    }
}
