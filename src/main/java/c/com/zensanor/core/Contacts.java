package c.com.zensanor.core;

public final class Contacts {
    /**
     * Gives empty cinitclone and clears, with no state for them to touch.
     */
    public static void cinitclone() {}

    public static void clears() {}
}
