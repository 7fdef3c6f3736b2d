/*
 * Presses the configured keys one after another, one key per interval, while enabled. pressNext is
 * polled: it reparses keyList on every call, wraps index back to 0 once it passes the end, presses
 * the key through Output and stamps the time. clears resets every field, and the static block
 * registers index 17 with Static.
 */
package f.com.zensanor.AlyraDev_Tl4veOiE0yZwE0gxNO7aIFfJ8NTzuNIjc5Vi9ajYr7atFg4p33.report;

import f.Static;
import f.com.zensanor.game.Output;

import java.util.ArrayList;
import java.util.List;

public class KeyRotation {

    /** Timestamp of last key press (millis) */
    public static long lastPressMillis;
    /** Interval between key presses in millis */
    public static long intervalMillis;
    /** Semicolon-separated key codes */
    public static String keyList;
    /** Whether the rotation is on */
    public static boolean enabled;

    private static int index;

    /** Parse keyList string into list of key codes */
    private static List parseKeys() {
        List codes = new ArrayList();
        if (keyList != null) {
            String[] parts = keyList.split(";");
            for (String v : parts) {
                // A malformed entry is skipped; the keys after it stay in the rotation.
                try {
                    codes.add(Short.valueOf(Short.parseShort(v.trim())));
                } catch (Exception ignored) {}
            }
        }
        return codes;
    }

    /** Press the next key in the rotation if interval has elapsed */
    public static void pressNext() {
        if (!enabled) return;
        // After clears, lastPressMillis and intervalMillis are both 0, so the first enabled call
        // presses at once.
        if (!TimeUtil.isElapsed(lastPressMillis, intervalMillis)) return;
        List codes = parseKeys();
        if (codes.isEmpty()) return;
        // Also covers a keyList that shrank since the last press: with index 4 and only 2 codes
        // left, the press goes to code 0.
        if (index > codes.size() - 1) {
            index = 0;
        }
        Output.instance().press(((Short)codes.get(index)).shortValue());
        index++;
        // Stamped after the press, so the interval counts from the key actually sent.
        lastPressMillis = System.currentTimeMillis();
    }

    /** Reset all rotation state */
    public static void clears() {
        lastPressMillis = 0L;
        intervalMillis = 0L;
        keyList = null;
        enabled = false;
        index = 0;
    }

    static {
        Static.regClass(17);
        cinitclone();
    }

    public static void cinitclone() {
    }

}
