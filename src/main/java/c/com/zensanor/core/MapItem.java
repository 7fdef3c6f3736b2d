/*
 * Describes one decoration placed on the map and draws it, using an image table shared by all of
 * them. Session.readMapItems empties the shared tables with reset, loads one image per type into
 * images under the type number as text, records every tried type in newsKeys, and builds one
 * MapItem per entry. draw looks up the image by type, picks an offset from mode and type, draws
 * the image when it overlaps the view, and may add a mirrored copy. cinitclone builds the shared
 * tables and clears drops them, so every static use and draw needs cinitclone to have run.
 */
package c.com.zensanor.core;

import c.Static;
import c.com.zensanor.main.Main;

import javax.microedition.lcdui.Image;

public final class MapItem {
  public int id;
  public int transform;
  public short type;
  public int baseX;
  public int baseY;
  public int padX;
  public int padY;
  public byte mode;
  public int[] values;
  public int[] extraValues;
  /**
   * Images keyed by type number as decimal text; a type whose load returned null has no entry.
   */
  public static NamedTable images;
  /**
   * Type keys in first-seen order whose image load was already tried, whether or not it found an
   * image.
   */
  public static KeyList newsKeys;
  public static KeyList lastKeys;
  public static byte[] data;
  /**
   * Both offsets start at 0, so an item that no branch in draw matches is drawn at base plus pad.
   */
  private int offsetX = 0;
  private int offsetY = 0;
  // key codes whose image is shifted with the view position
  private static int[] skipKeys;

  static {
    // The static block runs cinitclone so the shared tables exist before first use.
    Static.regClass(10);
    cinitclone();
  }

  public static void reset() {
    // Empties the tables in place rather than replacing them, so any holder of a reference sees
    // them empty.
    MapItem.images.clear();
    MapItem.newsKeys.removeAllElements();
    MapItem.lastKeys.removeAllElements();
  }

  public static boolean containsKey(String key) {
    // Linear scan with exact string equality; each new type in readMapItems scans every key added
    // before it.
    for (int i = 0; i < MapItem.newsKeys.size(); i++) {
      if (((String) MapItem.newsKeys.elementAt(i)).equals(key)) {
        return true;
      }
    }
    return false;
  }

  private boolean isSpecialKey() {
    // Compares the item's type, not a key, against the fixed list set in cinitclone.
    for (int i = 0; i < MapItem.skipKeys.length; i++) {
      if (this.type == MapItem.skipKeys[i]) {
        return true;
      }
    }
    return false;
  }

