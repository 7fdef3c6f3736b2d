/*
 * Shows a centred panel that lists the entries of Item.list, with a preview of the selected item
 * drawn over the character and two buttons, select and close. layout must run before draw. It
 * sizes the box from the screen, places the buttons on touch screens and creates the static
 * ItemVector whose scrollY draw uses. onMessage handles the buttons' ids. Close, and select when a
 * valid entry is selected, set a slide target, and select also sends an item action. clears drops
 * the shared list.
 */
package e.com.zensanor.ui;

import e.Static;

public final class ItemMenu implements CommandHandler {
   int baseX;
   private int originY;
   int boxWidth;
   private int boxHeight;
   Button selectButton;
   Button closeButton;
   private int rowHeight = 24;
   public int itemCount = 0;
   private int margin = 50;
   public static ItemVector items;
   public int slideTarget;
   public int slideX;
   public int top;
   public int bottom;
   public boolean needsLayout;
   public boolean compact;
   public String label;
   private NamedVector vItemsHolder = new NamedVector("vItems");
   int spare;
   int selectedIndex;

   /**
    * Because compact is cleared just before the test, the 170x170 box is used. On a 240x320 screen
    * this gives baseX 35 and originY 75.
    */
   public void layout(boolean refresh) {
      AppSettings.getInstance();
      this.needsLayout = true;
      this.compact = false;
      if (this.compact) {
         this.boxWidth = 170;
         this.boxHeight = 118;
         this.baseX = e.com.zensanor.main.Main.screenWidth / 2 - this.boxWidth / 2;
         this.originY = e.com.zensanor.main.Main.screenHeight / 2 - this.boxHeight / 2;
      } else {
         this.boxWidth = 170;
         this.boxHeight = 170;
         this.baseX = e.com.zensanor.main.Main.screenWidth / 2 - this.boxWidth / 2;
         this.originY = e.com.zensanor.main.Main.screenHeight / 2 - this.boxHeight / 2;
         // Screens shorter than 240 pixels lift the box by a further 10 pixels.
         if (e.com.zensanor.main.Main.screenHeight < 240) {
            this.originY -= 10;
         }
      }

      this.slideX = this.baseX;
      this.slideTarget = 0;
      this.itemCount = Item.list.size();
      if (e.com.zensanor.main.Main.touchScreen) {
         this.selectButton.x = this.baseX;
         this.selectButton.y = this.originY + this.boxHeight + 5;
         this.closeButton.x = this.baseX + this.boxWidth - 68;
         this.closeButton.y = this.originY + this.boxHeight + 5;
      }

      items = new ItemVector();
      // The scrolling list starts margin (50) pixels below originY and is boxHeight minus margin
      // high. Its rows are rowHeight (24) pixels tall.
      items.init(this.itemCount, this.rowHeight, this.baseX, this.originY + this.margin, this.boxWidth, this.boxHeight - this.margin, true, 1);
   }

   /**
    * Only the target is set here; slideX is left unchanged.
    */
   private void slideOut() {
      // With a 240-pixel screen, baseX is 35 and slideTarget becomes 205.
      this.slideTarget = this.baseX + this.boxWidth;
   }

   /**
    * The buttons report back to this handler with id 1 for select and 2 for close, which onMessage
    * dispatches on.
    */
   public ItemMenu() {
      this.selectButton = new Button(Texts.selectText, this, 1, null);
      this.closeButton = new Button(Texts.closeText, this, 2, null);
   }

   public void draw(Canvas g) {
      g.translate(-this.slideX, 0);
      Painter.drawBox(g, this.baseX, this.originY - 17, this.boxWidth, this.boxHeight + 17, -1, true);
      BitmapFont.titleFont.drawString(g, Texts.menuTitle, this.baseX + this.boxWidth / 2, this.originY - 7, 2);
      // selectedIndex may lie outside the current list, so the preview is drawn only for an index
      // inside it.
      if (this.selectedIndex >= 0 && this.selectedIndex <= Item.list.size() - 1) {
         Item item = (Item)Item.list.elementAt(this.selectedIndex);
         if (item.parts != null) {
            AppSettings.getInstance().drawItemPreview(g, item.parts, e.com.zensanor.main.Main.screenWidth / 2, this.originY + 45, 1, false);
         }
      }

      AppSettings.getInstance().drawCharacter(g, e.com.zensanor.main.Main.screenWidth / 2, this.originY + 45, 1, AppSettings.getInstance().appearance, false);
      // The clip stops 10 pixels short of the box bottom, so rows never overlap the frame.
      g.setClip(this.baseX, this.originY + this.margin, this.boxWidth, this.boxHeight - this.margin - 10);
      if (items != null) {
         g.translate(0, -items.scrollY);
      }

      for(int i = 0; i < this.itemCount; ++i) {
         int rowY;
         // only rows that are at least partly inside the list area are drawn
         if ((rowY = this.originY + i * this.rowHeight + this.margin) + this.rowHeight - (items != null ? items.scrollY : 0) >= this.originY + this.margin && rowY - (items != null ? items.scrollY : 0) <= this.originY + this.margin + this.boxHeight) {
            Item rowItem = (Item)Item.list.elementAt(i);
            BitmapFont font = BitmapFont.normalFont;
            if (i == this.selectedIndex) {
               font = BitmapFont.selectedFont;
            }

            if (rowItem.name != null) {
               font.drawString(g, rowItem.name, this.baseX + 10 + 20, rowY, 0);
            }

            // A positive price wins over altPrice. Both are right-aligned at baseX + boxWidth -
            // 10.
            if (rowItem.price > 0) {
               font.drawString(g, "" + rowItem.price + " " + Texts.priceUnit, this.baseX + 10 + this.boxWidth - 20, rowY, 1);
            } else if (rowItem.altPrice > 0) {
               font.drawString(g, "" + rowItem.altPrice + " " + Texts.altPriceUnit, this.baseX + 10 + this.boxWidth - 20, rowY, 1);
            }

            if (rowItem.parts != null) {
               // The icon comes from the first part and sits 20 pixels left of the name.
               IconPainter.drawIcon(g, rowItem.parts[0], this.baseX + 10, rowY, 0, 0);
            }
         }
      }

      // undo the list scroll before drawing the buttons
      g.translate(0, -g.getTranslateY());
      g.setClip(0, 0, e.com.zensanor.main.Main.screenWidth, e.com.zensanor.main.Main.screenHeight);
      Painter2.draw(g, this.selectButton, (Button)null, this.closeButton);
   }

   @Override
   public void onMessage(int id, Object data) {
      if (id == 2) {
         this.slideOut();
      }

      // Select is ignored in compact mode or when no valid entry is selected.
      if (id == 1 && !this.compact && this.selectedIndex >= 0 && this.selectedIndex <= Item.list.size() - 1) {
         this.slideOut();
         // Without a partner, action code 2 is sent with the label; with one, code 4 is sent with
         // an empty string. The id is narrowed to a byte, so values above 127 wrap.
         if (AppSettings.getInstance().partner == null) {
            Service.getInstance().itemAction((byte)2, (byte)((Item)Item.list.elementAt(this.selectedIndex)).id, this.label);
         } else {
            Service.getInstance().itemAction((byte)4, (byte)((Item)Item.list.elementAt(this.selectedIndex)).id, "");
         }
      }

   }

   public static void cinitclone() {
   }

   /**
    * After this, draw skips the scroll offset until layout runs again.
    */
   public static void clears() {
      items = null;
   }

   static {
      Static.regClass(52);
      cinitclone();
   }
}
