/*
 * Both button faces are built once at class load as 36 by 36 plain images; screen hands out
 * GameScreen's shared instance.
 */
package b.com.zensanor.ui;

import b.com.zensanor.core.Settings;
import b.com.zensanor.main.GameScreen;

import javax.microedition.lcdui.Image;

/** The image buttons' faces, and the game screen their notices belong to. */
public final class Defaults {
    public static Image face = Settings.plain(36, 36, 0x6a4a2a);
    public static Image pressedFace = Settings.plain(36, 36, 0xc09040);

    public static GameScreen screen() {
        return GameScreen.instance;
    }
}
