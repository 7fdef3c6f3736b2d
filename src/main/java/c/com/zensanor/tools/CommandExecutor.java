/*
 * Parses a chat line into a mod command by trimming it, lower-casing it and testing it against
 * fixed words and prefixes. A match flips or sets a static switch in ModState, AutoTasks,
 * KeyCycler, CooldownTimers, GameConfig or Context, then prints the new state through the game's
 * output. Text that matches nothing goes out as a CHAT request, as long as it is not empty and a
 * session exists. The cd command builds a menu whose items call back into onAction, which reruns
 * the matching command word or opens a help Form; commandAction brings the previous screen back.
 */
package c.com.zensanor.tools;

import c.com.zensanor.app.tasks.MapLoader;
import c.com.zensanor.app.tasks.KeyCycler;
import c.com.zensanor.client.GameConfig;
import c.com.zensanor.client.Scroller.CooldownTimers;
import c.com.zensanor.core.Callback;
import c.com.zensanor.core.ChatCommand;
import c.com.zensanor.core.ChatPane;
import c.com.zensanor.core.CommandRegistry;
import c.com.zensanor.core.Context;
import c.com.zensanor.core.KeyList;
import c.com.zensanor.core.MenuItem;
import c.com.zensanor.core.Session;
import c.com.zensanor.main.Game;
import c.com.zensanor.main.GameCanvas;
import c.com.zensanor.main.GameMidlet;
import c.com.zensanor.mod.ModState;
import c.com.zensanor.tools.Scroller.AutoTasks;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * The mod's chat commands: the text typed in the chat line and the mod menu's commands. Only the
 * commands whose effect this copy holds are commands; any other text goes to the server as chat.
 */
public final class CommandExecutor implements ChatPane, Callback, CommandListener {
    /** Pace of the key rotation of "skillX". */
    private static final long SKILL_INTERVAL = 1000L;

    /**
     * Created lazily by getInstance and set back to null by clears, so the next call makes a fresh
     * one.
     */
    private static CommandExecutor instance;

    public static CommandExecutor getInstance() {
        if (instance == null) {
            instance = new CommandExecutor();
        }
        return instance;
    }

    /** Runs text as a command, or sends it to the server as chat when it is none. */
    public void execute(String text) {
        execute(text, "");
    }

    public void execute(String text, String to) {
        // Matching uses the trimmed lower-case form, so " AK" also toggles, while the chat branch
        // and the abf name list use the original text.
        String cmd = text.trim().toLowerCase();
        if (cmd.equals("ak")) {
            ModState.enabled = !ModState.enabled;
            report("Tự đánh", ModState.enabled);
        } else if (number(cmd, "ak")) {
            // The loop's pace is fixed in AutoAttackLoop, so the delay only switches it on.
            ModState.enabled = true;
            report("Tự đánh", true);
        } else if (cmd.equals("giukn")) {
            AutoTasks.keepAliveEnabled = !AutoTasks.keepAliveEnabled;
            report("Giữ kết nối", AutoTasks.keepAliveEnabled);
        } else if (cmd.equals("abf") || cmd.startsWith("abf ")) {
            // "abf a;b" gives beans only to the players named; a bare "abf" switches it.
            boolean on = cmd.length() > 3 || !AutoTasks.donateEnabled;
            // The names come from the original text, not cmd, because AutoTasks matches them
            // case-sensitively: "abf Ana;Bo" stores "Ana;Bo", and a bare "abf" clears the list.
            AutoTasks.allowedNames = cmd.length() > 3 ? text.trim().substring(4).trim() : null;
            // One flag drives both donating and restocking.
            AutoTasks.donateEnabled = AutoTasks.restockEnabled = on;
            report("Auto buff đậu", on);
        } else if (cmd.startsWith("skill") && keys(cmd.substring(5))) {
            String keys = cmd.substring(5);
            // Repeating the running list switches it off; any other list replaces it and stays on.
            // Example: "skill1;3" sent twice first runs keys 1 and 3, then stops them.
            boolean off = KeyCycler.enabled && keys.equals(KeyCycler.keys);
            KeyCycler.keys = keys;
            KeyCycler.interval = SKILL_INTERVAL;
            KeyCycler.enabled = !off;
            String[] list = keys.split(";");
            for (int i = 0; i < list.length; i++) {
                // Cannot throw, because keys() already parsed each part as a short, though a part
                // may be negative.
                int k = Integer.parseInt(list[i]);
                // Indexes outside the flags array, such as -1, are skipped.
                if (k >= 0 && k < CooldownTimers.flags.length) {
                    CooldownTimers.flags[k] = !off;
                }
            }
            report("Auto dùng skill " + keys, !off);
        } else if (cmd.equals("hoiskill") || cmd.equals("cooldown")) {
            CooldownTimers.running = !CooldownTimers.running;
            report("Thời gian hồi skill", CooldownTimers.running);
        } else if (cmd.equals("ttsp")) {
            GameConfig.showMaster = !GameConfig.showMaster;
            report("Thông tin sư phụ", GameConfig.showMaster);
        } else if (cmd.equals("ttdt")) {
            GameConfig.showDisciple = !GameConfig.showDisciple;
            report("Thông tin đệ tử", GameConfig.showDisciple);
        } else if (cmd.equals("xdh")) {
            Context.hideMapItems = !Context.hideMapItems;
            report("Xóa địa hình", Context.hideMapItems);
        } else if (cmd.equals("xmap")) {
            MapLoader.getInstance().loadMap();
        } else if (cmd.equals("cd")) {
            showSettings();
        } else if (cmd.length() > 0 && Game.session != null) {
            // A null target goes out as an empty string.
            Game.session.request(Session.CHAT, text, to == null ? "" : to);
        }
    }

