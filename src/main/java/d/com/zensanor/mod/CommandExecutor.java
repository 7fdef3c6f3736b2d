/*
 * Matches one line of chat, trimmed and lower-cased, against a fixed list of commands. Each
 * command flips the shared static switches of Pacer, KeepAlive, SkillKeyState, BeanTasks, Settings
 * or TimerOverlay and reports the new state on the HUD. A line that matches nothing and is not
 * blank goes to the server as chat, in its original form. The "cd" menu shows the current
 * switches; picking an item calls performAction, which sends the matching command text through
 * execute, so the menu and the chat line share one path.
 */
package d.com.zensanor.mod;

import d.com.zensanor.core.ChatStatus;
import d.com.zensanor.core.Client;
import d.com.zensanor.core.MacroRegistry;
import d.com.zensanor.core.CommandHandler.BeanTasks;
import d.com.zensanor.engine.CommandListener;
import d.com.zensanor.engine.Menu;
import d.com.zensanor.engine.MenuItem;
import d.com.zensanor.features.Settings;
import d.com.zensanor.main.GameScr;
import d.com.zensanor.mod.FrameTimer.MapManager;
import d.com.zensanor.mod.FrameTimer.SkillKeyState;
import d.com.zensanor.modules.timer.TimerOverlay;
import d.com.zensanor.ui.GameScreen;

/**
 * The mod's chat commands: the text typed in the chat line and the mod menu's commands. Any other
 * text goes to the server as chat.
 */
public final class CommandExecutor implements CommandListener {
    /** Pace of the key rotation of "skillX". */
    private static final long SKILL_INTERVAL = 1000L;
    /** Pace of the keep-alive of "giukn". */
    private static final long KEEP_ALIVE_INTERVAL = 5000L;

    /**
     * The one shared instance, which also listens to the settings menu.
     */
    private static final CommandExecutor instance = new CommandExecutor();

    public static CommandExecutor getInstance() {
        return instance;
    }

    /**
     * Order matters here. "ak" is tested before "ak" plus digits, and "skill" counts only with a
     * valid key list, so "skillx" falls through and goes out as chat.
     */
    public void execute(String text) {
        if (text == null) {
            return;
        }
        String cmd = text.trim().toLowerCase();
        if (cmd.equals("ak")) {
            Pacer.active = !Pacer.active;
            report("Tự đánh", Pacer.active);
        } else if (number(cmd, "ak")) {
            // The nudge's pace is fixed in AutoAttackRunner, so the delay only switches it on.
            Pacer.active = true;
            report("Tự đánh", true);
        } else if (cmd.equals("giukn")) {
            // The new state comes from running alone and is written to both running and
            // pollEnabled.
            boolean on = !d.com.zensanor.ui.hud.KeepAlive.running;
            d.com.zensanor.ui.hud.KeepAlive.running = d.com.zensanor.ui.hud.KeepAlive.pollEnabled = on;
            d.com.zensanor.ui.hud.KeepAlive.nextRetryTime = KEEP_ALIVE_INTERVAL;
            report("Giữ kết nối", on);
        } else if (cmd.startsWith("skill") && keys(cmd.substring(5))) {
            String keys = cmd.substring(5);
            // The same keys while the rotation runs switch it off; other keys replace the list and
            // leave it on. With "3" running, "skill3" turns it off and "skill1;2" switches to 1;2.
            boolean off = SkillKeyState.enabled && keys.equals(SkillKeyState.keySequence);
            SkillKeyState.keySequence = keys;
            SkillKeyState.intervalMs = SKILL_INTERVAL;
            SkillKeyState.lastPressTime = 0L;
            SkillKeyState.enabled = !off;
            report("Auto dùng skill " + keys, !off);
        } else if (cmd.equals("abf") || cmd.startsWith("abf ")) {
            // "abf" alone switches the bean tasks; with names it gives only to those ("a;b").
            String names = cmd.length() > 4 ? text.trim().substring(4).trim() : null;
            // With names the tasks always turn on; bare "abf" toggles them.
            boolean on = names != null || !BeanTasks.donateEnabled;
            BeanTasks.refreshEnabled = BeanTasks.donateEnabled = BeanTasks.pollEnabled = on;
            BeanTasks.recipients = names;
            report("Auto đậu" + (names == null ? "" : " " + names), on);
        } else if (cmd.equals("ttsp")) {
            Settings.showMasterInfo = !Settings.showMasterInfo;
            report("Hiện thông tin sư phụ", Settings.showMasterInfo);
        } else if (cmd.equals("ttdt")) {
            Settings.showPetInfo = !Settings.showPetInfo;
            report("Hiện thông tin đệ tử", Settings.showPetInfo);
        } else if (cmd.equals("tgkv") || cmd.equals("zinfo")) {
            // ready and flags[0] are set together, so turning the area timer on also polls engine
            // slot 0.
            TimerOverlay.ready = TimerOverlay.flags[0] = !TimerOverlay.ready;
            report("Thời gian khu vực", TimerOverlay.ready);
        } else if (cmd.equals("xmap")) {
            MapManager.getInstance().loadMap();
        } else if (cmd.equals("cd")) {
            showSettings();
        } else if (cmd.length() > 0) {
            // The original text is sent, not the lower-cased command.
            Client.getInstance().request(Client.CHAT, text, "");
        }
    }

    /** The settings menu of "cd": the mod's switches and the help list. */
    private void showSettings() {
        // The item IDs 1 to 8 match the cases in performAction.
        Menu menu = new Menu("vSettings");
        menu.addElement(new MenuItem("Tự đánh: " + state(Pacer.active), this, 1, null));
        menu.addElement(new MenuItem("Giữ kết nối: " + state(d.com.zensanor.ui.hud.KeepAlive.running), this, 2, null));
        menu.addElement(new MenuItem("Thông tin sư phụ: " + state(Settings.showMasterInfo), this, 3, null));
        menu.addElement(new MenuItem("Thông tin đệ tử: " + state(Settings.showPetInfo), this, 4, null));
        menu.addElement(new MenuItem("Auto đậu: " + state(BeanTasks.donateEnabled), this, 5, null));
        menu.addElement(new MenuItem("Thời gian khu vực: " + state(TimerOverlay.ready), this, 6, null));
        // The skill item is listed only while the rotation runs, so choosing it resends the
        // current keys and turns the rotation off.
        if (SkillKeyState.enabled) {
            menu.addElement(new MenuItem("Auto skill " + SkillKeyState.keySequence + ": " + state(true), this, 7, null));
        }
        menu.addElement(new MenuItem("Lệnh Chat", this, 8, null));
        GameScr.screen.showMenu(menu);
    }

    public void performAction(int id, Object data) {
        switch (id) {
            case 1: execute("ak"); break;
            case 2: execute("giukn"); break;
            case 3: execute("ttsp"); break;
            case 4: execute("ttdt"); break;
            case 5: execute("abf"); break;
            case 6: execute("tgkv"); break;
            case 7: execute("skill" + SkillKeyState.keySequence); break;
            case 8: MacroRegistry.show(); break;
        }
    }

    private static void report(String what, boolean on) {
        GameScreen.hud.addMessage(what + ": " + state(on), 0);
    }

    private static String state(boolean on) {
        return on ? ChatStatus.on : ChatStatus.off;
    }

    /** cmd is prefix followed by digits. */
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

    /** Key numbers as SkillKeyState reads them: "3" or "1;2;3". */
    private static boolean keys(String list) {
        if (list.length() == 0 || list.endsWith(";")) {
            return false;
        }
        String[] parts = d.com.zensanor.ui.Util.split(list, ";", 0);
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
