/*
 * Shows a form for editing a server name, IP and port, saves each value through
 * GameCanvas.saveSetting, and then hands the display back to GameCanvas.instance. The last saved
 * text lives in static fields, so show() refills the form from them and getConfigString() builds a
 * server entry from them. Loading the class loads an image and positions it, and paint() draws it
 * while the game screen is inactive. clears() resets all of this state.
 */
package f.com.zensanor.AlyraDev_Tl4veOiE0yZwE0gxNO7aIFfJ8NTzuNIjc5Vi9ajYr7atFg4p33.report;

import f.Static;
import f.com.zensanor.ui.ImageLoader;
import f.com.zensanor.ui.Graphics;
import f.com.zensanor.main.GameCanvas;
import f.com.zensanor.main.GameMidlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

public class ConfigScreen implements CommandListener {
    private static ConfigScreen instance;
    private final Form form = new Form("Orvik - Config");
    private final TextField nameField;
    private final TextField ipField;
    private final TextField portField;
    private final Command saveCommand;
    private final Command closeCommand;
    public static boolean loaded;
    public static Image backgroundImage;
    public static int imageX;
    public static int imageY;
    public static int anchorX;
    public static int anchorY;
    public static boolean anchored;
    public static String nameText;
    public static String ipText;
    public static String portText;

    static {
        Static.regClass(85);
        // Runs when the class loads, so GameCanvas.screenWidth and screenHeight must already hold
        // real values, or the image is placed wrongly.
        cinitclone();
    }

    /**
     * Creates the form lazily on first use; after clears() sets instance to null, the next call
     * builds a new form.
     */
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
        // The port field holds at most 5 characters, but TextField.ANY still lets non-digits
        // through.
        portField = new TextField("PORT:", "", 5, TextField.ANY);
        form.append(portField);
        saveCommand = new Command("Save", Command.OK, 1);
        form.addCommand(saveCommand);
        closeCommand = new Command("Close", Command.EXIT, 1);
        form.addCommand(closeCommand);
        form.setCommandListener(this);
    }

    @Override
    public void commandAction(Command command, Displayable displayable) {
        if (command == saveCommand) {
            // Each static is set just before its own save, so if a later save throws, the earlier
            // values are already changed; the catch still returns to the canvas and shows a
            // message.
            try {
                nameText = nameField.getString();
                GameCanvas.saveSetting("name_sv", nameText);
                ipText = ipField.getString();
                GameCanvas.saveSetting("ip_sv", ipText);
                portText = portField.getString();
                GameCanvas.saveSetting("port_sv", portText);
                Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.instance);
            } catch (Exception e) {
                Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.instance);
                GameCanvas.showMessage("Lỗi dữ liệu, vui lòng kiểm tra lại!");
            }
        } else if (command == closeCommand) {
            Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.instance);
        }
    }

    public void show() {
        nameField.setString(nameText);
        ipField.setString(ipText);
        portField.setString(portText);
        Display.getDisplay(GameMidlet.instance).setCurrent(form);
    }

    // Builds the "name:ip:port:0," server entry, or "" when any part is missing.
    public static String getConfigString() {
        if (nameText == null || nameText.isEmpty() || ipText == null || ipText.isEmpty() || portText == null || portText.isEmpty()) {
            return "";
        }
        return nameText + ":" + ipText + ":" + portText + ":" + 0 + ",";
    }

    public static void paint(Graphics graphics) {
        // Draws only after cinitclone() has run and not after clears(), and only while the game
        // screen is inactive.
        if (loaded && !GameCanvas.gameScreen.active) {
            graphics.drawImage(backgroundImage, imageX, imageY, 0);
        }
    }

    public static void cinitclone() {
        loaded = true;
        backgroundImage = ImageLoader.loadImage("/mainImage/dvpconfig.png");
        // Right-aligns the image and centres it vertically; on a 240x320 screen a 40x60 image gets
        // x=200 and y=160-30=130.
        imageX = GameCanvas.screenWidth - backgroundImage.getWidth();
        imageY = (GameCanvas.screenHeight / 2) - (backgroundImage.getHeight() / 2);
    }

    public static void clears() {
        // Afterwards paint() draws nothing until cinitclone() runs again.
        instance = null;
        loaded = false;
        backgroundImage = null;
        imageX = 0;
        imageY = 0;
        anchorX = 0;
        anchorY = 0;
        anchored = false;
        nameText = null;
        ipText = null;
        portText = null;
    }
}
