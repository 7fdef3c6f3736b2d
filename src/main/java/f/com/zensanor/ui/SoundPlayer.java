/*
 * play makes no sound; its only effect is the call to Main.refresh.
 */
package f.com.zensanor.ui;

import f.com.zensanor.main.Main;

/** Where the mini-game asks for its effect, the screen is drawn anew. */
public final class SoundPlayer {
    public static void play() {
        Main.refresh();
    }
}
