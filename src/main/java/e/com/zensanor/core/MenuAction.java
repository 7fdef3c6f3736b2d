package e.com.zensanor.core;

/** Told which item of a menu was chosen; caller is the menu's page number. */
public interface MenuAction {
    void onAction(int action, Object caller);
}
