/*
 * Parses a chat line or a settings-menu choice into one of the mod's switches and reports the new
 * state in the chat log in Vietnamese; text that matches no command goes to the server as a CHAT
 * request. The single instance also listens to the "cd" settings menu, whose actions 1 to 5
 * re-enter execute with the matching command text, so menu and chat share one path. Commands are
 * matched after trimming and lower-casing, while chat is sent exactly as typed.
 */
package f.com.zensanor.tools;

import f.com.zensanor.AlyraDev_Tl4veOiE0yZwE0gxNO7aIFfJ8NTzuNIjc5Vi9ajYr7atFg4p33.report.MapManager;
import f.com.zensanor.AlyraDev_Tl4veOiE0yZwE0gxNO7aIFfJ8NTzuNIjc5Vi9ajYr7atFg4p33.report.KeyRotation;
import f.com.zensanor.client.Chat;
import f.com.zensanor.core.Menu;
import f.com.zensanor.core.MenuItem;
import f.com.zensanor.core.MenuListener;
import f.com.zensanor.main.Main;
import f.com.zensanor.mod.CommandHandler.KeepAlive;
import f.com.zensanor.mod.Settings;
import f.com.zensanor.mod.ThreadControl;
import f.com.zensanor.ui.MenuList;
import f.com.zensanor.ui.Session;

/**
 * The mod's chat commands: the text typed in the chat line and the mod menu's commands. Only the
 * commands whose effect this copy holds are commands; any other text goes to the server as chat.
 */
public class GameCommands implements MenuListener {

    /** Pace of the key rotation of "skillX". */
    private static final long SKILL_INTERVAL = 1000L;
    /** Pace of the keep-alive of "giukn". */
    private static final long KEEP_ALIVE_INTERVAL = 5000L;

    private static GameCommands instance;

    public static GameCommands getInstance() {
        if (instance == null) {
            instance = new GameCommands();
        }
        return instance;
    }

    /**
     * Runs text as a command, or sends it to the server as chat when it is none, as the menu's
     * commands that this copy does not hold go. Returns false only for null.
     */
    public boolean execute(String text) {
        return execute(text, "");
    }

    /** The same for a chat line addressed by its title. */
    public boolean execute(String text, String title) {
        if (text == null) {
            return false;
        }
        String cmd = text.trim().toLowerCase();
        // "ak" alone toggles the switch; "ak" followed by digits, such as "ak300", only switches
        // it on; "akx" falls through to chat.
        if (cmd.equals("ak")) {
            ThreadControl.ready = !ThreadControl.ready;
            report("Tự đánh", ThreadControl.ready);
        } else if (number(cmd, "ak") != null) {
            // The loop's pace is fixed in CommandRunner, so the delay only switches it on.
            ThreadControl.ready = true;
            report("Tự đánh", true);
        } else if (cmd.equals("giukn")) {
            KeepAlive.active = !KeepAlive.active;
            // resetIdle follows active, so switching keep-alive off also stops zeroing the idle
            // counter; each toggle sets the interval back to 5000 ms.
            KeepAlive.resetIdle = KeepAlive.active;
            KeepAlive.intervalMillis = KEEP_ALIVE_INTERVAL;
            report("Giữ kết nối", KeepAlive.active);
        } else if (cmd.startsWith("skill") && keys(cmd.substring(5)) != null) {
            // keys accepts numbers separated by ';', so "skill1;2;3" gives "1;2;3", while "skill"
            // alone or "skill1;x" goes out as chat.
            String keys = keys(cmd.substring(5));
            // Sending the same list again while it runs turns the rotation off; a different list
            // replaces the running one and keeps it on.
            boolean off = KeyRotation.enabled && keys.equals(KeyRotation.keyList);
            KeyRotation.keyList = keys;
            KeyRotation.intervalMillis = SKILL_INTERVAL;
            KeyRotation.lastPressMillis = 0L;
            KeyRotation.enabled = !off;
            report("Auto dùng skill " + keys, !off);
        } else if (cmd.equals("ttsp")) {
            Settings.hasMaster = !Settings.hasMaster;
            report("Hiện thông tin sư phụ", Settings.hasMaster);
        } else if (cmd.equals("ttdt")) {
            Settings.hasDisciple = !Settings.hasDisciple;
            report("Hiện thông tin đệ tử", Settings.hasDisciple);
        } else if (cmd.equals("xmap")) {
            MapManager.getInstance().loadMap();
        } else if (cmd.equals("cd")) {
            showSettings();
        } else if (cmd.length() > 0 && Session.current() != null) {
            // Chat is sent only for non-empty text with a current session; otherwise nothing
            // happens, and true is still returned.
            Session.current().request(Session.CHAT, text, title == null ? "" : title);
        }
        return true;
    }

