/*
 * Pairs an image with a time, a frame number and a layer, and both constructors call Clock.reset
 * first.
 */
package e.com.zensanor.ui;

import javax.microedition.lcdui.Image;

public final class Tile {

   public Image image;
   /**
    * -1 marks a tile built without an image, while the image constructor sets it to 0.
    */
   public long time = -1L;
   public int frame = 0;
   public byte layer = 1;

   public Tile() {
      Clock.reset();
   }

   public Tile(Image image, byte layer) {
      Clock.reset();
      this.image = image;
      this.time = 0L;
      this.layer = layer;
   }
}
