package c.com.zensanor.core;

/** Made with each animation state; the images it would load ship with the jar. */
public final class Preloader {
}
