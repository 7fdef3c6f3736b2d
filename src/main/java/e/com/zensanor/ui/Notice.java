/*
 * Shows a framed text banner near the bottom of the screen, wrapping its text to fit between side
 * margins chosen from the screen width. setText wraps the text, sizes the frame and, in landscape,
 * lines the given buttons up in a row; it also clears the pending flag and the deadline. show()
 * fills in the wait text and registers this banner as App.currentBanner with a deadline five
 * seconds ahead, which update() checks each frame before calling App.onExpired.
 */
package e.com.zensanor.ui;

import e.com.zensanor.main.App;

public final class Notice extends BaseView {
   private int margin = 35;
   private int height;
   /**
    * A value of -1 means no deadline is running.
    */
   private long deadline;
   private String[] lines;
   public boolean pending;

   public Notice() {
      this.deadline = -1L;
      // Screens 176 wide or narrower get a 10-pixel margin, screens wider than 320 get 80, and all
      // others keep 35.
      if(App.screenWidth <= 176) {
         this.margin = 10;
      }

      if(App.screenWidth > 320) {
         this.margin = 80;
      }

   }

   public void show() {
      this.setText(Texts.waitText, (Button)null, (Button)null, (Button)null);
      App.currentBanner = this;
      // This must come after setText, which resets the deadline to -1; in the other order the
      // banner would never expire.
      this.deadline = Clock.now() + 5000L;
   }

   public void hide() {
      App.currentBanner = this;
      this.deadline = -1L;
   }

   public void setText(String text) {
      // The wrap width leaves room for both margins plus 20 pixels, so a 240-wide screen with
      // margin 35 wraps at 150.
      this.lines = TextUtil.Layout.wrap(text, App.screenWidth - ((this.margin << 1) + 20));
      this.height = 80;
      if (this.lines.length >= 5) {
         this.height = this.lines.length * TextUtil.Layout.lineHeight() + 20;
      }

   }

   public void setText(String text, Button top, Button left, Button right) {
      this.lines = TextUtil.Layout.wrap(text, App.screenWidth - ((this.margin << 1) + 20));
      this.top = top;
      this.left = left;
      this.right = right;
      this.height = 80;
      if (this.lines.length >= 5) {
         this.height = this.lines.length * TextUtil.Layout.lineHeight() + 20;
      }

      // In landscape the buttons sit in a row near the bottom edge.
      if (App.landscape) {
         if(top != null) {
            this.top.x = App.screenWidth / 2 - 68 - 5;
            this.top.y = App.screenHeight - 50;
         }

         if(right != null) {
            this.right.x = App.screenWidth / 2 + 5;
            this.right.y = App.screenHeight - 50;
         }

         if(left != null) {
            this.left.x = App.screenWidth / 2 - 35;
            this.left.y = App.screenHeight - 50;
         }
      }

      this.pending = false;
      this.deadline = -1L;
   }

   @Override
   public void draw(Canvas canvas) {
      int sx = 0;
      int sy = 0;
      canvas.clipRect(sx, sy, App.screenWidth, App.screenHeight);
      if(!Settings.hidden) {
         sy = App.screenHeight - this.height - 38;
         int sz = App.screenWidth - (this.margin << 1);
         Painter2.drawFrame(this.margin, sy, sz, this.height, canvas);
         // This centres the block of lines vertically inside the frame.
         sy += (this.height - this.lines.length * TextUtil.Layout.lineHeight()) / 2 - 2;
         if(this.pending) {
            sy += 8;
            App.drawBadge(App.centerX, sy - 12, canvas);
         }

         // The step clause moves the baseline down, while the index is advanced in the body.
         for(int i = 0; i < this.lines.length; sy += TextUtil.Layout.lineHeight()) {
            TextUtil.painter.drawText(canvas, this.lines[i], App.centerX, sy, 2);
            ++i;
         }

         super.draw(canvas);
      }
   }

   @Override
   public void update() {
      super.update();
      // Once the display time set by show() has passed, let the app know.
      if(this.deadline != -1L && Clock.now() > this.deadline) {
         App.onExpired();
      }

   }
}
