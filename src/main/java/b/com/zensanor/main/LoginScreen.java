/*
 * Paints the title screen each frame and lets the pointer tap or drag the config icon before the
 * scene's own update runs. update handles the icon only once ConfigScreen is initialized, then
 * defers to BaseScene so the soft keys still work. The drag state is split between ConfigScreen's
 * statics (ready, dragX, dragY) and dragged here: a press that lands on the icon starts it and the
 * next release always ends it.
 */
package b.com.zensanor.main;

import b.com.zensanor.core.Canvas;
import b.com.zensanor.core.Resources;
import b.com.zensanor.core.TextRenderer;
import b.com.zensanor.game.ParticleEffect;
import b.com.zensanor.mod.CommandHandler.ConfigScreen;
import b.com.zensanor.ui.BaseScene;

/** The title screen shown until the server sends the own character; the IP config icon lives here. */
public final class LoginScreen extends BaseScene {
    /** The pointer moved since it went down on the icon, so its release is no tap. */
    private boolean dragged;

    public void update() {
        if (ConfigScreen.initialized) {
            icon();
        }
        super.update();
    }

    /** A tap on the config icon opens the form; a drag that starts on it moves it. */
    private void icon() {
        int w = ConfigScreen.image.getWidth();
        int h = ConfigScreen.image.getHeight();
        if (Main.pointerDown) {
            // ready marks a press that began on the icon; while it holds, later frames with the
            // pointer down only move the icon.
            if (!ConfigScreen.ready) {
                if (Main.overlaps(ConfigScreen.imageX, ConfigScreen.imageY, w, h)) {
                    ConfigScreen.ready = true;
                    dragged = false;
                    ConfigScreen.dragX = Main.pointerX;
                    ConfigScreen.dragY = Main.pointerY;
                }
            } else if (Main.pointerX != ConfigScreen.dragX || Main.pointerY != ConfigScreen.dragY) {
                dragged = true;
                ConfigScreen.imageX += Main.pointerX - ConfigScreen.dragX;
                ConfigScreen.imageY += Main.pointerY - ConfigScreen.dragY;
                ConfigScreen.dragX = Main.pointerX;
                ConfigScreen.dragY = Main.pointerY;
            }
        } else if (Main.tapped) {
            // A release opens the form either when no press was held and the tap lies on the icon,
            // or when a held press never moved.
            if (!ConfigScreen.ready && Main.overlaps(ConfigScreen.imageX, ConfigScreen.imageY, w, h)
                    || ConfigScreen.ready && !dragged) {
                // Clearing tapped keeps later handlers in the same step from acting on this tap
                // again.
                Main.tapped = false;
                Main.previousScreen = Main.instance;
                ConfigScreen.getInstance().refresh();
            }
            // Every release ends the held press, whether or not the form opened.
            ConfigScreen.ready = false;
        }
    }

    public void render(Canvas c) {
        // The whole screen is filled first so nothing from the previous frame shows under the
        // particles.
        c.setColor(0x101830);
        c.fillRect(0, 0, Main.screenWidth, Main.screenHeight);
        ParticleEffect.render(c);
        c.reset();
        TextRenderer.labels.draw(c, Resources.CONNECTING, Main.screenWidth / 2, Main.screenHeight / 3, 2);
        ConfigScreen.paint(c);
        // super.render paints the soft keys last, over the icon.
        super.render(c);
    }
}
