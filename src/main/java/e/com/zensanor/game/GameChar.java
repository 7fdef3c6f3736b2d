package e.com.zensanor.game;

/**
 * The player as the auto tasks see it: charId the own character's id, storage.count how many items the
 * storage holds (STOCK).
 */
public final class GameChar {
    private static GameChar current = new GameChar();

    public int charId;
    public final Storage storage = new Storage();

    public static final class Storage {
        public int count;
    }

    public static GameChar current() {
        return current;
    }

    /** Forgets what one run of the MIDlet left here. */
    public static void clears() {
        current = new GameChar();
    }
}
