/*
 * Reads a line typed in the chat box and does one of two things: it flips one of the mod's
 * switches, or it passes the line on as chat. Matching uses a trimmed, lower-cased copy of the
 * line, while names and chat keep the case of the trimmed original. Each switch is a static field
 * of AutoTasks or ElapsedTimerOverlay, and those classes read the fields themselves. report prints
 * the new state to the game's output.
 */
package com.zensanor.mod;

import com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg.Labels;
import com.zensanor.game.Client;
import com.zensanor.game.Game;
import com.zensanor.mod.auto.AutoTasks;
import com.zensanor.ui.overlay.ElapsedTimerOverlay;

/**
 * The mod's chat commands, typed in the text box. Only the commands whose effect this copy holds
 * are commands; any other text goes to the server as chat.
 */
public final class CommandExecutor {

    public static void execute(String text) {
        String line = text.trim();
        String cmd = line.toLowerCase();
        if (cmd.equals("giukn")) {
            // No argument is read, so "giukn x" is not this command and goes out as chat.
            AutoTasks.keepAliveEnabled = !AutoTasks.keepAliveEnabled;
            report("Giữ kết nối", AutoTasks.keepAliveEnabled);
        } else if (cmd.equals("abf") || cmd.startsWith("abf ")) {
            // "abf" switches the bean donation; "abf a;b" switches it on for those names only. The
            // low-stock action keeps beans coming for the donations, so it runs with them.
            String names = line.substring(3).trim();
            // The names come from line, not cmd, so they keep their case. An empty list resets the
            // filter to null, which isAllowed treats as allowing every name.
            AutoTasks.allowedNames = names.length() > 0 ? names : null;
            // A name list always switches donation on, while a bare "abf" flips it. Example: with
            // donation off, "abf" turns it on, and a second "abf" turns it off.
            boolean on = names.length() > 0 || !AutoTasks.donateEnabled;
            AutoTasks.donateEnabled = AutoTasks.lowStockEnabled = on;
            report("Auto buff đậu" + (names.length() > 0 ? " " + names : ""), on);
        } else if (cmd.equals("hoiskill") || cmd.equals("cooldown")) {
            ElapsedTimerOverlay.enabled = !ElapsedTimerOverlay.enabled;
            report("Hiện thời gian hồi skill", ElapsedTimerOverlay.enabled);
        } else if (cmd.startsWith("skill") && slots(cmd.substring(5)) != null) {
            skills(slots(cmd.substring(5)), cmd.substring(5));
        } else if (cmd.length() > 0) {
            // Text that is empty after trimming is dropped rather than sent.
            Client.getInstance().chat(line);
        }
    }

    /**
     * "skillX" (X one slot 0-9, or several as "1;2;3") uses those slots once a second; the same
     * command again stops them.
     */
    private static void skills(int[] list, String text) {
        // off ends true only when every listed slot is already active, and then the command stops
        // them all; otherwise it starts them all. Example: with slot 1 on and slot 2 off,
        // "skill1;2" turns both on, and repeating it turns both off.
        boolean off = true;
        for (int i = 0; i < list.length; i++) {
            off &= ElapsedTimerOverlay.slotActive[list[i]];
        }
        for (int i = 0; i < list.length; i++) {
            ElapsedTimerOverlay.slotActive[list[i]] = !off;
        }
        boolean any = false;
        // ready looks at every slot, not only the listed ones, so it stays true while any other
        // slot is still running.
        for (int i = 0; i < ElapsedTimerOverlay.slotActive.length; i++) {
            any |= ElapsedTimerOverlay.slotActive[i];
        }
        ElapsedTimerOverlay.ready = any;
        report("Auto dùng skill " + text, !off);
    }

    /** The slots of "3" or "1;2;3", or null when that is not such a list. */
    private static int[] slots(String list) {
        // String.split drops trailing empty parts, so "1;2;" gives slots 1 and 2. "1;;2" and ";1"
        // keep an empty part, so they give null.
        String[] parts = list.split(";");
        int[] slots = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            if (parts[i].length() != 1 || parts[i].charAt(0) < '0' || parts[i].charAt(0) > '9') {
                return null;
            }
            // A digit character minus '0' is its value, from 0 to 9. A repeated slot appears twice
            // in the result.
            slots[i] = parts[i].charAt(0) - '0';
        }
        return slots;
    }

    private static void report(String what, boolean on) {
        Game.output.print(what + ": " + (on ? Labels.ON : Labels.OFF), 0);
    }
}
