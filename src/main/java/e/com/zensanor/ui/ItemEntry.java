/*
 * Pairs a chat line with the number of steps it stays shown.
 */
package e.com.zensanor.ui;

/** A line of the chat history over the map, shown for life steps. */
public final class ItemEntry {
    public String text;
    public int life;

    public ItemEntry(String text, int life) {
        this.text = text;
        this.life = life;
    }
}
