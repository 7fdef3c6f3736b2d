/*
 * Formats a whole number with dots between groups of three digits.
 */
package d.com.zensanor.game;

public final class NumberUtil {
    /** Groups the digits by three: 1234567 gives "1.234.567". */
    public static String format(long n) {
        String digits = String.valueOf(Math.abs(n));
        StringBuffer out = new StringBuffer();
        for (int i = 0; i < digits.length(); i++) {
            // A dot goes before a digit when the number of digits left is a multiple of 3, so
            // -12345 gives "-12.345".
            if (i > 0 && (digits.length() - i) % 3 == 0) {
                out.append('.');
            }
            out.append(digits.charAt(i));
        }
        return (n < 0 ? "-" : "") + out;
    }
}
