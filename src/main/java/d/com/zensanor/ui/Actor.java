/*
 * Plain data with no behaviour: a speaker's type code and portrait number.
 */
package d.com.zensanor.ui;

/** Who speaks in a dialog; type 5 holds the map still while it is shown. */
public final class Actor {
    public int type;
    public int portraitId;
}
