/*
 * A single eagerly built instance whose refresh() sends one ping stamped with the current time in
 * milliseconds. Nothing is sent while no session is current. mainMenuMode is a plain shared flag
 * with no logic of its own.
 */
package e.com.zensanor.ui;

/**
 * The keep-alive refresh that FrameTimer paces; mainMenuMode is set by the in-game screen so
 * Overlap offers the mod menu icon instead of the config icon.
 */
public final class UiManager {
    public static boolean mainMenuMode;

    private static final UiManager instance = new UiManager();

    public static UiManager getInstance() {
        return instance;
    }

    /** Sends a ping, so the server sees traffic and the session's latency stays current. */
    public void refresh() {
        Service session = Service.current();
        if (session != null) {
            session.request(Service.PING, Long.valueOf(System.currentTimeMillis()));
        }
    }
}