    public void addMessage(String text, String to) {
        execute(text, to);
    }

    /**
     * The chat line closes its target. Chat lines travel as single CHAT messages, so there is no
     * open chat on the server to end.
     */
    public void close() {
    }

    /** The settings menu of "cd": the switches of this copy, then the help entries. */
    private void showSettings() {
        // Item ids 1 to 6 index SWITCHES in onAction, so the order here has to match that array;
        // help entries use id 0 and carry their ChatCommand.
        KeyList menu = new KeyList("vSettings");
        menu.addElement(new MenuItem("Tự đánh: " + state(ModState.enabled), this, 1, null));
        menu.addElement(new MenuItem("Giữ kết nối: " + state(AutoTasks.keepAliveEnabled), this, 2, null));
        menu.addElement(new MenuItem("Auto buff đậu: " + state(AutoTasks.donateEnabled), this, 3, null));
        menu.addElement(new MenuItem("Thông tin sư phụ: " + state(GameConfig.showMaster), this, 4, null));
        menu.addElement(new MenuItem("Thông tin đệ tử: " + state(GameConfig.showDisciple), this, 5, null));
        menu.addElement(new MenuItem("Hồi skill: " + state(CooldownTimers.running), this, 6, null));
        // Only commands marked enabled in the registry become help entries.
        for (int i = 0; i < CommandRegistry.commands.size(); i++) {
            ChatCommand command = (ChatCommand) CommandRegistry.commands.elementAt(i);
            if (command.enabled) {
                menu.addElement(new MenuItem(command.title, this, 0, command));
            }
        }
        GameCanvas.menuController.startMenu(menu);
    }

    /**
     * Index 0 is unused because id 0 marks a help entry.
     */
    private static final String[] SWITCHES = {null, "ak", "giukn", "abf", "ttsp", "ttdt", "hoiskill"};

    public void onAction(int id, Object data) {
        if (id > 0) {
            // Runs the bare word, so the menu's abf entry toggles donating and also clears any
            // name list.
            execute(SWITCHES[id]);
        } else {
            // A help entry: its text on a screen of its own, which Close leaves.
            ChatCommand command = (ChatCommand) data;
            Form form = new Form(command.title);
            form.append(command.content);
            form.addCommand(new Command("Close", Command.EXIT, 1));
            form.setCommandListener(this);
            Display.getDisplay(GameMidlet.midlet).setCurrent(form);
        }
    }

    public void commandAction(Command command, Displayable displayable) {
        // Every command on the help Form, Close being its only one, returns to
        // Game.previousScreen.
        Display.getDisplay(GameMidlet.midlet).setCurrent(Game.previousScreen);
    }

    private static void report(String what, boolean on) {
        // Prints through the game package's Game.output, not through c.com.zensanor.main.Game.
        c.com.zensanor.game.Game.output.print(what + ": " + state(on), 0);
    }

    private static String state(boolean on) {
        return on ? "Bật" : "Tắt";
    }

    /** Whether cmd is prefix followed by a number. */
    private static boolean number(String cmd, String prefix) {
        // "ak5" passes; "ak", "ak1;2" and "akx" fail, and the semicolon test keeps list forms out.
        return cmd.length() > prefix.length() && cmd.startsWith(prefix) && keys(cmd.substring(prefix.length()))
                && cmd.indexOf(';') < 0;
    }

    /** Whether list is key numbers in KeyCycler.keys form ("3" or "1;2;3"). */
    private static boolean keys(String list) {
        if (list.length() == 0) {
            return false;
        }
        // split drops trailing empty parts, so "1;2;" passes, while an empty part inside, as in
        // "1;;2", fails to parse.
        String[] parts = list.split(";");
        for (int i = 0; i < parts.length; i++) {
            try {
                Short.parseShort(parts[i]);
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return true;
    }

    public static void clears() {
        instance = null;
    }
}
