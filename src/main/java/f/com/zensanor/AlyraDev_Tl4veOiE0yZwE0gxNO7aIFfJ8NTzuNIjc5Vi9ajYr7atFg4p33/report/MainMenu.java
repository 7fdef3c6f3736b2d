/*
 * Builds and handles an in-game shortcut menu, and draws a menu background image anchored to the
 * right edge of the screen. The static initializer loads the image and its position as soon as the
 * class loads, so paint works without an explicit setup call. open builds a page of items, each
 * tagged with an action code and its page id, and hands it to the shared menu display. onSelect
 * reads both values back to route each choice to game, item or command calls. clears drops the
 * image, position and listener until cinitclone is called again.
 */
package f.com.zensanor.AlyraDev_Tl4veOiE0yZwE0gxNO7aIFfJ8NTzuNIjc5Vi9ajYr7atFg4p33.report;

import f.Static;
import f.com.zensanor.tools.GameCommands;
import f.com.zensanor.core.MenuListener;
import f.com.zensanor.core.Menu;
import f.com.zensanor.core.MenuItem;
import f.com.zensanor.ui.ImageLoader;
import f.com.zensanor.core.Game;
import f.com.zensanor.ui.Graphics;
import f.com.zensanor.main.Main;

import javax.microedition.lcdui.Image;

public class MainMenu implements MenuListener {

    public static boolean loaded = false;
    public static Image background;
    public static int menuX = 0;
    public static int menuY = 0;

    private static MainMenu instance;

    static {
        Static.regClass(21);
        cinitclone();
    }

    /**
     * Lazily creates the single listener that every menu item reports to; after clears() a fresh
     * one is made on the next call.
     */
    public static MainMenu getInstance() {
        if (instance == null) {
            instance = new MainMenu();
        }
        return instance;
    }

    /**
     * Draws nothing after clears() or while the menu is open.
     */
    public static void paint(Graphics g) {
        // Skipped while loaded is false, as it is after clears().
        if (loaded) {
            if (!Main.MenuState.open) {
                g.drawImage(background, menuX, menuY, 0);
            }
        }
    }

    public static void open(int... id) {
        // With no argument the root page 0 is shown; an id other than 0 or 1 shows a menu with no
        // items.
        int menuId = id.length > 0 ? id[0] : 0;
        Menu menu = new Menu("vMenu");
        switch (menuId) {
            case 0:
                // The third MenuItem argument is the action code and the fourth is the page id,
                // which comes back as data in onSelect.
                menu.addElement(new MenuItem("Dùng Capsule", getInstance(), 1, menuId));
                menu.addElement(new MenuItem("Dùng Bông Tai", getInstance(), 2, menuId));
                menu.addElement(new MenuItem("Bạn Bè", getInstance(), 3, menuId));
                menu.addElement(new MenuItem("Đổi Khu", getInstance(), 4, menuId));
                menu.addElement(new MenuItem("Đổi Cờ", getInstance(), 5, menuId));
                menu.addElement(new MenuItem("Load Map", getInstance(), 6, menuId));
                menu.addElement(new MenuItem("Menu\nCài đặt", getInstance(), 7, menuId));
                menu.addElement(new MenuItem("Thêm...", getInstance(), 8, menuId));
                break;
            case 1:
                menu.addElement(new MenuItem("Test", getInstance(), 1, menuId));
                menu.addElement(new MenuItem("Thêm...", getInstance(), 8, menuId));
                break;
        }
        Main.menu.show(menu);
    }

    // data carries the id of the menu page the item was added to
    @Override
    public void onSelect(int action, Object data) {
        // data is cast to Integer, so every item must be built with an int page id as in open.
        switch (((Integer) data).intValue()) {
            case 0:
                switch (action) {
                    case 1:
                        ItemShortcuts.useCapsule();
                        break;
                    case 2:
                        ItemShortcuts.useEarring();
                        break;
                    case 3:
                        Game.getInstance().friends((byte) 0, -1);
                        break;
                    case 4:
                        Game.getInstance().changeZone();
                        break;
                    case 5:
                        Game.getInstance().changeFlag((byte) 0, (byte) -1);
                        break;
                    case 6:
                        MapManager.getInstance().loadMap();
                        break;
                    case 7:
                        GameCommands.getInstance().execute("cd");
                        break;
                    case 8:
                        // Replaces the root page with page 1; action 8 on page 1 has no handler,
                        // so choosing it there does nothing.
                        open(1);
                        break;
                }
                break;
            case 1:
                switch (action) {
                    case 1:
                        // The five commands run one after another, in this order, from a single
                        // selection.
                        GameCommands.getInstance().execute("alogin");
                        GameCommands.getInstance().execute("akhu");
                        GameCommands.getInstance().execute("giukn");
                        GameCommands.getInstance().execute("skill3");
                        GameCommands.getInstance().execute("vutrac");
                        break;
                }
                break;
        }
    }

    public static void cinitclone() {
        loaded = true;
        background = ImageLoader.load("/mainImage/myTexture2ddvpmenu.png");
        // Right-aligns and vertically centres the image: on a 240x320 screen with a 40x60 image,
        // menuX is 200 and menuY is 160 - 30 = 130.
        menuX = Main.screenWidth - background.getWidth();
        menuY = Main.screenHeight / 2 - background.getHeight() / 2;
    }

    public static void clears() {
        loaded = false;
        background = null;
        menuX = 0;
        menuY = 0;
        // Dropping the instance means items built before this call still report to the old
        // listener.
        instance = null;
    }
}
