package e.com.zensanor.main;

/**
 * Another name for the main canvas; its statics are Main's, but for screen, which
 * here is the title bar the bubbles keep above (never shown in this client).
 */
public final class GameCanvas extends Main {
    public static final Bar screen = new Bar();

    private GameCanvas() {
    }
}
