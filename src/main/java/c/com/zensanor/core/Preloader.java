package c.com.zensanor.core;

/** Made with each animation state. */
public final class Preloader {
}
