package d.com.zensanor.ui;

/** The input dialog's answers go through the game session. */
public final class ItemList {
    public static d.com.zensanor.core.Client getInstance() {
        return d.com.zensanor.core.Client.getInstance();
    }
}
