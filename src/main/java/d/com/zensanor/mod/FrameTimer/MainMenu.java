/*
 * Draws a menu image against the right edge, centred vertically, and builds paged popup menus
 * whose items all report back to one shared listener. Each item carries an action id plus its page
 * number, and performAction switches first on the page, then on the id. Static setup loads the
 * image and its position, and clears resets that state along with the listener.
 */
package d.com.zensanor.mod.FrameTimer;

import d.Static;
import d.com.zensanor.mod.CommandExecutor;
import d.com.zensanor.engine.CommandListener;
import d.com.zensanor.engine.Menu;
import d.com.zensanor.engine.MenuItem;
import d.com.zensanor.core.ImageLoader;
import d.com.zensanor.core.Canvas;
import d.com.zensanor.engine.Game;
import d.com.zensanor.main.GameScr;

import javax.microedition.lcdui.Image;

public class MainMenu implements CommandListener {
	/**
	 * Set by cinitclone and cleared by clears; paint draws nothing while it is false.
	 */
	public static boolean initialized;
	public static Image menuImage;
	public static int menuX;
	public static int menuY;

	static {
		Static.regClass(21);
		cinitclone();
	}

	private static MainMenu instance;
	/**
	 * Created lazily; after clears sets it to null, the next call builds a fresh listener.
	 */
	public static MainMenu getInstance() {
		if (instance == null)
			instance = new MainMenu();
		return instance;
	}

	public static void paint(Canvas g) {
		// The image is skipped while GameScr.panel is initialized.
		if (initialized && !GameScr.panel.initialized) {
			g.drawImage(menuImage, menuX, menuY, 0);
		}
	}

	// The optional first argument selects the page: 0 is the main list, 1 the extra list.
	public static void show(int ...args)
	{
		// With no argument the page stays 0; a page other than 0 or 1 yields an empty menu that is
		// still shown.
		int page = 0;
		if (args.length > 0)
			page = args[0];
		Menu menu = new Menu("vMenu");
		switch (page) {
			case 0:
				// The page is passed as each item's object so performAction can tell pages apart,
				// since ids repeat: 0X01 means capsule here but the command batch on page 1.
				menu.addElement(new MenuItem("D\u00f9ng Capsule", MainMenu.getInstance(), 0X01, page));
				menu.addElement(new MenuItem("D\u00f9ng B\u00f4ng Tai", MainMenu.getInstance(), 0X02, page));
				menu.addElement(new MenuItem("B\u1ea1n B\u00e8", MainMenu.getInstance(), 0X03, page));
				menu.addElement(new MenuItem("\u0110\u1ed5i Khu", MainMenu.getInstance(), 0X04, page));
				menu.addElement(new MenuItem("\u0110\u1ed5i C\u1edd", MainMenu.getInstance(), 0X05, page));
				menu.addElement(new MenuItem("Load Map", MainMenu.getInstance(), 0X06, page));
				menu.addElement(new MenuItem("Menu\nC\u00e0i \u0111\u1eb7t", MainMenu.getInstance(), 0X07, page));
				menu.addElement(new MenuItem("Th\u00eam...", MainMenu.getInstance(), 0X08, page));
				break;
			case 1:
				menu.addElement(new MenuItem("Test", MainMenu.getInstance(), 0X01, page));
				menu.addElement(new MenuItem("Th\u00eam...", MainMenu.getInstance(), 0X08, page));
				break;
			default:
				break;
		}
		GameScr.screen.showMenu(menu);
	}

	@Override
	public void performAction(int id, Object object) {
		// The object is unboxed to an int, so it must be the Integer page given to MenuItem.
		switch ((int) object) {
		case 0:
			switch (id) {
			case 0X01:
				Inventory.useCapsule();
				break;
			case 0X02:
				Inventory.useEarring();
				break;
			case 0X03:
				Game.getInstance().friends((byte) 0, -1);
				break;
			case 0X04:
				Game.getInstance().changeZone();
				break;
			case 0X05:
				Game.getInstance().changeFlag((byte) 0, (byte) -1);
				break;
			case 0X06:
				MapManager.getInstance().loadMap();
				break;
			case 0X07:
				CommandExecutor.getInstance().execute("cd");
				break;
			case 0X08:
				show(0X01);
				break;
			default:
				break;
			}
			break;
		case 1:
			switch (id) {
			case 0X01:
				// Runs the five commands in this order through the shared executor.
				CommandExecutor.getInstance().execute("alogin");
				CommandExecutor.getInstance().execute("akhu");
				CommandExecutor.getInstance().execute("giukn");
				CommandExecutor.getInstance().execute("skill3");
				CommandExecutor.getInstance().execute("vutrac");
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
	}

	public static void cinitclone() {
		initialized = true;
		menuImage = ImageLoader.load("/mainImage/myTexture2ddvpmenu.png");
		// Right-aligned and centred: a 320x240 screen with a 40x60 image gives menuX 280 and menuY
		// 120 - 30 = 90.
		menuX = GameScr.screenWidth - menuImage.getWidth();
		menuY = GameScr.screenHeight / 2 - (menuImage.getHeight() / 2);
	}

	public static void clears() {
		// After this, paint draws nothing until cinitclone runs again.
		initialized = false;
		menuImage = null;
		menuX = menuY = 0;
		instance = null;
	}
}
