/*
 * Empty init and clear hooks; nothing is stored here.
 */
package c.com.zensanor.extra.parts;

public final class ChatView {
    public static void cinitclone() {}

    public static void clears() {}
}
