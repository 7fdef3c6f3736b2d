/*
 * Shared static arrays with three slots each. cinitclone allocates them with every entry zero or
 * null. clears drops them all, so any access throws NullPointerException until cinitclone runs
 * again.
 */
package e.com.zensanor.ui;

import e.Static;

public final class Tables {

   public static int[] sizes;
   public static int[] widths;
   public static int[] heights;
   public static int[] indices;
   public static int[][] grids;
   public static int[][] cells;
   public static Frame[] frames;
   static {
      Static.regClass(47);
      cinitclone();
   }

   public static void cinitclone() {
      sizes = new int[3];
      widths = new int[3];
      heights = new int[3];
      indices = new int[3];
      grids = new int[3][];
      cells = new int[3][];
      frames = new Frame[3];
   }
   public static void clears() {
      sizes = null;
      widths = null;
      heights = null;
      indices = null;
      grids = null;
      cells = null;
      frames = null;
   }
}
