package d.com.zensanor.ui;

import d.com.zensanor.core.BaseScreen;
import d.com.zensanor.core.Canvas;
import d.com.zensanor.graphics.TrailEffect;
import d.com.zensanor.main.Main;
import d.com.zensanor.mod.FrameTimer.ConfigScreen;

/** The title screen shown until the game session is ready; the IP config icon lives here. */
public final class LoginScreen extends BaseScreen {
    public static String title = "Đang kết nối...";

    public void draw(Canvas g) {
        g.setColor(0x101830);
        g.fillRect(0, 0, Main.screenWidth, Main.screenHeight);
        TrailEffect.draw(g);
        Main.resetClip(g);
        BitmapFont.white.drawString(g, title, Main.screenWidth / 2, Main.screenHeight / 3, 2);
        ConfigScreen.paint(g);
        super.draw(g);
    }
}
