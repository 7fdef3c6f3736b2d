/*
 * Draws an item preview as a coloured ring, or draws a given icon image centred. One package-wide
 * instance holds an icon and a sink.
 */
package d.com.zensanor.core;

/** The item list's preview: the chosen item's parts and the list's icon. */
public final class ItemHud {
    static final ItemHud instance = new ItemHud();
    public Object icon;
    public Object sink;

    /** A ring at x, y in a colour taken from the parts, so each item shows differently. */
    public void draw(Canvas g, Object[] parts, int x, int y, int anchor, boolean flip) {
        int c = 0x808080;
        for (int i = 0; i < parts.length; i++) {
            // Each part's hash is mixed in, with null counting as 0, and overflow wraps. For parts
            // {Integer(5)}, 0x808080 * 31 + 5 is 0xF8F8F85, which masks to 0x8F8F85.
            c = c * 31 + (parts[i] == null ? 0 : parts[i].hashCode());
        }
        g.setColor(c & 0xffffff);
        // A 28-pixel ring centred on x, y.
        g.getNative().drawArc(x - 14, y - 14, 28, 28, 0, 360);
    }

    public void draw(Canvas g, int x, int y, int anchor, Object icon, boolean flip) {
        if (icon instanceof javax.microedition.lcdui.Image) {
            // Anchor 3 is HCENTER | VCENTER. An icon that is not an Image draws nothing.
            g.drawImage((javax.microedition.lcdui.Image) icon, x, y, 3);
        }
    }
}
