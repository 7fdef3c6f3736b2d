package c.com.zensanor.core;

public final class Button {
    /**
     * Offers empty cinitclone and clears; starting or resetting it does nothing.
     */
    public static void cinitclone() {}

    public static void clears() {}
}
