/*
 * Lazily built singleton holding one byte. show stores the level and calls Main.refresh so the new
 * level is drawn. clears drops the instance, so the next getInstance starts again at level 0.
 */
package f.com.zensanor.client.ui;

import f.com.zensanor.main.Main;

/** The display level the mod server asks for; the game reads level when it draws. */
public class Display {

    private static Display instance;

    public byte level;

    public static Display getInstance() {
        if (instance == null) {
            instance = new Display();
        }
        return instance;
    }

    public void show(byte level) {
        this.level = level;
        Main.refresh();
    }

    /** Forgets what one run of the MIDlet left here. */
    public static void clears() {
        instance = null;
    }
}
