package e.com.zensanor.model;

/** Per-session choices of how the client shows server text. */
public final class Session {
    private static final Session current = new Session();

    /** Dialog text goes to the chat history lines instead of a bubble. */
    public boolean busy;

    public static Session get() {
        return current;
    }
}
