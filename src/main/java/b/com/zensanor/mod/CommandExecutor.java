/*
 * Turns chat-bar text into switches on shared static flags read by the auto tasks, the key cycler,
 * the timing overlay and the stats overlay; execute returns false for other text so the caller can
 * send it as chat. Matching uses the trimmed, lowercased text, each command toggles or sets its
 * flags, and report shows the new state through Game.notifier. The instance is made on first use
 * and clears drops it.
 */
package b.com.zensanor.mod;

import b.com.zensanor.auto.FrameClock.AutoTasks;
import b.com.zensanor.game.Game;
import b.com.zensanor.mod.CommandHandler.KeyCycler;
import b.com.zensanor.mod.CommandHandler.TimingOverlay;

/**
 * The mod's chat commands, typed in the chat bar. Only the commands whose effect this copy holds
 * are commands; any other text goes to the server as chat.
 */
public final class CommandExecutor {
    /** Pace of the key rotation of "skillX". */
    private static final long SKILL_INTERVAL = 1000L;

    private static CommandExecutor instance;

    public static CommandExecutor getInstance() {
        if (instance == null) {
            instance = new CommandExecutor();
        }
        return instance;
    }

    /** Runs text as a command; false when it is none. */
    public boolean execute(String text) {
        String cmd = text.trim();
        String lower = cmd.toLowerCase();
        // "ak" toggles; "ak" followed by digits, such as "ak500", always switches on and ignores
        // the number.
        if (lower.equals("ak") || number(lower, "ak")) {
            // The nudge's pace is fixed in AutoAttackTask, so a delay only switches it on.
            FrameClock.active = lower.equals("ak") ? !FrameClock.active : true;
            report("Tự đánh", FrameClock.active);
        } else if (lower.equals("giukn")) {
            AutoTasks.keepAlive = !AutoTasks.keepAlive;
            AutoTasks.lastKeepAliveTime = 0;
            report("Giữ kết nối", AutoTasks.keepAlive);
        } else if (lower.equals("abf") || lower.startsWith("abf ")) {
            // "abf A;B" gives beans only to the requests of those names; "abf" to every name.
            String names = cmd.substring(3).trim();
            // With names it always switches on; bare "abf" toggles the current state and clears
            // the name filter.
            boolean on = names.length() > 0 || !AutoTasks.donateEnabled;
            AutoTasks.allowedNames = names.length() > 0 ? names : null;
            // The restock keeps beans coming for the donations, so it runs with them.
            AutoTasks.donateEnabled = AutoTasks.restockEnabled = on;
            report("Auto buff đậu" + (names.length() > 0 ? " " + names : ""), on);
        } else if (lower.startsWith("skill") && keys(lower.substring(5))) {
            String keys = lower.substring(5);
            // The same list typed while it runs turns it off; a new list, or the same one while
            // off, starts it: "skill1;2" twice stops it, then "skill3" runs key 3.
            boolean off = KeyCycler.enabled && keys.equals(KeyCycler.keySequence);
            KeyCycler.keySequence = keys;
            KeyCycler.interval = SKILL_INTERVAL;
            KeyCycler.lastTick = 0L;
            KeyCycler.enabled = !off;
            report("Auto dùng skill " + keys, !off);
        } else if (lower.equals("ttsp")) {
            Mode.showMaster = !Mode.showMaster;
            report("Hiện thông tin sư phụ", Mode.showMaster);
        } else if (lower.equals("ttdt")) {
            Mode.showDisciple = !Mode.showDisciple;
            report("Hiện thông tin đệ tử", Mode.showDisciple);
        } else if (lower.equals("hoiskill") || lower.equals("cooldown")) {
            TimingOverlay.initialized = !TimingOverlay.initialized;
            report("Hiện thời gian hồi skill", TimingOverlay.initialized);
        } else {
            return false;
        }
        return true;
    }

    private static void report(String what, boolean on) {
        Game.notifier.show(what + ": " + (on ? "Bật" : "Tắt"), 0);
    }

    /** Whether cmd is prefix followed by digits. */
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

    /** Whether list is key numbers in KeyCycler's form ("3" or "1;2;3"). */
    private static boolean keys(String list) {
        if (list.length() == 0) {
            return false;
        }
        // Each part must parse as a short, so an empty middle part as in "1;;2" rejects the list.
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

    /**
     * The next getInstance builds a fresh instance.
     */
    public static void clears() {
        instance = null;
    }
}
