package c.com.zensanor.core;

public final class Directory {
    /**
     * Has empty cinitclone and clears, so neither has any effect.
     */
    public static void cinitclone() {}

    public static void clears() {}
}
