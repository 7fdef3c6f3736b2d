/*
 * Loads an image resource named by the current Canvas.level and a suffix. It first XORs the
 * resource bytes with a repeating static key and builds the image from the result. If that fails,
 * it retries loading the same path directly. cinitclone sets the key during class initialization
 * and clears drops it. After clears, decoding throws NullPointerException, so loading falls back
 * to the direct load.
 */
package e.com.zensanor.ui;

import e.Static;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class ImageLoader {

   private int index;
   private static byte[] key;
   static {
      Static.regClass(59);
      cinitclone();
   }

   public static Image loadImage(String name) {
      Image image = null;
      // For example, level 2 and name "a.png" give "/x2a.png".
      String path = "/x" + Canvas.level + name;
      DataInputStream stream = null;

      try {
         // A missing resource yields a null stream, so available() throws NullPointerException,
         // which is caught below.
         stream = new DataInputStream((new String()).getClass().getResourceAsStream(path));
         // available() is taken as the whole resource size, and the read fills exactly that many
         // bytes.
         int available = stream.available();
         byte[] data = new byte[available];
         stream.readFully(data, 0, available);
         ImageLoader loader = new ImageLoader();

         // XOR the resource bytes with the repeating key
         for(int i = 0; i < data.length; ++i) {
            data[i] = (byte)((key[loader.index++] & 255) ^ data[i] & 255);
            // The key index wraps, so with a 7-byte key, data byte 7 uses key[0] again.
            if(loader.index >= key.length) {
               loader.index %= key.length;
            }
         }

         image = Image.createImage(data, 0, available);
      } catch (IOException e) {
         ;
      } catch (IllegalArgumentException e) {
         ;
      } catch (NullPointerException e) {
         ;
      } finally {
         try {
            stream.close();
         } catch (Exception e) {
            // No stream was opened for a missing resource.
         }
      }

      // fall back to loading the resource as a plain image
      if(image == null) {
         try {
            // Reached after any caught failure above, including a null key; a second IOException
            // makes the method return null.
            image = Image.createImage(path);
         } catch (IOException e) {
            return null;
         }
      }

      return image;
   }
   public static void cinitclone() {
      // placeholder key
      key = new byte[]{0, 0, 0, 0, 0, 0, 0};
   }
   /**
    * Until cinitclone runs again, loadImage can only succeed through the direct-load fallback.
    */
   public static void clears() {
      key = null;
   }
}
