package c.com.zensanor.core;

public final class Formatter {
    /**
     * Carries empty cinitclone and clears only, leaving nothing to initialise.
     */
    public static void cinitclone() {}

    public static void clears() {}
}
