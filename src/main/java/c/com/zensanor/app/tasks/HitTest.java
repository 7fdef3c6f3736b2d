/*
 * Handles the corner icons once per step. While a game session is ready, only a tap on the mod
 * menu's icon counts, and it opens the menu. Before that, the IP config icon can be grabbed,
 * dragged by its anchor or tapped to open its screen. Nothing runs while the menu panel shows, a
 * toast is up or Main.server is set.
 */
package c.com.zensanor.app.tasks;

import c.com.zensanor.main.Game;
import c.com.zensanor.main.GameCanvas;
import c.com.zensanor.main.Main;

/**
 * Taps on the icons at the right edge: in the game the mod menu's, on the login screen the IP
 * config's, which a drag also moves.
 */
public final class HitTest {
    public static void update() {
        if (GameCanvas.menuPanel.isShowing || Game.activeToast != null || Main.server != null) {
            return;
        }
        // With a ready session the login icon is never looked at, so a drag left half done stays
        // as it was.
        if (Game.session != null && Game.session.ready) {
            if (MenuScreen.loaded && Main.tapped(MenuScreen.menuX, MenuScreen.menuY,
                    MenuScreen.image.getWidth(), MenuScreen.image.getHeight())) {
                MenuScreen.showMenu();
            }
            return;
        }
        if (!ConfigScreen.initialized) {
            return;
        }
        int w = ConfigScreen.image.getWidth();
        int h = ConfigScreen.image.getHeight();
        // The first touch on the icon keeps the pointer in dragX and dragY as the drag's anchor.
        if (Main.pointerDown && !ConfigScreen.dragging && Main.contains(ConfigScreen.imageX, ConfigScreen.imageY, w, h)) {
            ConfigScreen.dragging = true;
            ConfigScreen.dragX = Main.pointerX;
            ConfigScreen.dragY = Main.pointerY;
        }
        if (ConfigScreen.dragging && Main.pointerMoved) {
            // Moves the icon by the pointer's change since the last step. With an anchor at 100
            // and the pointer at 112, the icon shifts 12 right and the anchor becomes 112, so the
            // next step adds only new movement.
            ConfigScreen.imageX += Main.pointerX - ConfigScreen.dragX;
            ConfigScreen.imageY += Main.pointerY - ConfigScreen.dragY;
            ConfigScreen.dragX = Main.pointerX;
            ConfigScreen.dragY = Main.pointerY;
        }
        if (Main.pointerReleased) {
            // A release in a step where the drag also moved counts as a drag and not a tap, so
            // moving the icon does not open the config screen.
            boolean dragged = ConfigScreen.dragging && Main.pointerMoved;
            ConfigScreen.dragging = false;
            if (!dragged && Main.tapped(ConfigScreen.imageX, ConfigScreen.imageY, w, h)) {
                ConfigScreen.getInstance().show();
            }
        }
    }
}
