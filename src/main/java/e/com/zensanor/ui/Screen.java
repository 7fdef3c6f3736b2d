/*
 * Two plain int fields with no behaviour; callers give them meaning.
 */
package e.com.zensanor.ui;

/**
 * Who speaks in a bubble: state is the id of the marker drawn at the bubble's corner; running 5
 * holds the chat history lines while the bubble shows.
 */
public final class Screen {
    public int running;
    public int state;
}
