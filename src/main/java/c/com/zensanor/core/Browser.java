package c.com.zensanor.core;

public final class Browser {
    /**
     * Has empty cinitclone and clears only, so there is nothing to set up or reset.
     */
    public static void cinitclone() {}

    public static void clears() {}
}
