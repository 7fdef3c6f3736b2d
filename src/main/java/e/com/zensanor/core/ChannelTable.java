package e.com.zensanor.core;

/** The table of value kinds that ChannelValue looks its codes up in. */
public final class ChannelTable {
    private static final ChannelTable instance = new ChannelTable();

    /** Indexed by kind code; nothing in this copy fills it. */
    public ChannelKind[] kinds = new ChannelKind[0];

    public static ChannelTable getInstance() {
        return instance;
    }
}
