package f.com.zensanor.ui;

/** A popup that listens to its own buttons. */
public interface Widget extends Listener {
}
