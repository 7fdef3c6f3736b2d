/*
 * Provides a form for editing a server name, address and port, plus static state for drawing a
 * config icon on the main screen. Loading the class registers it and loads and positions the icon.
 * show() copies the static strings into the text fields and displays the form; Save copies them
 * back, persists each through ConfigStore under its own key and returns to MainScreen, while Close
 * returns without saving. clears() resets all static state, including the singleton.
 */
package d.com.zensanor.mod.FrameTimer;

import d.Static;
import d.com.zensanor.core.ImageLoader;
import d.com.zensanor.core.Canvas;
import d.com.zensanor.main.GameMidlet;
import d.com.zensanor.main.MainScreen;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

public class ConfigScreen implements CommandListener {

    /**
     * Created lazily by getInstance; clears() nulls it, so the next call builds a new form.
     */
    private static ConfigScreen instance;
    private final Form form;
    private final TextField NAME;
    private final TextField IP;
    private final TextField PORT;
    private final Command saveCommand;
    private final Command closeCommand;

    public static boolean available;
    public static Image image;
    public static int imageX;
    public static int posY;
    public static int dragX;
    public static int dragY;
    public static boolean ready;
    public static String name;
    public static String ip;
    public static String port;

    // Draws the config icon at the right edge, vertically centred.
    public static void paint(Canvas g) {
            // Nothing is drawn after clears() sets available to false, or while the main screen
            // state is busy.
            if (available && !MainScreen.state.busy) {
                g.drawImage(image, imageX, posY,0);
            }
     }

    public static ConfigScreen getInstance() {
        if (instance == null) {
            instance = new ConfigScreen();
        }
        return instance;
    }

    public ConfigScreen() {
        form = new Form("Corvina - Config");
        form.append("_____Đổi IP_____");
        NAME = new TextField("NAME:", "", 5000, TextField.ANY);
        form.append(NAME);
        IP = new TextField("IP:", "", 5000, TextField.ANY);
        form.append(IP);
        // Maximum size 5 holds any port up to 65535.
        PORT = new TextField("PORT:", "", 5, TextField.ANY);
        form.append(PORT);
        saveCommand = new Command("Save", Command.OK, 1);
        form.addCommand(saveCommand);
        closeCommand = new Command("Close", Command.EXIT, 1);
        form.addCommand(closeCommand);
        form.setCommandListener(this);
    }

    @Override
    public void commandAction(Command c, Displayable d) {
        // Saves run in field order, so if a later save throws, earlier values are already stored
        // and assigned to the static fields before the error message is shown.
        if (c == saveCommand) {
            try {
                name = NAME.getString();
                ConfigStore.save("name_sv", name);
                ip = IP.getString();
                ConfigStore.save("ip_sv", ip);
                port = PORT.getString();
                ConfigStore.save("port_sv", port);
                Display.getDisplay(GameMidlet.instance).setCurrent(MainScreen.instance);
            } catch (Exception e) {
                Display.getDisplay(GameMidlet.instance).setCurrent(MainScreen.instance);
                MainScreen.showMessage("Lỗi dữ liệu, vui lòng kiểm tra lại!");
            }
        } else if (c == closeCommand) {
            Display.getDisplay(GameMidlet.instance).setCurrent(MainScreen.instance);
        }
    }

    public void show() {
        NAME.setString(name);
        IP.setString(ip);
        PORT.setString(port);
        Display.getDisplay(GameMidlet.instance).setCurrent(form);
    }

    // Builds "name:ip:port:0," or an empty string when any part is missing.
    public static String toConfigString() {
        if (name != null && !name.isEmpty() &&
            ip != null && !ip.isEmpty() &&
            port != null && !port.isEmpty()) {
            return name + ":" + ip + ":" + port + ":0,";
        }
        return "";
    }

    static {
        Static.regClass(85);
        // Runs at class load, so the icon and its position are set before the first paint.
        cinitclone();
    }

    public static void cinitclone() {
        available = true;
        image = ImageLoader.loadImage("/mainImage/dvpconfig.png");
        // With a screen 240 wide and 320 high and a 32 by 32 icon, imageX is 208 and posY is 144.
        imageX = MainScreen.screenWidth - image.getWidth();
        posY = MainScreen.screenHeight / 2 - image.getHeight() / 2;
    }

    public static void clears() {
        // After this, paint skips drawing until cinitclone() is called again to set available and
        // reload the image.
        instance = null;
        available = false;
        image = null;
        imageX = 0;
        posY = 0;
        dragX = 0;
        dragY = 0;
        ready = false;
        name = null;
        ip = null;
        port = null;
    }
}
