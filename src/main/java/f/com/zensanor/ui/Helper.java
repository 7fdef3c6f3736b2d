package f.com.zensanor.ui;

/** Made and dropped by an animation holder; it carries nothing. */
public final class Helper {
}
