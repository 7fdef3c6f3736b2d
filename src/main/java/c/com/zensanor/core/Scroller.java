package c.com.zensanor.core;

public final class Scroller {
    public static void cinitclone() {}

    public static void clears() {}
}
