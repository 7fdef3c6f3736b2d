package e.com.zensanor.game;

/** A list the server sends whole. */
public final class ItemList extends java.util.Vector {
}
