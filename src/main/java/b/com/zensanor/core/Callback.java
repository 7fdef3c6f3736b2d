package b.com.zensanor.core;

/** The owner of a menu entry. */
public interface Callback {
}
