package e.com.zensanor.game;

import e.com.zensanor.app.Chat;

/** The game as the auto tasks reach it: the chat lines and the player's storage. */
public final class Game {
    public static final Chat chat = Chat.getInstance();

    public static GameChar getPlayer() {
        return GameChar.current();
    }
}
