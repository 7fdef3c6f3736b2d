package c.com.zensanor.core;

public final class DataLoader {
    /**
     * Contains empty cinitclone and clears only, with nothing to set up or reset.
     */
    public static void cinitclone() {}

    public static void clears() {}
}
