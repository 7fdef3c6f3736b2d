/*
 * Draws a side menu image centred on the right edge of the screen, and builds pop-up lists of menu
 * items whose selections come back through onAction. Each MenuItem carries the shared instance as
 * its callback, its own action id and the id of the list it belongs to. onAction uses the list id
 * and the action id to pick the action. The static initializer loads the image and places it, and
 * clears resets that static state along with the instance.
 */
package c.com.zensanor.app.tasks;

import c.Static;
import c.com.zensanor.core.Callback;
import c.com.zensanor.core.KeyList;
import c.com.zensanor.core.MenuItem;
import c.com.zensanor.core.ImageLoader;
import c.com.zensanor.core.Service;
import c.com.zensanor.core.Graphics;
import c.com.zensanor.main.GameCanvas;
import c.com.zensanor.tools.CommandExecutor;

import javax.microedition.lcdui.Image;

public class MenuScreen implements Callback {

    /**
     * Created lazily by getInstance and dropped by clears, so the first getInstance call after
     * clears builds a new object.
     */
    private static MenuScreen instance;

    public static boolean loaded;
    public static Image image;
    public static int menuX, menuY;

    static {
        Static.regClass(21);
        cinitclone();
    }

    public static MenuScreen getInstance() {
        if (instance == null) instance = new MenuScreen();
        return instance;
    }

    public static void render(Graphics g) {
        // Nothing is drawn until cinitclone has set loaded, after clears, or while the menu panel
        // is showing.
        if (loaded && !GameCanvas.menuPanel.isShowing)
            g.drawImage(image, menuX, menuY, 0);
    }

    public static void showMenu(int... ids) {
        int menuId = 0;
        // With no argument the main list, id 0, is shown; any id other than 0 or 1 starts an empty
        // list.
        if (ids.length > 0) menuId = ids[0];

        KeyList vMenu = new KeyList("vMenu");
        switch (menuId) {
            case 0:
                vMenu.addElement(new MenuItem("Dùng Capsule", getInstance(), 1, menuId));
                vMenu.addElement(new MenuItem("Dùng Bông Tai", getInstance(), 2, menuId));
                vMenu.addElement(new MenuItem("Bạn Bè", getInstance(), 3, menuId));
                vMenu.addElement(new MenuItem("Đổi Khu", getInstance(), 4, menuId));
                vMenu.addElement(new MenuItem("Đổi Cờ", getInstance(), 5, menuId));
                vMenu.addElement(new MenuItem("Load Map", getInstance(), 6, menuId));
                vMenu.addElement(new MenuItem("Menu\nCài đặt", getInstance(), 7, menuId));
                vMenu.addElement(new MenuItem("Thêm...", getInstance(), 8, menuId));
                break;
            case 1:
                vMenu.addElement(new MenuItem("Test", getInstance(), 1, menuId));
                vMenu.addElement(new MenuItem("Thêm...", getInstance(), 8, menuId));
                break;
        }

        GameCanvas.menuController.startMenu(vMenu);
    }

    @Override
    public void onAction(int actionId, Object data) {
        // data is the list id stored in each MenuItem, so it must be a non-null Integer: null
        // fails on unboxing, and any other type fails the cast.
        switch ((int) data) {
            case 0:
                switch (actionId) {
                    case 1: // Dùng Capsule
                        ItemActions.useCapsule();
                        break;
                    case 2: // Dùng Bông Tai
                        ItemActions.useEarring();
                        break;
                    case 3: // Bạn bè
                        Service.getInstance().friendAction((byte) 0, -1);
                        break;
                    case 4: // Đổi khu
                        Service.getInstance().requestChangeZone();
                        break;
                    case 5: // Đổi cờ
                        Service.getInstance().flagAction((byte) 0, (byte) -1);
                        break;
                    case 6: // Load Map
                        MapLoader.getInstance().loadMap();
                        break;
                    case 7: //Menu Cài đặt
                        CommandExecutor.getInstance().execute("cd");
                        break;
                    // Opens list 1, whose choices come back here with data 1.
                    case 8: // Thêm...
                        showMenu(1);
                        break;
                }
                break;
            case 1:
                switch (actionId) {
                    case 1: //Test
                        // These commands run one after another through the same executor, in the
                        // order written.
                        CommandExecutor.getInstance().execute("alogin");
                        CommandExecutor.getInstance().execute("akhu");
                        CommandExecutor.getInstance().execute("giukn");
                        CommandExecutor.getInstance().execute("skill3");
                        CommandExecutor.getInstance().execute("vutrac");
                        break;
                }
                break;
        }
    }

    public static void cinitclone() {
        loaded = true;
        image = ImageLoader.load("/mainImage/myTexture2ddvpmenu.png");
        // Right-aligns the image: a screen 240 wide and an image 40 wide give menuX 200.
        menuX = GameCanvas.screenWidth - image.getWidth();
        // Centres the image vertically: a screen 320 high and an image 100 high give 160 - 50 =
        // 110.
        menuY = GameCanvas.screenHeight / 2 - image.getHeight() / 2;
    }

    /**
     * The static initializer runs only once per class load, so after this only a direct call to
     * cinitclone sets loaded again.
     */
    public static void clears() {
        loaded = false;
        image = null;
        menuX = 0;
        menuY = 0;
        instance = null;
    }
}
