package c.com.zensanor.core;

public final class ChatBubble {
    /**
     * Declares empty cinitclone and clears, leaving no state to start or clear.
     */
    public static void cinitclone() {}

    public static void clears() {}
}
