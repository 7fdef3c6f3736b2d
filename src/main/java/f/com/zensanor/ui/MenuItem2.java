/*
 * A plain record for one help entry; only entries with enabled set reach the help menu.
 */
package f.com.zensanor.ui;

/** An entry of the help list MenuList.items: a title and the text shown when it is chosen. */
public class MenuItem2 {

    public int id;
    public String label;
    public String help;
    public boolean enabled;
}
