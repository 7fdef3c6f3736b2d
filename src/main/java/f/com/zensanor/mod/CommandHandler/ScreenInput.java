/*
 * Routes pointer input to one of two screens on each call to update, based on
 * Controller.menuShown. With the menu shown, a tap inside the menu background while MainCanvas is
 * not busy opens MainMenu. Otherwise, a tap inside the config image shows ConfigScreen, and a
 * held, moving pointer drags that image. State is shared through static fields of MainCanvas and
 * ConfigScreen.
 */
package f.com.zensanor.mod.CommandHandler;

import f.com.zensanor.mod.Controller;
import f.com.zensanor.AlyraDev_Tl4veOiE0yZwE0gxNO7aIFfJ8NTzuNIjc5Vi9ajYr7atFg4p33.report.ConfigScreen;
import f.com.zensanor.AlyraDev_Tl4veOiE0yZwE0gxNO7aIFfJ8NTzuNIjc5Vi9ajYr7atFg4p33.report.MainMenu;

public class ScreenInput {
    /**
     * Both screens hit-test through this one helper, passing a rectangle given by x, y, width and
     * height.
     */
    public static boolean inside(int x,int y,int w,int h){ return f.com.zensanor.main.MainCanvas.isInside(x,y,w,h); }

    public static void update() {
        if(Controller.menuShown) {
            if(!f.com.zensanor.main.MainCanvas.status.busy
            && f.com.zensanor.main.MainCanvas.pointerReleased
            && f.com.zensanor.main.MainCanvas.pointerPressed)
                if(inside(MainMenu.menuX,MainMenu.menuY,MainMenu.background.getWidth(),MainMenu.background.getHeight())) {
                    // The menu is opened with an empty int array as its argument.
                    MainMenu.open(new int[0]);
                    // The pointer is reset only after a tap has been acted on.
                    f.com.zensanor.main.MainCanvas.resetPointer();
                }
        } else {
            // The first touch inside the config image stores the pointer position in anchorX and
            // anchorY as the drag anchor. Nothing here clears anchored, so later touches do not
            // move the anchor.
            if(inside(ConfigScreen.imageX,ConfigScreen.imageY,ConfigScreen.backgroundImage.getWidth(),ConfigScreen.backgroundImage.getHeight())) {
                if(!ConfigScreen.anchored) {
                    ConfigScreen.anchored = true;
                    ConfigScreen.anchorX = f.com.zensanor.main.MainCanvas.pointerX;
                    ConfigScreen.anchorY = f.com.zensanor.main.MainCanvas.pointerY;
                }
            }
            // Tap handling is checked first, and the drag sits in the else branch, so one update
            // never both shows the screen and drags it.
            if(f.com.zensanor.main.MainCanvas.pointerPressed
            && f.com.zensanor.main.MainCanvas.pointerReleased) {
                if(inside(ConfigScreen.imageX,ConfigScreen.imageY,ConfigScreen.backgroundImage.getWidth(),ConfigScreen.backgroundImage.getHeight())) {
                    ConfigScreen.getInstance().show();
                    f.com.zensanor.main.MainCanvas.resetPointer();
                }
            } else if(ConfigScreen.anchored
                && f.com.zensanor.main.MainCanvas.pointerDown && f.com.zensanor.main.MainCanvas.pointerMoved)
                if(!f.com.zensanor.main.MainCanvas.pointerReleased) {
                    // drag the config screen by the pointer's movement since the last update
                    int dx = f.com.zensanor.main.MainCanvas.pointerX - ConfigScreen.anchorX;
                    int dy = f.com.zensanor.main.MainCanvas.pointerY   - ConfigScreen.anchorY;
                    // Moving the anchor to the current pointer makes the next update measure only
                    // new movement. For example, anchor (100,50) and pointer (110,45) give dx 10
                    // and dy -5, and the anchor becomes (110,45).
                    ConfigScreen.anchorX = f.com.zensanor.main.MainCanvas.pointerX;
                    ConfigScreen.anchorY = f.com.zensanor.main.MainCanvas.pointerY;
                    ConfigScreen.imageX += dx;
                    ConfigScreen.imageY += dy;
                }
        }
    }
}
