/*
 * Provides a form for editing a server's name, IP and port, and keeps the values in static fields
 * that buildConfig joins into one server entry. The static initializer loads an icon placed at the
 * right screen edge and centred vertically, which paint draws only while the session is not ready.
 * show copies the stored values into the fields before displaying the form. Save writes them to
 * the static fields and Settings, and every command returns to Game.previousScreen.
 */
package c.com.zensanor.app.tasks;

import c.Static;
import c.com.zensanor.core.ImageLoader;
import c.com.zensanor.core.Graphics;
import c.com.zensanor.main.Game;
import c.com.zensanor.main.GameMidlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

public class ConfigScreen implements CommandListener {
    private static ConfigScreen instance;
    private final Form configForm = new Form("SampleSoft - Config");
    private final TextField nameField;
    private final TextField ipField;
    private final TextField portField;
    private final Command saveCommand;
    private final Command closeCommand;

    public static boolean initialized;
    public static Image image;
    public static int imageX;
    public static int imageY;
    public static int dragX;
    public static int dragY;
    public static boolean dragging;
    public static String nameText;
    public static String ipText;
    public static String portText;

    static {
        Static.regClass(85);
        // Runs on first class load, so the icon and its position are set before paint can draw it.
        cinitclone();
    }

    public static void paint(Graphics g) {
        // After clears, initialized is false, so the null image is never passed to drawImage.
        if (ConfigScreen.initialized && !Game.session.ready) {
            g.drawImage(ConfigScreen.image, ConfigScreen.imageX, ConfigScreen.imageY, 0);
        }
    }

    public static ConfigScreen getInstance() {
        if (instance == null) {
            instance = new ConfigScreen();
        }
        return instance;
    }

    public ConfigScreen() {
        configForm.append("_____Đổi IP_____");

        nameField = new TextField("NAME:", "", 5000, TextField.ANY);
        configForm.append(nameField);

        ipField = new TextField("IP:", "", 5000, TextField.ANY);
        configForm.append(ipField);

        // Five characters are enough for any port up to 65535.
        portField = new TextField("PORT:", "", 5, TextField.ANY);
        configForm.append(portField);

        saveCommand = new Command("Save", Command.OK, 1);
        configForm.addCommand(saveCommand);

        closeCommand = new Command("Close", Command.EXIT, 1);
        configForm.addCommand(closeCommand);
        configForm.setCommandListener(this);
    }

    @Override
    public void commandAction(Command command, Displayable displayable) {
        // Each value reaches its static field before its setting is saved. If a save throws
        // partway, earlier fields keep the new text while the catch still returns to the previous
        // screen and shows a message.
        if (command == saveCommand) {
            try {
                nameText = nameField.getString();
                Settings.saveSetting("name_sv", nameText);
                ipText = ipField.getString();
                Settings.saveSetting("ip_sv", ipText);
                portText = portField.getString();
                Settings.saveSetting("port_sv", portText);
                Display.getDisplay(GameMidlet.midlet).setCurrent(Game.previousScreen);
            } catch (Exception e) {
                Display.getDisplay(GameMidlet.midlet).setCurrent(Game.previousScreen);
                Game.showMessage("Lỗi dữ liệu, vui lòng kiểm tra lại!");
            }
        } else if (command == closeCommand) {
            Display.getDisplay(GameMidlet.midlet).setCurrent(Game.previousScreen);
        }
    }

    public void show() {
        // Fields are refilled from the static values on every show, so edits left with Close are
        // gone next time.
        nameField.setString(nameText);
        ipField.setString(ipText);
        portField.setString(portText);
        Display.getDisplay(GameMidlet.midlet).setCurrent(configForm);
    }

    // Server entry as "name:ip:port:0,", or empty when any part is missing.
    public static String buildConfig() {
        if (nameText != null && !nameText.isEmpty()
                && ipText != null && !ipText.isEmpty()
                && portText != null && !portText.isEmpty()) {
            // With name "A", ip "host" and port "14444" this gives "A:host:14444:0,".
            return nameText + ":" + ipText + ":" + portText + ":" + "0" + ",";
        }
        return "";
    }

    public static void cinitclone() {
        initialized = true;
        image = ImageLoader.load("/mainImage/dvpconfig.png");
        // Screen 240x320 and image 40x60 give imageX 200 and imageY 160 - 30 = 130.
        imageX = Game.screenWidth - image.getWidth();
        imageY = (Game.screenHeight / 2) - (image.getHeight() / 2);
    }

    public static void clears() {
        // A null instance makes the next getInstance build a fresh form.
        instance = null;
        initialized = false;
        image = null;
        imageX = 0;
        imageY = 0;
        dragX = 0;
        dragY = 0;
        dragging = false;
        nameText = null;
        ipText = null;
        portText = null;
    }
}
