package e.com.zensanor.ui;

/** A box over the game that takes its buttons' events. */
public interface Widget extends Listener {
}
