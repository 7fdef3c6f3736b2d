package f.com.zensanor.ui;

/** A screen that listens to its own buttons. */
public interface Updatable extends Listener {
}
