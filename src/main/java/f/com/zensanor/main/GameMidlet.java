/*
 * Drives the MIDlet's life: startApp builds the canvas and starts its threads once, and destroyApp
 * or Main.exit tears them down through shutdown. The started flag makes both calls idempotent, and
 * ranBefore lets a second start in the same VM rerun the registered static initialisers that
 * clearAll wiped. startApp works in a fixed order: settings, canvas, screens, menu, background
 * threads, game loop, and finally the session connect.
 */
package f.com.zensanor.main;

import f.Static;
import f.com.zensanor.AlyraDev_Tl4veOiE0yZwE0gxNO7aIFfJ8NTzuNIjc5Vi9ajYr7atFg4p33.report.CommandRunner;
import f.com.zensanor.AlyraDev_Tl4veOiE0yZwE0gxNO7aIFfJ8NTzuNIjc5Vi9ajYr7atFg4p33.report.ConfigScreen;
import f.com.zensanor.AlyraDev_Tl4veOiE0yZwE0gxNO7aIFfJ8NTzuNIjc5Vi9ajYr7atFg4p33.report.MenuInitializer;
import f.com.zensanor.client.ui.Flags;
import f.com.zensanor.core.Engine;
import f.com.zensanor.game.Entities;
import f.com.zensanor.game.Player;
import f.com.zensanor.game.StoredSettings;
import f.com.zensanor.mod.Controller;
import f.com.zensanor.mod.Settings;
import f.com.zensanor.mod.ThreadControl;
import f.com.zensanor.mod.report.Options;
import f.com.zensanor.ui.BaseSprite;
import f.com.zensanor.ui.Effects;
import f.com.zensanor.ui.GameState;
import f.com.zensanor.ui.Graphics;
import f.com.zensanor.ui.ListEntry;
import f.com.zensanor.ui.MenuItem;
import f.com.zensanor.ui.PopupState;
import f.com.zensanor.ui.Renderer;
import f.com.zensanor.ui.ImageLoader;
import f.com.zensanor.ui.MenuList;
import f.com.zensanor.ui.ScreenManager;
import f.com.zensanor.ui.Session;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/** The MIDlet the host starts. */
public class GameMidlet extends MIDlet {
    public static GameMidlet instance;
    public static MIDlet midlet;
    public static String appName;
    private static boolean started;
    private static boolean ranBefore;

    protected void startApp() {
        // pauseApp does nothing, so a resume calls startApp again; this guard keeps a resume from
        // rebuilding the canvas or starting second threads.
        if (started) {
            return;
        }
        started = true;
        instance = this;
        midlet = this;
        appName = getAppProperty("MIDlet-Name");
        ImageLoader.enabled = Boolean.getBoolean("debug");
        // The images load from the resource set of the zoom level the mod server had saved.
        Graphics.zoomLevel = StoredSettings.get("lastZoomlevel", 1);
        Main.create();
        // A start after destroyApp in the same VM re-initialises what that destroy cleared.
        if (ranBefore) {
            new Static().cinitAll();
        }
        ranBefore = true;
        // loadSetting returns "" for a key never saved, so the config fields start empty rather
        // than null on a first run.
        ConfigScreen.nameText = Main.loadSetting("name_sv");
        ConfigScreen.ipText = Main.loadSetting("ip_sv");
        ConfigScreen.portText = Main.loadSetting("port_sv");
        ScreenManager.start();
        Display.getDisplay(this).setCurrent(Main.instance);
        // The list is emptied first so that MenuInitializer's entries are not appended to those of
        // an earlier start in the same VM.
        MenuList.items.removeAllElements();
        MenuInitializer.init();
        // Set before the CommandRunner thread starts, because that loop keeps running only while
        // the flag is true.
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
        // A shutdown without a prior start, or a second one such as destroyApp after Main.exit,
        // does nothing.
        if (!started) {
            return;
        }
        // Cleared first so that a later startApp passes its guard and runs again.
        started = false;
        // The loop thread is not joined; it notices running is false only after finishing the step
        // and sleep it is in.
        Main.stop();
        Session.disconnect();
        new Static().clearAll();
        // The classes this copy adds to the registered ones keep their state outside the registry.
        Main.clears();
        Graphics.clears();
        Controller.clears();
        Settings.clears();
        ThreadControl.clears();
        Options.clears();
        Player.clears();
        Entities.clears();
        Flags.clears();
        f.com.zensanor.client.ui.Display.clears();
        Engine.clears();
        GameState.clears();
        PopupState.clears();
        BaseSprite.clears();
        ListEntry.clears();
        MenuItem.clears();
        Effects.clears();
        Renderer.clears();
    }
}
