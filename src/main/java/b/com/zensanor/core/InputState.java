package b.com.zensanor.core;

/** Input state of a key layout; the files build it and keep nothing of it. */
public final class InputState {
}
