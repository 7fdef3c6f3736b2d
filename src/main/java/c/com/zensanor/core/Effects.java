package c.com.zensanor.core;

public final class Effects {
    /**
     * Gives empty cinitclone and clears; there is no state to start or clear.
     */
    public static void cinitclone() {}

    public static void clears() {}
}
