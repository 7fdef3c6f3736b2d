/*
 * Formats a long with dot-separated thousands; it groups the absolute value and then puts the sign
 * back in front.
 */
package f.com.zensanor.game;

public class Numbers {

    /** Groups thousands with dots, as Vietnamese text writes numbers: 1234567 gives "1.234.567". */
    public static String format(long value) {
        String digits = String.valueOf(Math.abs(value));
        StringBuilder out = new StringBuilder();
        // This is the size of the leading group. With 7 digits, 7 % 3 = 1, giving "1" then ".234"
        // ".567"; with 6 digits the remainder 0 becomes a full group of 3.
        int lead = digits.length() % 3;
        if (lead == 0) {
            lead = 3;
        }
        out.append(digits, 0, lead);
        for (int i = lead; i < digits.length(); i += 3) {
            out.append('.').append(digits, i, i + 3);
        }
        return value < 0 ? "-" + out : out.toString();
    }
}