  public void draw(Graphics graphics) {
    // Nothing is drawn while Context.hideMapItems is set, and type 279 is hidden once the layout
    // level reaches 110.
    if (Context.hideMapItems || (this.type == 279 && Layout.getState().level >= 110)) {
      return;
    }

    // The view origin is copied into locals; every offset and visibility test below uses these
    // copies.
    int xs = Layout.xs;
    int ys = Layout.ys;

    Image image;
    // Images are looked up by the key code as a decimal string, so key 28 reads entry "28". A
    // missing entry draws nothing.
    if ((image = (Image) MapItem.images.get(String.valueOf(this.type))) == null) {
      return;
    }
    // Type 96 never draws, even when its image is in the table.
    if (this.type == 96) {
      return;
    }

    // offsetX and offsetY are fields, so a value set here stays for later calls until another
    // branch sets it again.
    if (this.mode == 4) {
      // With xs=320 this gives -160 + 100 = -60.
      this.offsetX = (-xs / 2 + 100);
    }
    if ((this.type == 28) && (this.mode == 3)) {
      // Integer division truncates: with xs=320, -320/3 is -106, so offsetX is 94.
      this.offsetX = (-xs / 3 + 200);
    }
    if (((this.type == 67) || (this.type == 68) || (this.type == 69) || (this.type == 70)) && (this.mode == 3)) {
      this.offsetX = (-xs / 3 + 200);
    }
    // This runs last, so for modes below 4 it overrides the offsets set above. For xs=320 and
    // ys=256 it gives offsetX=30 and offsetY=-7.
    if ((isSpecialKey()) && (this.mode < 4)) {
      this.offsetX = (-(xs >> 4) + 50);
      this.offsetY = ((ys >> 5) - 15);
    }
    // x and y feed only the icon strip below; the main drawRegion call rebuilds the same sums
    // inline.
    int x = this.baseX + this.padX + this.offsetX;
    int y = this.baseY + this.padY + this.offsetY;

    // draw only when the image overlaps the visible area
    if ((this.baseX + this.padX + image.getWidth() + this.offsetX >= xs) && (this.baseX + this.padX + this.offsetX <= xs + Main.limitX) && (this.baseY + this.padY + this.offsetY + image.getHeight() >= ys) && (this.baseY + this.padY + this.offsetY <= ys + Main.limitY))
    {
      // The whole image is drawn with the item's own transform and anchor 0 at the offset
      // position.
      graphics.drawRegion(image, 0, 0, Graphics.imageWidth(image), Graphics.imageHeight(image), this.transform, this.baseX + this.padX + this.offsetX, this.baseY + this.padY + this.offsetY, 0);
      // For key 11, two 24x24 icons are drawn side by side below the image. (frame % 8 >> 2) picks
      // source row 0 for frames 0 to 3 and row 24 for frames 4 to 7.
      if ((this.type == 11) && (Bits.selected != 122))
      {
        // The clip is 48 wide, two 24-pixel icons, and 14 tall, so only the top 14 rows of each
        // icon show.
        graphics.setClip(x, y + 24, 48, 14);
        for (int i = 0; i < 2; i++) {
          graphics.drawRegion(Bits.icon, 0, (Main.frame % 8 >> 2) * 24, 24, 24, 0, x + i * 24, y + 24, 0);
        }
        // The clip is reset to Layout.xs and ys as its corner and Layout.baseX and baseY as its
        // width and height.
        graphics.setClip(Layout.xs, Layout.ys, Layout.baseX, Layout.baseY);
      }
    }
    // mirrored copy of the image, placed relative to Bits.mirrorWidth
    if ((Bits.isActive()) && (this.type > 137) && (this.type != 156) && (this.type != 159) && (this.type != 157) && (this.type != 165) && (this.type != 167) && (this.type != 168) && (this.type != 169) && (this.type != 170) && (this.type != 238) && (Bits.mirrorWidth - (this.baseX + this.padX + this.offsetX) >= xs) && (Bits.mirrorWidth - (this.baseX + this.padX + this.offsetX + image.getWidth()) <= xs + Main.limitX) && (this.baseY + this.padY + this.offsetY + image.getHeight() >= ys) && (this.baseY + this.padY + this.offsetY <= ys + Main.limitY) && ((this.type < 241) || (this.type >= 266)))
    {
      // The copy's x is mirrored around Bits.mirrorWidth. With Bits.mirrorWidth=1000, x=300 and
      // width 40 it is drawn at 660.
      graphics.drawRegion(image, 0, 0, Graphics.imageWidth(image), Graphics.imageHeight(image), 2, Bits.mirrorWidth - (this.baseX + this.padX + this.offsetX) - Graphics.imageWidth(image), this.baseY + this.padY + this.offsetY, 0);
    }
  }

  public static void cinitclone() {
    // Each call makes new, empty tables, dropping whatever the old ones held.
    MapItem.images = new NamedTable("imgNew BgItem");
    MapItem.newsKeys = new KeyList("vKeyNews");
    MapItem.lastKeys = new KeyList("vKeyLast");
    // The types that draw treats as special when mode is below 4; isSpecialKey scans this array in
    // order.
    MapItem.skipKeys = new int[] { 79, 80, 81, 85, 86, 90, 91, 92, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108 };
  }

  /**
   * After this, cinitclone must run again before reset, containsKey or draw are used.
   */
  public static void clears() {
    // The tables are dropped, not emptied.
    MapItem.images = null;
    MapItem.newsKeys = null;
    MapItem.lastKeys = null;
    MapItem.data = null;
    MapItem.skipKeys = null;
  }
}
