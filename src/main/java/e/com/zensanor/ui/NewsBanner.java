/*
 * Draws one background item image, chosen by the item's key code, from a static image cache that
 * is shared by every instance and keyed by that code's decimal text. cinitclone, which the static
 * initializer runs, creates the shared tables. clearCaches empties them, and clears drops them to
 * null. After clears, cinitclone must run again before any other static or draw call. draw builds
 * a screen position from the origin, item and offset fields, skips the image when it falls outside
 * the view, and can add an animated strip and a mirrored copy.
 */
package e.com.zensanor.ui;

import e.Static;
import e.com.zensanor.core.SyncTable;
import e.com.zensanor.main.MainScreen;

import javax.microedition.lcdui.Image;

public final class NewsBanner {
    private int offsetX = 0;
    private int scrollY = 0;
    private static int[] specialKeyCodes;
    public int rowCount;
    public int frameHeight;
    public short keyCode;
    public int originX;
    public int originY;
    public int itemX;
    public int itemY;
    public byte layoutMode;
    public int[] frameIndexes;
    public int[] cellOffsets;
    public static SyncTable imageCache;
    public static NamedVector newsKeys;
    public static NamedVector lastKeys;
    public static byte[] imageBytes;

    static {
        Static.regClass(10);
        cinitclone();
    }

    /**
     * Keeps the table and vectors and removes only their contents, so the structures from
     * cinitclone stay ready for reuse.
     */
    public static void clearCaches() {
        imageCache.clear();
        newsKeys.removeAllElements();
        lastKeys.removeAllElements();
    }

    /**
     * Scans every element in turn and casts each one to String, so newsKeys must hold only
     * strings.
     */
    public static boolean containsNewsKey(String key) {
        for (int i = 0; i < newsKeys.size(); ++i) {
            if (((String) newsKeys.elementAt(i)).equals(key)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Widens the short keyCode and compares it against each entry of the table built in
     * cinitclone.
     */
    private boolean isSpecialKeyCode() {
        for (int i = 0; i < specialKeyCodes.length; ++i) {
            if (this.keyCode == specialKeyCodes[i]) {
                return true;
            }
        }
        return false;
    }

    public void draw(Canvas g) {
        // Nothing draws while AppSettings.backgroundHidden is set. Code 279 draws only while
        // panel.lastKeys().value is below 110.
        if (!AppSettings.backgroundHidden && (this.keyCode != 279 || panel.lastKeys().value < 110)) {
            int viewX = panel.rectX;
            int viewY = panel.rectY;
            Image image;
            // The lookup key is the key code's decimal text, so code 28 uses key "28". With no
            // cached image, nothing is drawn.
            if ((image = (Image) imageCache.get(String.valueOf(this.keyCode))) != null) {
                if (this.keyCode == 96) {
                    return;
                }

                if (this.layoutMode == 4) {
                    // offsetX is an instance field and is set only in these branches, so any other
                    // mode keeps the value left by an earlier call. For example, viewX 400 gives
                    // -200 + 100 = -100.
                    this.offsetX = -viewX / 2 + 100;
                }

                if (this.keyCode == 28 && this.layoutMode == 3) {
                    this.offsetX = -viewX / 3 + 200;
                }

                if ((this.keyCode == 67 || this.keyCode == 68 || this.keyCode == 69 || this.keyCode == 70) && this.layoutMode == 3) {
                    this.offsetX = -viewX / 3 + 200;
                }

                // scrollY changes only here. For example, viewX 320 and viewY 64 give offsetX -20
                // + 50 = 30 and scrollY 2 - 15 = -13.
                if (this.isSpecialKeyCode() && this.layoutMode < 4) {
                    this.offsetX = -(viewX >> 4) + 50;
                    this.scrollY = (viewY >> 5) - 15;
                }

                int drawX = this.originX + this.itemX + this.offsetX;
                int drawY = this.originY + this.itemY + this.scrollY;
                // Draws only when the image box overlaps the view, which spans MainScreen.viewWidth
                // wide from viewX and MainScreen.viewHeight high from viewY.
                if (this.originX + this.itemX + image.getWidth() + this.offsetX >= viewX && this.originX + this.itemX + this.offsetX <= viewX + MainScreen.viewWidth && this.originY + this.itemY + this.scrollY + image.getHeight() >= viewY && this.originY + this.itemY + this.scrollY <= viewY + MainScreen.viewHeight) {
                    g.drawImage(image, 0, 0, Canvas.imageWidth(image), Canvas.imageHeight(image), this.frameHeight, this.originX + this.itemX + this.offsetX, this.originY + this.itemY + this.scrollY, 0);
                    if (this.keyCode == 11 && Grid.mode != 122) {
                        // The clip limits the two 24-pixel tiles to a 48 by 14 strip just below
                        // the item. The source row (frameSeed % 8 >> 2) * 24 is 0 for seeds 0 to 3
                        // and 24 for seeds 4 to 7.
                        g.setClip(drawX, drawY + 24, 48, 14);

                        for (int i = 0; i < 2; ++i) {
                            g.drawImage(Grid.frames, 0, (MainScreen.frameSeed % 8 >> 2) * 24, 24, 24, 0, drawX + i * 24, drawY + 24, 0);
                        }

                        // Restores the panel clip so that later drawing is not confined to the
                        // strip.
                        g.setClip(panel.rectX, panel.rectY, panel.rectWidth, panel.rectHeight);
                    }
                }

                // mirrored copy placed relative to Grid.cellIndex
                if (Grid.hasFrames() && this.keyCode > 137 && this.keyCode != 156 && this.keyCode != 159 && this.keyCode != 157 && this.keyCode != 165 && this.keyCode != 167 && this.keyCode != 168 && this.keyCode != 169 && this.keyCode != 170 && this.keyCode != 238 && Grid.cellIndex - drawX >= viewX && Grid.cellIndex - (drawX + image.getWidth()) <= viewX + MainScreen.viewWidth && this.originY + this.itemY + this.scrollY + image.getHeight() >= viewY && this.originY + this.itemY + this.scrollY <= viewY + MainScreen.viewHeight && (this.keyCode < 241 || this.keyCode >= 266)) {
                    // The x position reflects the item about Grid.cellIndex. For example,
                    // cellIndex 500, a left edge of 100 and a width of 40 give 360.
                    g.drawImage(image, 0, 0, Canvas.imageWidth(image), Canvas.imageHeight(image), 2, Grid.cellIndex - (this.originX + this.itemX + this.offsetX) - Canvas.imageWidth(image), this.originY + this.itemY + this.scrollY, 0);
                }
            }

        }
    }

    public static void cinitclone() {
        imageCache = new SyncTable("imgNew BgItem");
        newsKeys = new NamedVector("vKeyNews");
        lastKeys = new NamedVector("vKeyLast");
        // Codes listed here take the shifted offsets in draw when layoutMode is below 4.
        specialKeyCodes = new int[]{79, 80, 81, 85, 86, 90, 91, 92, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108};
    }

    /**
     * Nulls every shared reference.
     */
    public static void clears() {
        imageCache = null;
        newsKeys = null;
        lastKeys = null;
        imageBytes = null;
        specialKeyCodes = null;
    }
}
