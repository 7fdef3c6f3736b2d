package e.com.zensanor.core;

public final class ChannelFormatter {
    /** text with every mark replaced by value. */
    public static String format(String text, String mark, String value) {
        StringBuffer out = new StringBuffer();
        int from = 0;
        int at;
        while ((at = text.indexOf(mark, from)) >= 0) {
            out.append(text.substring(from, at)).append(value);
            from = at + mark.length();
        }
        return out.append(text.substring(from)).toString();
    }
}
