/*
 * One shared instance holding a single flag, false until something sets it.
 */
package d.com.zensanor.core;

/** redirectMessages: the server's dialogs go to the notices over the map instead. */
public final class GameSession {
    private static final GameSession instance = new GameSession();
    public boolean redirectMessages;

    public static GameSession getInstance() {
        return instance;
    }
}
