package d.com.zensanor.mod.FrameTimer;

import d.Static;
import d.com.zensanor.core.Output;

import java.util.ArrayList;
import java.util.List;

public class SkillKeyState {

    public static long lastPressTime;
    public static long intervalMs;
    public static String keySequence;
    public static boolean enabled;
    private static int keyIndex;

    private static List parseKeys() {
        List result = new ArrayList();
        if (keySequence == null) {
            return result;
        }

        try {
            String[] parts = keySequence.split(";");
            for (int i = 0; i < parts.length; ++i) {
                result.add(Short.parseShort(parts[i]));
            }
        }
        catch (Exception e) {
            // ignore
        }
        return result;
    }

    public static void tick() {
        if (!enabled || !TimeUtil.hasElapsed(lastPressTime, intervalMs)) {
            return;
        }

        List keys = parseKeys();
        if (keys.isEmpty()) {
            return;
        }
        if (keyIndex > keys.size() - 1) {
            keyIndex = 0;
        }
        Output.getInstance().pressKey(((Short) keys.get(keyIndex)).shortValue());
        ++keyIndex;
        lastPressTime = System.currentTimeMillis();
    }

    static {
        Static.regClass(17);
        cinitclone();
    }

    public static void cinitclone() {
        
    }

    public static void clears() {
        lastPressTime = 0L;
        intervalMs = 0L;
        keySequence = null;
        enabled = false;
        keyIndex = 0;
    }
}
