/*
 * A settings form for a server name, IP and port, whose values live in static fields and are
 * persisted with GameUtil.saveSetting under the keys name_sv, ip_sv and port_sv. Loading the class
 * loads a config image and places it at the right edge of the screen, centered vertically; paint
 * draws it only before the game is running. refresh copies the saved values into the text fields
 * and shows the form, and Save or Close return to GameUtil.previousScreen. clears resets every
 * static value, including the singleton.
 */
package b.com.zensanor.mod.CommandHandler;

import b.Static;
import b.com.zensanor.core.ImageLoader;
import b.com.zensanor.core.Canvas;
import b.com.zensanor.main.GameUtil;
import b.com.zensanor.main.GameMidlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

public class ConfigScreen implements CommandListener {
    static {
        Static.regClass(85);
        // Runs on class load, so the image, its position and the initialized flag are set before
        // paint is ever called.
        cinitclone();
    }

    /**
     * Created lazily by getInstance; clears sets it back to null so the next call builds a fresh
     * form.
     */
    private static ConfigScreen instance;
    public static boolean initialized;

    public static Image image;
    public static int imageX, imageY;

    /**
     * These and ready are only reset in clears; no code here reads them.
     */
    public static int dragX;
    public static int dragY;

    public static boolean ready;

    public static String savedName;
    public static String savedIp;
    public static String savedPort;

    public static void paint(Canvas g) {
        // After clears nothing is drawn until cinitclone runs again, since it is the only place
        // that sets initialized.
        if (initialized && !GameUtil.GameState.gameRunning) {
            g.drawImage(image, imageX, imageY, 0);
        }
    }

    private final Form form = new Form(
            "Sample Studio - Config");
    private final TextField nameField;
    private final TextField ipField;
    private final TextField portField;
    private final Command saveCommand;
    private final Command closeCommand;

    public static ConfigScreen getInstance() {
        if (instance == null) {
            instance = new ConfigScreen();
        }
        return instance;
    }

    public ConfigScreen() {
        form.append("_____Đổi IP_____");

        nameField = new TextField("NAME:", "", 5000, TextField.ANY);
        form.append(nameField);

        ipField = new TextField("IP:", "", 5000, TextField.ANY);
        form.append(ipField);

        // The port field holds at most 5 characters, though ANY still allows non-digits.
        portField = new TextField("PORT:", "", 5, TextField.ANY);
        form.append(portField);

        saveCommand = new Command("Save",
                Command.OK, 1);
        form.addCommand(saveCommand);
        closeCommand = new Command("Close",
                Command.EXIT, 1);
        form.addCommand(closeCommand);
        form.setCommandListener(this);
    }

    @Override
    public void commandAction(Command c, Displayable d) {
        if (c == saveCommand) {
            // Each value is stored in its static field right before being saved, so if one save
            // throws, earlier fields hold the new values and later ones keep the old.
            try {
                savedName = nameField.getString();
                GameUtil.saveSetting("name_sv", savedName);
                savedIp = ipField.getString();
                GameUtil.saveSetting("ip_sv", savedIp);
                savedPort = portField.getString();
                GameUtil.saveSetting("port_sv", savedPort);
                Display.getDisplay(GameMidlet.midlet)
                        .setCurrent(GameUtil.previousScreen);
            } catch (Exception e) {
                // The previous screen is restored first, then the error message is shown.
                Display.getDisplay(GameMidlet.midlet)
                        .setCurrent(GameUtil.previousScreen);
                GameUtil.showMessage(
                        "Lỗi dữ liệu, vui lòng kiểm tra lại!");
            }
        } else if (c == closeCommand) {
            Display.getDisplay(
                    GameMidlet.midlet)
                    .setCurrent(GameUtil.previousScreen);
        }
    }

    public void refresh() {
        // Values edited but dismissed with Close are overwritten here on the next refresh.
        nameField.setString(savedName);
        ipField.setString(savedIp);
        portField.setString(savedPort);
        Display.getDisplay(GameMidlet.midlet)
                .setCurrent(form);
    }

    // Returns "name:ip:port:0," or an empty string when any value is missing.
    public static String buildConfigString() {
        if (savedName == null || savedName.isEmpty()
                || savedIp == null || savedIp.isEmpty()
                || savedPort == null
                || savedPort.isEmpty()) {
            return "";
        }
        return savedName + ":" + savedIp + ":" + savedPort
                + ":0,";
    }

    public static void cinitclone() {
        initialized = true;

        image = ImageLoader.load(
                "/mainImage/dvpconfig.png");
        // Example: a 240x320 screen and a 40x60 image give imageX 200 and imageY 130.
        imageX = GameUtil.screenWidth
                - image.getWidth();
        imageY = GameUtil.screenHeight / 2 - image.getHeight() / 2;
    }

    public static void clears() {
        instance = null;
        initialized = false;
        image = null;
        imageX = 0;
        imageY = 0;
        dragX = 0;
        dragY = 0;
        ready = false;
        savedName = null;
        savedIp = null;
        savedPort = null;
    }
}
