package f.com.zensanor.AlyraDev_Tl4veOiE0yZwE0gxNO7aIFfJ8NTzuNIjc5Vi9ajYr7atFg4p33.report;

import f.Static;
import f.com.zensanor.game.Output;

import java.util.ArrayList;
import java.util.List;

public class ThrottleState {

    /** Timestamp of last key press (millis) */
    public static long lastNotifyMillis;
    /** Interval between key presses in millis */
    public static long intervalMillis;
    /** Semicolon-separated key codes */
    public static String keyList;
    /** Whether throttling is active */
    public static boolean throttleEnabled;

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
    public static void notifyNext() {
        if (!throttleEnabled) return;
        if (!TimeUtil.isElapsed(lastNotifyMillis, intervalMillis)) return;
        List codes = parseKeys();
        if (codes.isEmpty()) return;
        if (index > codes.size() - 1) {
            index = 0;
        }
        Output.instance().press(((Short)codes.get(index)).shortValue());
        index++;
        lastNotifyMillis = System.currentTimeMillis();
    } // end notifyNext

    /** Reset all throttle state */
    public static void clears() {
        lastNotifyMillis = 0L;
        intervalMillis = 0L;
        keyList = null;
        throttleEnabled = false;
        index = 0;
    }

    static {
        Static.regClass(17);
        cinitclone();
    } // end clinit

    public static void cinitclone() {
    }

} // end ThrottleState