    /** The settings menu of "cd": the switches of this copy and the help list. */
    private void showSettings() {
        // Each item's action number is what onSelect switches on; item 5 appears only while a
        // rotation is running.
        Menu menu = new Menu("vSettings");
        menu.addElement(new MenuItem("Tự đánh: " + state(ThreadControl.ready), this, 1, 0));
        menu.addElement(new MenuItem("Giữ kết nối: " + state(KeepAlive.active), this, 2, 0));
        menu.addElement(new MenuItem("Thông tin sư phụ: " + state(Settings.hasMaster), this, 3, 0));
        menu.addElement(new MenuItem("Thông tin đệ tử: " + state(Settings.hasDisciple), this, 4, 0));
        if (KeyRotation.enabled) {
            menu.addElement(new MenuItem("Auto skill " + KeyRotation.keyList + ": Bật", this, 5, 0));
        }
        menu.addElement(new MenuItem("Lệnh Chat", this, 6, 0));
        Main.menu.show(menu);
    }

    /**
     * data is ignored; the action number alone chooses what to do.
     */
    public void onSelect(int action, Object data) {
        switch (action) {
            case 1:
                execute("ak");
                break;
            case 2:
                execute("giukn");
                break;
            case 3:
                execute("ttsp");
                break;
            case 4:
                execute("ttdt");
                break;
            case 5:
                // Re-sending the current list reaches the same-list case in execute, which
                // switches the rotation off.
                execute("skill" + KeyRotation.keyList);
                break;
            case 6:
                // Action 6 opens the mod's command list instead of running a command.
                MenuList.show();
                break;
        }
    }

    private static void report(String what, boolean on) {
        // Writes only to the local chat log; nothing is sent to the server.
        Chat.getInstance().addMessage(what + ": " + state(on));
    }

    private static String state(boolean on) {
        return on ? "Bật" : "Tắt";
    }

    /** The digits after prefix, or null when cmd is not prefix followed by a number. */
    private static String number(String cmd, String prefix) {
        // An empty suffix returns null, so "ak" on its own is left to the toggle branch.
        if (!cmd.startsWith(prefix) || cmd.length() == prefix.length()) {
            return null;
        }
        for (int i = prefix.length(); i < cmd.length(); i++) {
            if (!Character.isDigit(cmd.charAt(i))) {
                return null;
            }
        }
        return cmd.substring(prefix.length());
    }

    /** Key numbers in KeyRotation.keyList form ("3" or "1;2;3"), or null. */
    private static String keys(String list) {
        // split drops trailing empty parts, so "1;2;" passes and is returned with its trailing
        // ';', while "1;;2" fails on the empty middle part.
        String[] parts = list.split(";");
        // Checked after the split. "" splits into one empty part, which parseShort would reject
        // anyway.
        if (list.length() == 0) {
            return null;
        }
        for (int i = 0; i < parts.length; i++) {
            try {
                // Each part must parse as a short: "32767" and "-1" pass, while "40000" and "a"
                // fail.
                Short.parseShort(parts[i]);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return list;
    }
}
