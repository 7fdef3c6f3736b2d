package lib;

/** The lcdui form the copies build their settings screens on. */
public class Form extends javax.microedition.lcdui.Form {
    public Form(String title) {
        super(title);
    }
}
