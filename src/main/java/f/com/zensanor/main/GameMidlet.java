package f.com.zensanor.main;

import f.Static;
import f.com.zensanor.AlyraDev_Tl4veOiE0yZwE0gxNO7aIFfJ8NTzuNIjc5Vi9ajYr7atFg4p33.report.CommandRunner;
import f.com.zensanor.AlyraDev_Tl4veOiE0yZwE0gxNO7aIFfJ8NTzuNIjc5Vi9ajYr7atFg4p33.report.ConfigScreen;
import f.com.zensanor.AlyraDev_Tl4veOiE0yZwE0gxNO7aIFfJ8NTzuNIjc5Vi9ajYr7atFg4p33.report.MenuInitializer;
import f.com.zensanor.mod.ThreadControl;
import f.com.zensanor.ui.ImageLoader;
import f.com.zensanor.ui.MenuList;
import f.com.zensanor.ui.ScreenManager;
import f.com.zensanor.ui.Session;

import javax.microedition.midlet.MIDlet;

import lib.Display;

/** The MIDlet the host starts. */
public class GameMidlet extends MIDlet {
    public static GameMidlet instance;
    public static MIDlet midlet;
    public static String appName;
    private static boolean started;
    private static boolean ranBefore;

    protected void startApp() {
        if (started) {
            return;
        }
        started = true;
        instance = this;
        midlet = this;
        appName = getAppProperty("MIDlet-Name");
        ImageLoader.enabled = Boolean.getBoolean("debug");
        Main.create();
        // A start after destroyApp in the same VM re-initialises what that destroy cleared.
        if (ranBefore) {
            new Static().cinitAll();
        }
        ranBefore = true;
        ConfigScreen.nameText = Main.loadSetting("name_sv");
        ConfigScreen.ipText = Main.loadSetting("ip_sv");
        ConfigScreen.portText = Main.loadSetting("port_sv");
        ScreenManager.start();
        Display.getDisplay(this).setCurrent(Main.instance);
        MenuList.items.removeAllElements();
        MenuInitializer.init();
        ThreadControl.running = true;
        new Thread(new CommandRunner()).start();
        Main.start();
        Session.connect();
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
        ThreadControl.running = false;
        Session.disconnect();
        new Static().clearAll();
    }
}
