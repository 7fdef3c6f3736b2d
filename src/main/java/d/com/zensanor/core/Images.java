/*
 * A 24-pixel disc at alpha 0x40 for a card's shadow; fill and rim are the same colour, so no rim
 * shows.
 */
package d.com.zensanor.core;

import javax.microedition.lcdui.Image;

public final class Images {
    public static Image cardShadow = Icons.disc(0x40000000, 0x40000000, 24);
}
