/*
 * Answers isLoading from the main Game's session: true while the session is null or not yet ready.
 */
package c.com.zensanor.client;

public final class Game {
    /** No game runs yet: the session has not had the own character. */
    public static boolean isLoading() {
        return c.com.zensanor.main.Game.session == null || !c.com.zensanor.main.Game.session.ready;
    }
}
