/*
 * Shows a single popup box with a wrapped prompt and one or more text-entry rows, drawn over the
 * current popup, with two buttons. The box is reached through a lazily created shared instance.
 * setup sizes and places the box from the prompt's wrapped lines and the row count, builds the
 * rows and buttons, then calls init. In modes 3 and 5 with exactly one row, text is entered
 * through a ChatPanel instead of the rows. Message 2 passes the rows to LineFactory if every entry
 * is filled, otherwise it returns to the menu screen; message 1 destroys the screen and drops the
 * instance.
 */
package f.com.zensanor.ui;

import f.Static;
import f.com.zensanor.main.Main;

public final class InputPopup extends BaseScreen implements MessageListener {
   /**
    * Set back to null by clears() and by message 1, so the next getInstance() builds a fresh
    * popup.
    */
   private static InputPopup instance;
   public MenuItem[] items;
   private int boxX;
   private int boxY;
   private int boxWidth;
   private int boxHeight;
   private String[] labels;
   private String title;
   private ChatPanel panel;
   /**
    * Index of the highlighted row; update() wraps it at both ends.
    */
   private int selected;
   private int count;

   static {
      Static.regClass(83);
      cinitclone();
   }

   public static InputPopup getInstance() {
      if(instance == null) {
         instance = new InputPopup();
      }

      return instance;
   }

   @Override
   public void init() {
      // In modes 3 and 5 a single field is edited through a separate panel.
      if(GameState.mode == 5 && this.items.length == 1 || GameState.mode == 3 && this.items.length == 1) {
         // Message 2 reads this panel's text in this case, so setup must have built items first,
         // because items[0] supplies the input type.
         this.panel = new ChatPanel();
         this.panel.text = this.title;
         this.panel.menuItem.inputType = this.items[0].inputType;
         this.panel.menuItem.label = "";
         this.panel.active = true;
         this.panel.menuItem.setStart(0);
         if(Main.touchMode) {
            return;
         }
      } else {
         this.selected = 0;
         super.init();
      }

   }

   /**
    * Must run before draw, update or onKey, since items and labels stay null until then.
    */
   public void setup(int count, String text) {
      this.count = count;
      this.title = text;
      // The width is the screen minus a 20-pixel margin, capped at 320. For example, a 240-wide
      // screen gives 220, and boxX = 10.
      this.boxWidth = Main.screenWidth - 20;
      if(this.boxWidth > 320) {
         this.boxWidth = 320;
      }

      ImageLoader.setTitle("title= " + text);
      this.labels = Fonts.primary.getLabels(text, this.boxWidth - 20);
      this.boxX = (Main.screenWidth - this.boxWidth) / 2;
      this.items = new MenuItem[this.count];
      // For 2 rows and a prompt wrapped to 3 lines: 2*35 + 2*20 + 40 = 150. On a 320-high screen,
      // boxY = 320 - 150 - 40 - 40 = 90.
      this.boxHeight = this.items.length * 35 + (this.labels.length - 1) * 20 + 40;
      this.boxY = Main.screenHeight - this.boxHeight - 40 - (this.labels.length - 1) * 20;

      for(int i = 0; i < this.items.length; ++i) {
         this.items[i] = new MenuItem();
         this.items[i].label = "";
         this.items[i].x = this.boxX + 10;
         // Rows start 35 pixels below the box top, are pushed down 20 pixels for each extra prompt
         // line, and are spaced 35 apart.
         this.items[i].y = this.boxY + 35 + (this.labels.length - 1) * 20 + i * 35;
         this.items[i].width = this.boxWidth - 20;
         this.items[i].lineHeight = BaseScreen.ITEM_HEIGHT + 2;
         // Only items[0] is flagged on each pass, so outside touch mode the first row starts
         // highlighted.
         if(Main.touchMode) {
            this.items[0].selectedFlag = false;
         } else {
            this.items[0].selectedFlag = true;
         }

         if(!Main.touchMode) {
            this.lastIndex = this.items[0].index;
         }
      }

      this.rightButton = new Button(Labels.RIGHT_POPUP_ID, this, 1, null);
      this.leftButton = new Button(Labels.LEFT_POPUP_ID, this, 2, null);
      if(Main.touchMode) {
         this.leftButton.x = Main.screenWidth / 2 + 18;
         this.rightButton.x = Main.screenWidth / 2 - 85;
         // In touch mode both buttons sit side by side 5 pixels below the box.
         this.leftButton.y = this.rightButton.y = this.boxY + this.boxHeight + 5;
      }

      this.init();
   }

