package e.com.zensanor.game;

public final class Formatter {
    /** Groups thousands with dots, as Vietnamese text writes numbers: 1234567 gives "1.234.567". */
    public static String format(long value) {
        String digits = String.valueOf(Math.abs(value));
        StringBuffer out = new StringBuffer();
        int lead = digits.length() % 3 == 0 ? 3 : digits.length() % 3;
        out.append(digits.substring(0, lead));
        for (int i = lead; i < digits.length(); i += 3) {
            out.append('.').append(digits.substring(i, i + 3));
        }
        return value < 0 ? "-" + out : out.toString();
    }
}
