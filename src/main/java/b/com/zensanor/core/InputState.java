package b.com.zensanor.core;

/** Input state of a key layout; nothing keeps it. */
public final class InputState {
}
