/*
 * Entry point the host calls: startApp builds the canvas, loads the saved server settings and menu
 * items, and starts the frame loop, an auto task thread and the network session. destroyApp runs
 * shutdown, which stops these and resets the statics, so a later startApp in the same VM begins
 * from fresh state. The started flag blocks a second start while running and a second shutdown.
 */
package b.com.zensanor.main;

import b.Static;
import b.com.zensanor.core.Announcer;
import b.com.zensanor.core.ChatController;
import b.com.zensanor.core.ClientAccess;
import b.com.zensanor.auto.FrameClock.Scheduler;
import b.com.zensanor.core.ChatSession;
import b.com.zensanor.core.ImageLoader;
import b.com.zensanor.core.KeyList;
import b.com.zensanor.core.Row;
import b.com.zensanor.engine.Registry;
import b.com.zensanor.game.BeanRequest;
import b.com.zensanor.mod.Mode;
import b.com.zensanor.core.MenuRegistry;
import b.com.zensanor.game.Service;
import b.com.zensanor.mod.CommandExecutor;
import b.com.zensanor.mod.FrameClock;
import b.com.zensanor.mod.CommandHandler.AutoAttackTask;
import b.com.zensanor.mod.CommandHandler.ConfigScreen;
import b.com.zensanor.mod.CommandHandler.MenuItemLoader;
import b.com.zensanor.ui.Navigator;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/** The MIDlet the host starts. */
public class GameMidlet extends MIDlet {
    public static MIDlet midlet;
    /** The game canvas, shown again when a native screen closes. */
    public static Displayable canvas;
    private static boolean started;
    private static boolean ranBefore;

    protected void startApp() {
        // The host may call startApp again after pauseApp; this guard keeps the threads and
        // session from starting twice.
        if (started) {
            return;
        }
        started = true;
        midlet = this;
        ImageLoader.verbose = Boolean.getBoolean("debug");
        canvas = Main.create();
        // A start after destroyApp in the same VM re-initialises what that destroy cleared.
        if (ranBefore) {
            // Only a later start re-runs the static initialisers; the first start relies on normal
            // class loading.
            new Static().cinitAll();
        }
        ranBefore = true;
        ConfigScreen.savedName = Main.loadSetting("name_sv");
        ConfigScreen.savedIp = Main.loadSetting("ip_sv");
        ConfigScreen.savedPort = Main.loadSetting("port_sv");
        Navigator.start();
        Display.getDisplay(this).setCurrent(canvas);
        // Emptied before loading, so a restart does not list each menu item twice.
        MenuRegistry.items.removeAllElements();
        MenuItemLoader.load();
        ChatController.getInstance().init();
        Announcer.init();
        FrameClock.running = true;
        new Thread(new AutoAttackTask(), "nudge").start();
        Main.start();
        // The session starts last, once the menu, chat and announcer exist for its messages to
        // reach.
        Service.start();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        shutdown();
    }

    /** Stops the threads, closes the session and clears every registered class. */
    static void shutdown() {
        if (!started) {
            return;
        }
        started = false;
        Main.stop();
        FrameClock.running = false;
        Service.stop();
        // clearAll resets the registered classes; the lines after it reset the state kept outside
        // that registry.
        new Static().clearAll();
        // The classes this copy adds to the registered ones keep their state outside the registry.
        Main.clears();
        ClientAccess.clears();
        CommandExecutor.clears();
        FrameClock.clears();
        Mode.showMaster = Mode.showDisciple = false;
        GameScreen.clears();
        Registry.clears();
        Scheduler.beanCount = Scheduler.stockLevel = 0;
        BeanRequest.jobs = new KeyList("vJobs");
        Row.rows = new java.util.Vector();
        ChatSession.compact = false;
    }
}
