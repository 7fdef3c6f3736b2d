package d.com.zensanor.game;

import d.com.zensanor.ui.GameScreen;

public final class Hud {
    public static Console console = new Console();
    private static final Hud session = new Hud();

    /** The own character, whose storage the low-stock action reads. */
    public GameChar player;

    /** Lines the mod reports go to the notices over the map. */
    public static final class Console {
        public void log(String text, int type) {
            GameScreen.hud.addMessage(text, type);
        }
    }

    public static Hud getSession() {
        session.player = GameChar.myChar();
        return session;
    }
}
