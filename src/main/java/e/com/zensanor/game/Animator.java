package e.com.zensanor.game;

/** The step clock of an animated figure. */
public final class Animator {
}
