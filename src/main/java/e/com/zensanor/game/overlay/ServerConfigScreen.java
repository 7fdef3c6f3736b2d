/*
 * Lets the user edit a server name, IP and port on a form, keeps the saved values in static
 * fields, and draws a config icon on the main canvas. The static initializer loads the icon and
 * places it at the right edge, centred vertically. getInstance builds the form lazily; showForm
 * copies the stored values into its fields and displays it. Save writes the field text back to the
 * statics and to Settings, then returns to the main screen. clears resets all of this state.
 */
package e.com.zensanor.game.overlay;

import e.Static;
import e.com.zensanor.ui.Clock;
import e.com.zensanor.ui.Canvas;
import e.com.zensanor.main.GameMidlet;
import e.com.zensanor.main.MainScreen;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

public class ServerConfigScreen implements CommandListener {
    static {
        Static.regClass(85);
        // Runs once when the class loads, so MainScreen.screenWidth and screenHeight must already
        // be set by then.
        cinitclone();
    }
    /**
     * Held until clears sets it to null, after which getInstance builds a fresh form.
     */
    private static ServerConfigScreen instance;

    private final Form configForm = new Form("Corvexa - Config");
    private final TextField nameField;
    private final TextField ipField;
    private final TextField portField;
    private final Command saveCommand;
    private final Command closeCommand;

    // State and UI resources
    public static boolean ready;
    public static Image image;
    public static int imageX;
    public static int imageY;
    public static int dragX;
    public static int dragY;
    public static boolean dirty;

    // Current stored values
    public static String nameValue;
    public static String ipValue;
    public static String portValue;

    // Draws the config icon unless the main screen's active view covers it
    public static void paintOverlay(Canvas g) {
        // After clears sets ready to false, the icon stays hidden until cinitclone runs again.
        if (ready && !MainScreen.activeView.covered) {
            g.drawImage(image, imageX, imageY, 0);
        }
    }

    public ServerConfigScreen() {
        configForm.append("_____Đổi IP_____");

        nameField = new TextField("NAME:", "", 5000, TextField.ANY);
        configForm.append(nameField);

        ipField = new TextField("IP:", "", 5000, TextField.ANY);
        configForm.append(ipField);

        // Limits input to five characters, enough for 65535, but TextField.ANY does not block
        // non-digits.
        portField = new TextField("PORT:", "", 5, TextField.ANY);
        configForm.append(portField);

        saveCommand = new Command("Save", Command.SCREEN, 1);
        configForm.addCommand(saveCommand);

        closeCommand = new Command("Close", Command.EXIT, 1);
        configForm.addCommand(closeCommand);

        configForm.setCommandListener(this);
    }

    public static ServerConfigScreen getInstance() {
        if (instance == null) {
            instance = new ServerConfigScreen();
        }
        return instance;
    }

    @Override
    public void commandAction(Command command, Displayable displayable) {
        if (command == saveCommand) {
            try {
                // Each static is assigned before its save call, so if a later save throws, the
                // earlier values are already updated while the catch still returns to the main
                // screen.
                nameValue = nameField.getString();
                Settings.save("name_sv", nameValue);

                ipValue = ipField.getString();
                Settings.save("ip_sv", ipValue);

                portValue = portField.getString();
                Settings.save("port_sv", portValue);

                Display.getDisplay(GameMidlet.instance)
                        .setCurrent(MainScreen.screen);
            } catch (Exception e) {
                Display.getDisplay(GameMidlet.instance)
                        .setCurrent(MainScreen.screen);
                MainScreen.showMessage("Lỗi dữ liệu, vui lòng kiểm tra lại!");
            }
        } else if (command == closeCommand) {
            Display.getDisplay(GameMidlet.instance)
                    .setCurrent(MainScreen.screen);
        }
    }

    public void showForm() {
        // Before any save these values may be null, which MIDP's setString treats as empty text.
        nameField.setString(nameValue);
        ipField.setString(ipValue);
        portField.setString(portValue);
        Display.getDisplay(GameMidlet.instance).setCurrent(configForm);
    }

    public static String buildServerString() {
        if (nameValue != null && !nameValue.isEmpty()
                && ipValue != null && !ipValue.isEmpty()
                && portValue != null && !portValue.isEmpty()) {
            return nameValue + ":" + ipValue + ":" + portValue + ":0,";
        }
        return "";
    }

    public static void cinitclone() {
        ready = true;
        image = Clock.loadImage("/mainImage/dvpconfig.png");
        // For example, with a 240x320 screen and a 32x32 icon, x = 208 and y = 160 - 16 = 144.
        imageX = MainScreen.screenWidth - image.getWidth();
        imageY = MainScreen.screenHeight / 2 - image.getHeight() / 2;
    }

    public static void clears() {
        instance = null;
        ready = false;
        image = null;
        imageX = 0;
        imageY = 0;
        dragX = 0;
        dragY = 0;
        dirty = false;
        nameValue = null;
        ipValue = null;
        portValue = null;
    }
}
