package c.com.zensanor.core;

public final class Codec {
    /**
     * Has only empty cinitclone and clears, so there is nothing to initialise or reset.
     */
    public static void cinitclone() {}

    public static void clears() {}
}
