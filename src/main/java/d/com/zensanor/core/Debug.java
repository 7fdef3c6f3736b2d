/*
 * The private constructor allows no instances, so only inherited static members are reached
 * through it.
 */
package d.com.zensanor.core;

/** Another name of the game's log; its statics are ImageLoader's. */
public final class Debug extends d.com.zensanor.core.ImageLoader {
    private Debug() {
    }
}