   @Override
   public void draw(Graphics g) {
      // The underlying popup is drawn first so this box lies on top; destroy() tears it down the
      // same way.
      ScreenManager.getPopup().draw(g);
      BackgroundRenderer.drawBox(g, this.boxX, this.boxY, this.boxWidth, this.boxHeight, -1, true);

      int i;
      for(i = 0; i < this.labels.length; ++i) {
         Fonts.secondary.drawLabel(g, this.labels[i], Main.screenWidth / 2, this.boxY + 15 + i * 20, 2);
      }

      for(i = 0; i < this.items.length; ++i) {
         this.items[i].paint(g);
      }

      super.draw(g);
   }

   @Override
   public void destroy() {
      ScreenManager.getPopup().destroy();

      for(int i = 0; i < this.items.length; ++i) {
         this.items[i].update();
      }

   }

   @Override
   public void onKey(int key) {
      // Only the first highlighted row receives the key before the base screen handles it.
      for(int i = 0; i < this.items.length; ++i) {
         if(this.items[i].selectedFlag) {
            this.items[i].update(key);
            break;
         }
      }

      super.onKey(key);
   }

   @Override
   public void update() {
      // keys[2] decrements and keys[8] increments the selection. With 3 rows, decrementing from 0
      // gives 2.
      if(Main.keys[2]) {
         --this.selected;
         if(this.selected < 0) {
            this.selected = this.items.length - 1;
         }
      } else if(Main.keys[8]) {
         ++this.selected;
         if(this.selected > this.items.length - 1) {
            this.selected = 0;
         }
      }

      if(Main.keys[2] || Main.keys[8]) {
         Main.refresh();

         for(int i = 0; i < this.items.length; ++i) {
            if(this.selected == i) {
               this.items[i].selectedFlag = true;
               if(!Main.touchMode) {
                  this.lastIndex = this.items[i].index;
               }
            } else {
               this.items[i].selectedFlag = false;
            }

            // This touch test runs only on those key presses. It changes selected after earlier
            // rows' flags were already set, so the highlight catches up on a later pass.
            if(Main.touchEnabled && Main.isInside(this.items[i].x, this.items[i].y, this.items[i].width, this.items[i].lineHeight)) {
               this.selected = i;
               break;
            }
         }
      }

      super.update();
      Main.refresh();
   }

   @Override
   public void onMessage(int message, Object data) {
      int i;
      // Messages 1 and 2 match the ids given to the two buttons in setup.
      if(message == 1) {
         ScreenManager.screen.destroy();
         instance = null;
      }

      if(message == 2) {
         if(GameState.mode == 5 && this.items.length == 1 || GameState.mode == 3 && this.items.length == 1) {
            if(this.panel.menuItem.getText() == null || this.panel.menuItem.getText().equals("")) {
               Main.setScreen(Labels.MENU_SCREEN);
               return;
            }

            // Copying the panel text into items[0] lets LineFactory receive the same array as in
            // the multi-row path.
            this.items[0].setText(this.panel.menuItem.getText());
            LineFactory.getInstance().draw(this.items);
            ScreenManager.screen.destroy();
            return;
         }

         // One empty or null row abandons the whole entry for the menu screen.
         for(i = 0; i < this.items.length; ++i) {
            if(this.items[i].getText() == null || this.items[i].getText().equals("")) {
               Main.setScreen(Labels.MENU_SCREEN);
               return;
            }
         }

         LineFactory.getInstance().draw(this.items);
         ScreenManager.screen.destroy();
      }

   }

   public static void cinitclone() {}

   public static void clears() {
      instance = null;
   }
}
