/*
 * Paints the title screen in layers: a dark fill, the particles, the frame, the connecting text a
 * third of the way down, the config icon, and last whatever BaseScreen draws on top.
 */
package f.com.zensanor.ui;

import f.com.zensanor.AlyraDev_Tl4veOiE0yZwE0gxNO7aIFfJ8NTzuNIjc5Vi9ajYr7atFg4p33.report.ConfigScreen;
import f.com.zensanor.main.Main;

/** The title screen shown until the game session is ready; the IP config icon lives here. */
public final class LoginScreen extends BaseScreen {
    public void draw(Graphics g) {
        g.setColor(0x101830);
        g.fillRect(0, 0, Main.screenWidth, Main.screenHeight);
        ParticleSystem.draw(g);
        Main.drawFrame(g);
        Fonts.writer.draw(g, Labels.loginText, Main.screenWidth / 2, Main.screenHeight / 3, 2);
        ConfigScreen.paint(g);
        super.draw(g);
    }
}
