/*
 * The MIDlet entry point. startApp builds the canvas, restores saved settings, shows the login
 * screen, starts the nudge thread and the main loop, and then connects. destroyApp runs shutdown,
 * which stops the loop, the thread and the session, and then clears static state. The started flag
 * makes each side run once per start, and ranBefore re-runs the registered static initialisers
 * when the host starts the MIDlet again in the same VM.
 */
package d.com.zensanor.main;

import d.Static;
import d.com.zensanor.core.ChatSession;
import d.com.zensanor.core.Client;
import d.com.zensanor.core.ImageLoader;
import d.com.zensanor.core.MacroRegistry;
import d.com.zensanor.mod.FrameTimer.ConfigScreen;
import d.com.zensanor.mod.FrameTimer.MacroSettingsInit;
import d.com.zensanor.mod.FrameTimer.AutoAttackRunner;
import d.com.zensanor.mod.Pacer;
import d.com.zensanor.ui.Game;
import d.com.zensanor.ui.GameScreen;
import d.com.zensanor.ui.LoginScreen;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/** The MIDlet the host starts. */
public class GameMidlet extends MIDlet {
    public static GameMidlet instance;
    public static MIDlet midlet;
    private static boolean started;
    private static boolean ranBefore;
    private static Thread nudge;

    protected void startApp() {
        // The host may call startApp again after pauseApp; this guard keeps that from starting a
        // second session.
        if (started) {
            return;
        }
        started = true;
        instance = this;
        midlet = this;
        // Boolean.getBoolean is true only when the system property debug equals "true", ignoring
        // case.
        ImageLoader.debug = Boolean.getBoolean("debug");
        Main.create();
        // A start after destroyApp in the same VM re-initialises what that destroy cleared.
        if (ranBefore) {
            new Static().cinitAll();
        }
        ranBefore = true;
        ConfigScreen.name = Main.loadSetting("name_sv");
        ConfigScreen.ip = Main.loadSetting("ip_sv");
        ConfigScreen.port = Main.loadSetting("port_sv");
        // The stack is emptied first, so the login screen is the only screen on it.
        Game.screens.clear();
        new LoginScreen().show();
        Display.getDisplay(this).setCurrent(Main.instance);
        ChatSession.getInstance().init();
        // The list is emptied before init refills it, so a restart does not list entries twice.
        MacroRegistry.entries.removeAllElements();
        MacroSettingsInit.init();
        // This is set before the thread starts; shutdown clears it to end the loop.
        Pacer.running = true;
        nudge = new Thread(new AutoAttackRunner(), "nudge");
        nudge.start();
        Main.start();
        Client.connect();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        shutdown();
    }

    /** Stops the threads, closes the session and clears every registered class. */
    static void shutdown() {
        // Repeated calls, or a call before any start, do nothing.
        if (!started) {
            return;
        }
        started = false;
        Main.stop();
        Pacer.running = false;
        Client.disconnect();
        // The nudge loop sees the flag within its sleeps; a new start must not find it running.
        try {
            // Waits at most 4 seconds; shutdown carries on even if the thread has not ended.
            nudge.join(4000);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching the exception cleared.
            Thread.currentThread().interrupt();
        }
        new Static().clearAll();
        // These classes keep their state outside the registry.
        Main.clears();
        Pacer.clears();
        Game.clears();
        GameScreen.clears();
        d.com.zensanor.core.Game.clears();
        d.com.zensanor.game.GameChar.clears();
        d.com.zensanor.game.Task.clears();
        d.com.zensanor.core.Engines.clears();
        d.com.zensanor.core.GameState.clears();
        d.com.zensanor.core.ListItem.clears();
        d.com.zensanor.core.CommandHandler.Inventory.clears();
        d.com.zensanor.core.UnitRegistry.clears();
        d.com.zensanor.features.Settings.clears();
        d.com.zensanor.features.info.PetStatus.available = false;
        d.com.zensanor.ui.Widget.clears();
        d.com.zensanor.ui.GameWorld.clears();
    }
}
