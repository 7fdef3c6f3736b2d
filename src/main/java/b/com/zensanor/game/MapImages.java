/*
 * Finds an image for a background item type, falling back to a generated 24 by 24 block.
 */
package b.com.zensanor.game;

import b.com.zensanor.core.ImageLoader;
import b.com.zensanor.core.Settings;

import javax.microedition.lcdui.Image;

/** The images of the map's background items, by item type. */
final class MapImages {
    /** The type's image under /bg/, or a plain block in the type's colour where the copy ships none. */
    static Image load(short type) {
        Image image = ImageLoader.load("/bg/" + type + ".png");
        // The fallback colour is spread by type: type 1 gives 0x406020 + 0x1f3b5, which is
        // 0x4253d5.
        return image != null ? image : Settings.plain(24, 24, 0x406020 + (type * 0x1f3b5) % 0xbfbfbf);
    }
}
