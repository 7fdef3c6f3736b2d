package e.com.zensanor.game;

/** The look of a tile. */
public final class Style {
}
