package c.com.zensanor.core;

public final class Controller {
    /**
     * Exposes empty cinitclone and clears, so starting and resetting change nothing.
     */
    public static void cinitclone() {}

    public static void clears() {}
}
