package e.com.zensanor.game;

/**
 * The player as the auto tasks see it: charId the own character's id, hero.hp how many items the
 * storage holds (STOCK).
 */
public final class GameChar {
    private static GameChar current = new GameChar();

    public int charId;
    public final Hero hero = new Hero();

    public static final class Hero {
        public int hp;
    }

    public static GameChar current() {
        return current;
    }

    /** Forgets what one run of the MIDlet left here. */
    public static void clears() {
        current = new GameChar();
    }
}
