/*
 * Keeps the in-game Scene and two button images as statics. On each current() call it copies the
 * three soft keys of Main.activePopup into one reused Game object.
 */
package f.com.zensanor.ui;

import f.com.zensanor.main.Main;

import javax.microedition.lcdui.Image;

/**
 * The game's screen state: screen is the in-game screen, current() the soft keys of the dialog
 * that covers it, panelStyle and panelLength the images of an image button.
 */
public final class Game {
    public static Scene screen;
    public static Image panelStyle;
    public static Image panelLength;

    /**
     * One shared instance: current() overwrites it on every call, so a reference kept by a caller
     * changes with the next call.
     */
    private static final Game current = new Game();

    public Button firstSlot;
    public Button secondSlot;
    public Button thirdSlot;
    public boolean active;
    public boolean visible;

    public static Game current() {
        Popup popup = Main.activePopup;
        // Both flags are true exactly while a popup is open.
        current.active = current.visible = popup != null;
        // With no popup, every slot is null.
        current.firstSlot = popup == null ? null : popup.first;
        current.secondSlot = popup == null ? null : popup.second;
        current.thirdSlot = popup == null ? null : popup.third;
        return current;
    }

    public static Scene getScene() {
        return screen;
    }
}
