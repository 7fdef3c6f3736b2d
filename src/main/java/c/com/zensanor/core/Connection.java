package c.com.zensanor.core;

public final class Connection {
    /**
     * Supplies empty cinitclone and clears; its setup and reset do nothing.
     */
    public static void cinitclone() {}

    public static void clears() {}
}
