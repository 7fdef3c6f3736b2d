package e.com.zensanor.game.overlay;

import e.com.zensanor.ui.Service;

/** The keep-alive's clock, and the mod menu's item shortcuts: the server does the using. */
public final class TimeUtil {
    /** True when at least interval milliseconds have passed since last. */
    public static boolean hasElapsed(long last, long interval) {
        return System.currentTimeMillis() - last >= interval;
    }

    public static void useCapsule() {
        send(Service.USE_CAPSULE);
    }

    public static void useEarring() {
        send(Service.USE_EARRING);
    }

    private static void send(int command) {
        Service session = Service.current();
        if (session != null) {
            session.request(command);
        }
    }
}
