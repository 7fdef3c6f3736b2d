/*
 * The private constructor prevents instances; code reaches only inherited statics.
 */
package d.com.zensanor.ui;

/** Another name of the game's clock; its statics are ImageLoader's. */
public final class Clock extends d.com.zensanor.core.ImageLoader {
    private Clock() {
    }
}
