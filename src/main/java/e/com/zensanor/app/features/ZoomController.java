/*
 * The single instance holds the level byte. setZoom stores the new level before calling
 * Main.refresh, so the refresh already sees it.
 */
package e.com.zensanor.app.features;

import e.com.zensanor.main.Main;

/** The display level the mod server asks for; the game reads level when it draws. */
public final class ZoomController {
    private static final ZoomController instance = new ZoomController();

    public byte level;

    public static ZoomController getInstance() {
        return instance;
    }

    public void setZoom(byte level) {
        this.level = level;
        Main.refresh();
    }
}
