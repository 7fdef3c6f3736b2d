package e.com.zensanor.main;

/** Another name for the main canvas; its statics are Main's. */
public final class GameScreen extends Main {
    private GameScreen() {
    }
}
