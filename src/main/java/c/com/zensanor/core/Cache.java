package c.com.zensanor.core;

public final class Cache {
    /**
     * Carries empty cinitclone and clears, so setup and reset have no effect.
     */
    public static void cinitclone() {}

    public static void clears() {}
}
