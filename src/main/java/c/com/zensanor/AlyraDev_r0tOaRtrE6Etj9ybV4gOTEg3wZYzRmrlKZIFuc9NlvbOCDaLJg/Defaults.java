/*
 * Static default size and speed for the ticker, plus one shared holder whose drawer field points
 * at the ticker on screen.
 */
package c.com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg;

/** The news ticker's sizes, and the game's one ticker. */
public final class Defaults {
    public static int defaultTextSize = 18;
    public static int defaultSpeed = 1;
    private static final Defaults game = new Defaults();

    /** The ticker shown over the game; it sets this to null when its time is up. */
    public TickerBanner drawer;

    public static Defaults getGame() {
        return game;
    }
}
