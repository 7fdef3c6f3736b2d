package c.com.zensanor.core;

public final class EventQueue {
    /**
     * Declares empty cinitclone and clears, so its setup and reset are no-ops.
     */
    public static void cinitclone() {}

    public static void clears() {}
}
