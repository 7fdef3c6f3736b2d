/*
 * A single eagerly built instance holds the flag, so every part of the client shares one setting,
 * which starts false.
 */
package f.com.zensanor.core;

/**
 * Per-session choices of how the client shows server text.
 */
public final class Session {

    private static final Session current = new Session();

    /** Dialog text goes to the chat line history instead of a dialog box. */
    public boolean historyMode;

    public static Session current() {
        return current;
    }
}
