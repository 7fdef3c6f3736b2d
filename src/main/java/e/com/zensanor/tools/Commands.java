package e.com.zensanor.tools;

import e.com.zensanor.app.Chat;
import e.com.zensanor.app.CommandHandler.CommandList;
import e.com.zensanor.app.Session;
import e.com.zensanor.auto.CommandHandler.AutoTasks;
import e.com.zensanor.core.CommandRegistry;
import e.com.zensanor.core.Menu;
import e.com.zensanor.core.MenuAction;
import e.com.zensanor.core.MenuItem;
import e.com.zensanor.game.overlay.FrameTimer;
import e.com.zensanor.game.overlay.Network;
import e.com.zensanor.game.overlay.TimedOverlay;
import e.com.zensanor.main.Main;
import e.com.zensanor.mod.Config;
import e.com.zensanor.ui.AppSettings;
import e.com.zensanor.ui.Service;

/**
 * The mod's chat commands: the text typed in the chat window and the mod menu's commands. Only the
 * commands whose effect this copy holds are commands; any other text goes to the server as chat.
 */
public final class Commands implements MenuAction {
    /** Pace of the key rotation of "skillX". */
    private static final long SKILL_INTERVAL = 1000L;
    /** Pace of the keep-alive of "giukn". */
    private static final long KEEP_ALIVE_INTERVAL = 5000L;

    private static final Commands instance = new Commands();

    public static Commands getInstance() {
        return instance;
    }

    public void execute(String text) {
        execute(text, "");
    }

    /** Runs text as a command, or sends it to the server as chat, addressed by its title. */
    public void execute(String text, String title) {
        if (text == null) {
            return;
        }
        String cmd = text.trim().toLowerCase();
        if (cmd.equals("ak") || number(cmd, "ak")) {
            // The loop's pace is fixed in IdlePoller, so a delay only switches it on.
            Session.autoAttack = cmd.equals("ak") ? !Session.autoAttack : true;
            report("Tự đánh", Session.autoAttack);
        } else if (cmd.equals("giukn")) {
            FrameTimer.active = FrameTimer.resetIdle = AutoTasks.enabled = !FrameTimer.active;
            FrameTimer.interval = KEEP_ALIVE_INTERVAL;
            report("Giữ kết nối", FrameTimer.active);
        } else if (cmd.equals("abf") || cmd.startsWith("abf ")) {
            // "abf name1;name2" gives beans to those names only; "abf" alone switches it.
            String names = text.trim().substring(3).trim();
            boolean on = names.length() > 0 || !AutoTasks.donateEnabled;
            AutoTasks.donateEnabled = AutoTasks.restockEnabled = on;
            AutoTasks.donateNames = names.length() > 0 ? names : AutoTasks.donateNames;
            report("Auto buff đậu" + (names.length() > 0 ? " " + names : ""), on);
        } else if (cmd.startsWith("skill") && keys(cmd.substring(5))) {
            String keys = cmd.substring(5);
            boolean off = CommandList.enabled && keys.equals(CommandList.keySequence);
            CommandList.keySequence = keys;
            CommandList.interval = SKILL_INTERVAL;
            CommandList.lastTick = 0L;
            CommandList.enabled = !off;
            report("Auto dùng skill " + keys, !off);
        } else if (cmd.equals("ttsp")) {
            Config.showMaster = !Config.showMaster;
            report("Hiện thông tin sư phụ", Config.showMaster);
        } else if (cmd.equals("ttdt")) {
            Config.showPartner = !Config.showPartner;
            report("Hiện thông tin đệ tử", Config.showPartner);
        } else if (cmd.equals("xdh")) {
            AppSettings.backgroundHidden = !AppSettings.backgroundHidden;
            report("Xóa địa hình", AppSettings.backgroundHidden);
        } else if (cmd.equals("hoiskill") || cmd.equals("cooldown")) {
            TimedOverlay.timerTextEnabled = !TimedOverlay.timerTextEnabled;
            report("Hiện thời gian hồi skill", TimedOverlay.timerTextEnabled);
        } else if (cmd.equals("xmap")) {
            Network.getInstance().loadMap();
        } else if (cmd.equals("cd")) {
            showSettings();
        } else if (cmd.length() > 0 && Service.current() != null) {
            Service.current().request(Service.CHAT, text, title == null ? "" : title);
        }
    }

    /** The settings menu of "cd": the switches of this copy and the help list. */
    private void showSettings() {
        Menu menu = new Menu("vSettings");
        menu.addElement(new MenuItem("Tự đánh: " + state(Session.autoAttack), this, 1, 0));
        menu.addElement(new MenuItem("Giữ kết nối: " + state(FrameTimer.active), this, 2, 0));
        menu.addElement(new MenuItem("Auto buff đậu: " + state(AutoTasks.donateEnabled), this, 3, 0));
        menu.addElement(new MenuItem("Thông tin sư phụ: " + state(Config.showMaster), this, 4, 0));
        menu.addElement(new MenuItem("Thông tin đệ tử: " + state(Config.showPartner), this, 5, 0));
        menu.addElement(new MenuItem("Xóa địa hình: " + state(AppSettings.backgroundHidden), this, 6, 0));
        menu.addElement(new MenuItem("Thời gian hồi skill: " + state(TimedOverlay.timerTextEnabled), this, 7, 0));
        menu.addElement(new MenuItem("Lệnh Chat", this, 8, 0));
        Main.menuView.show(menu);
    }

    private static final String[] SWITCHES = {null, "ak", "giukn", "abf", "ttsp", "ttdt", "xdh", "hoiskill"};

    public void onAction(int action, Object caller) {
        if (action < SWITCHES.length) {
            execute(SWITCHES[action]);
        } else {
            CommandRegistry.show();
        }
    }

    private static void report(String what, boolean on) {
        Chat.getInstance().post(what + ": " + state(on));
    }

    private static String state(boolean on) {
        return on ? "Bật" : "Tắt";
    }

    /** cmd is prefix followed by a number. */
    private static boolean number(String cmd, String prefix) {
        if (!cmd.startsWith(prefix) || cmd.length() == prefix.length()) {
            return false;
        }
        for (int i = prefix.length(); i < cmd.length(); i++) {
            if (!Character.isDigit(cmd.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** Key numbers in CommandList.keySequence form ("3" or "1;2;3"). */
    private static boolean keys(String list) {
        if (list.length() == 0) {
            return false;
        }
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
}
