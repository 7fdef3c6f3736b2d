/*
 * A subclass that adds nothing, so Loader.x reads Main's static x.
 */
package d.com.zensanor.main;

/** Another name of the main canvas; its statics are Main's. */
public final class Loader extends Main {
    private Loader() {
    }
}
