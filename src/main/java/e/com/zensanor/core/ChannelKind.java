package e.com.zensanor.core;

/** A kind of value; its name holds "#" where the value goes. */
public final class ChannelKind {
    public String name;
}
