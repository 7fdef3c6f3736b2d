/*
 * Paints the title screen in layers: a solid fill, the swirl, the login text centred a third of
 * the way down, then the server config overlay. The inherited soft keys are drawn last, so they
 * sit on top.
 */
package e.com.zensanor.ui;

import e.com.zensanor.effects.Swirl;
import e.com.zensanor.game.overlay.ServerConfigScreen;
import e.com.zensanor.main.Main;

/** The title screen shown until the game session is ready; the IP config icon lives here. */
public final class LoginScreen extends BaseMenu {
    public void paint(Canvas g) {
        g.setColor(0x101830);
        g.fillRect(0, 0, Main.screenWidth, Main.screenHeight);
        Swirl.draw(g);
        Main.resetClip(g);
        Fonts.normal.draw(g, Texts.loginText, Main.screenWidth / 2, Main.screenHeight / 3, 2);
        ServerConfigScreen.paintOverlay(g);
        super.paint(g);
    }
}
