package e.com.zensanor.main;

import e.Static;
import e.com.zensanor.app.CommandHandler.CommandSetup;
import e.com.zensanor.app.CommandHandler.IdlePoller;
import e.com.zensanor.app.Session;
import e.com.zensanor.core.CommandRegistry;
import e.com.zensanor.game.Settings2;
import e.com.zensanor.game.overlay.ServerConfigScreen;
import e.com.zensanor.ui.BaseSprite;
import e.com.zensanor.ui.Canvas;
import e.com.zensanor.ui.ChatWindow;
import e.com.zensanor.ui.Clock;
import e.com.zensanor.ui.ScreenManager;
import e.com.zensanor.ui.Service;

import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import javax.microedition.lcdui.Display;

/** The MIDlet the host starts. */
public class GameMidlet extends MIDlet {
    public static GameMidlet instance;
    public static MIDlet midlet;
    /** The game's canvas, which a native screen gives the display back to. */
    public static Displayable canvas;
    private static boolean started;
    private static boolean ranBefore;
    private static Thread poller;

    protected void startApp() {
        if (started) {
            return;
        }
        started = true;
        instance = this;
        midlet = this;
        Clock.debugEnabled = Boolean.getBoolean("debug");
        // The images load from the resource set of the zoom level the mod server had saved.
        Canvas.level = Settings2.get("lastZoomlevel", Canvas.level);
        Main.create();
        // A start after destroyApp in the same VM re-initialises what that destroy cleared.
        if (ranBefore) {
            new Static().cinitAll();
        }
        ranBefore = true;
        ServerConfigScreen.nameValue = Main.loadSetting("name_sv");
        ServerConfigScreen.ipValue = Main.loadSetting("ip_sv");
        ServerConfigScreen.portValue = Main.loadSetting("port_sv");
        ScreenManager.start();
        Display.getDisplay(this).setCurrent(Main.canvas);
        CommandRegistry.commands.removeAllElements();
        CommandSetup.register();
        ChatWindow.getInstance().createButtons();
        Session.running = true;
        poller = new Thread(new IdlePoller(), "idle poller");
        poller.start();
        Main.start();
        Service.connect();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        shutdown();
    }

    /** Stops the threads, closes both connections and clears every registered class. */
    static void shutdown() {
        if (!started) {
            return;
        }
        started = false;
        Main.stop();
        Session.running = false;
        Main.end(poller);
        Service.disconnect();
        e.com.zensanor.app.net.Connection.closeAll();
        new Static().clearAll();
        // The classes this copy adds to the registered ones keep their state outside the registry.
        Main.clears();
        Session.clears();
        Clock.clears();
        Canvas.clears();
        BaseSprite.clears();
        e.com.zensanor.ui.Game.clears();
        e.com.zensanor.ui.GameState.clears();
        e.com.zensanor.ui.AppSettings.clears();
        e.com.zensanor.ui.Item.clears();
        e.com.zensanor.game.BeanRequest.clears();
        e.com.zensanor.auto.CommandHandler.TimeUtil.clears();
        e.com.zensanor.mod.Config.clears();
        e.com.zensanor.mod.ui.Options.clears();
        e.com.zensanor.common.Timers.clears();
        e.com.zensanor.game.GameChar.clears();
        e.com.zensanor.game.EntityRegistry.clears();
        e.com.zensanor.app.features.TimeUtil.clears();
        e.com.zensanor.ui.UiManager.mainMenuMode = false;
        e.com.zensanor.ui.Options.fullKeyboard = false;
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
