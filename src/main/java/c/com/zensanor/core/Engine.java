package c.com.zensanor.core;

public final class Engine {
    /**
     * Provides empty cinitclone and clears, which do nothing on start or reset.
     */
    public static void cinitclone() {}

    public static void clears() {}
}
