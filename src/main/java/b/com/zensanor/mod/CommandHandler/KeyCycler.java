package b.com.zensanor.mod.CommandHandler;

import b.Static;
import b.com.zensanor.auto.FrameClock.Scheduler;
import b.com.zensanor.game.Service;

import java.util.ArrayList;
import java.util.List;

// Chạy vòng lặp phím
public class KeyCycler {

    public static long lastTick;
    public static long interval;
    public static String keySequence;
    public static boolean enabled;
    private static int keyIndex;

    private static List parseKeys() {
        List keys = new ArrayList();
        if (keySequence != null) {
            String[] parts = keySequence.split(";");
            for (String part : parts) {
                // A malformed entry is skipped; the keys after it still count.
                try {
                    keys.add(Short.valueOf(Short.parseShort(part.trim())));
                } catch (Exception ignored) {
                }
            }
        }
        return keys;
    }

    public static void tick() {
        if (!enabled) {
            return;
        }
        if (Scheduler.isDue(lastTick, interval)) {
            List keys = parseKeys();
            if (keyIndex > keys.size() - 1) {
                keyIndex = 0;
            }
            if (!keys.isEmpty()) {
                Service.getInstance().typeKey(((Short) keys.get(keyIndex)).shortValue());
                keyIndex++;
            }

            lastTick = System.currentTimeMillis();
        }
    }

    static {
        Static.regClass(17);
        cinitclone();
    }

    public static void cinitclone() {}

    public static void clears() {
        lastTick = 0;
        interval = 0;
        keySequence = null;
        enabled = false;
        keyIndex = 0;
    }
}
