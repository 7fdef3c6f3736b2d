package c.com.zensanor.game;

import c.com.zensanor.core.Service;

/** The auto tasks' name for the request service. */
public final class Screen extends Service {
    private Screen() {
    }

    public static Service get() {
        return getInstance();
    }
}
