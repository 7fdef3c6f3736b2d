/*
 * Shows a popup menu over a background image anchored to the screen's right edge, and runs the
 * action the player picks. The static initializer loads the image and works out its position.
 * render draws it, showMenu fills a Menu whose items point back to the one shared instance, and
 * onAction branches first on the submenu id and then on the action code. clears resets all static
 * state, so loaded stays false until cinitclone runs again.
 */
package e.com.zensanor.game.overlay;

import e.Static;
import e.com.zensanor.tools.Commands;
import e.com.zensanor.core.MenuAction;
import e.com.zensanor.core.Menu;
import e.com.zensanor.core.MenuItem;
import e.com.zensanor.ui.Clock;
import e.com.zensanor.core.Game;
import e.com.zensanor.ui.Canvas;
import e.com.zensanor.main.Main;

import javax.microedition.lcdui.Image;

public class MainMenu implements MenuAction {
    /**
     * Gates render; set by cinitclone and cleared by clears.
     */
    public static boolean loaded;
    public static Image background;
    public static int menuX, menuY;
    /**
     * Created on first use by getInstance and dropped by clears, so the next call builds a new
     * handler.
     */
    private static MainMenu instance;

    static {
        Static.regClass(21);
        // Runs once when the class loads, so background and position are ready before any render.
        cinitclone();
    }

    public static MainMenu getInstance() {
        if (instance == null) instance = new MainMenu();
        return instance;
    }

    public static void render(Canvas g) {
        // Skips drawing when assets are cleared or Main.panel reports loaded, so the menu never
        // paints over that panel.
        if (!loaded || Main.panel.loaded) return;
        g.drawImage(background, menuX, menuY, 0);
    }

    /**
     * With no argument the root menu 0 is built. Only the first argument is read, and any id other
     * than 0 or 1 shows an empty menu.
     */
    public static void showMenu(int... submenu_id) {
        int submenu = 0;
        if (submenu_id.length > 0) submenu = submenu_id[0];
        Menu menu = new Menu("vMenu");
        switch (submenu) {
            case 0:
                // Each item carries an action code plus the submenu id, and onAction expects that
                // id back as its Integer caller. For example, "Load Map" in menu 0 gives action 6
                // with caller 0.
                menu.addElement(new MenuItem("D\u00f9ng Capsule", getInstance(), 1, submenu));
                menu.addElement(new MenuItem("D\u00f9ng B\u00f4ng Tai", getInstance(), 2, submenu));
                menu.addElement(new MenuItem("B\u1ea1n B\u00e8", getInstance(), 3, submenu));
                menu.addElement(new MenuItem("\u0110\u1ed5i Khu", getInstance(), 4, submenu));
                menu.addElement(new MenuItem("\u0110\u1ed5i C\u1edd", getInstance(), 5, submenu));
                menu.addElement(new MenuItem("Load Map", getInstance(), 6, submenu));
                menu.addElement(new MenuItem("Menu\nC\u00e0i \u0111\u1eb7t", getInstance(), 7, submenu));
                menu.addElement(new MenuItem("Th\u00eam...", getInstance(), 8, submenu));
                break;
            case 1:
                menu.addElement(new MenuItem("Test", getInstance(), 1, submenu));
                menu.addElement(new MenuItem("Th\u00eam...", getInstance(), 8, submenu));
                break;
        }
        Main.menuView.show(menu);
    }

    @Override
    public void onAction(int action, Object caller) {
        // Unboxing assumes caller is a non-null Integer; any other object throws at this cast.
        switch ((Integer) caller) {
            case 0:
                switch (action) {
                    case 1: // Dung Capsule
                        TimeUtil.useCapsule();
                        break;
                    case 2: // Dung Bong Tai
                        TimeUtil.useEarring();
                        break;
                    case 3: // Ban Be
                        Game.getInstance().friends((byte) 0, -1);
                        break;
                    case 4: // Doi Khu
                        Game.getInstance().changeZone();
                        break;
                    case 5: // Doi Co
                        Game.getInstance().changeFlag((byte) 0, (byte) -1);
                        break;
                    case 6: // Load Map
                        Network.getInstance().loadMap();
                        break;
                    case 7: // Menu Cai Dat
                        Commands.getInstance().execute("cd");
                        break;
                    case 8: // Them...
                        showMenu(1);
                        break;
                }
                break;
            case 1: // Test
                switch (action) {
                    // These commands run one after another, in this order, through the shared
                    // Commands instance.
                    case 1:
                        Commands.getInstance().execute("alogin");
                        Commands.getInstance().execute("akhu");
                        Commands.getInstance().execute("giukn");
                        Commands.getInstance().execute("skill3");
                        Commands.getInstance().execute("vutrac");
                        break;
                }
                break;
        }
    }

    // background is right-aligned and vertically centered
    public static void cinitclone() {
        loaded = true;
        background = Clock.loadImage("/mainImage/myTexture2ddvpmenu.png");
        // On a 240x320 screen with a 100x80 image, menuX = 240 - 100 = 140 and menuY = 160 - 40 =
        // 120.
        menuX = Main.screenWidth - background.getWidth();
        menuY = Main.screenHeight / 2 - background.getHeight() / 2;
    }

    public static void clears() {
        loaded = false;
        background = null;
        menuX = 0;
        menuY = 0;
        instance = null;
    }
}
