package e.com.zensanor.ui;

/** An entry of the frame table. */
public final class Frame {
}
