package e.com.zensanor.core;

public final class MenuItem {
    public final String label;
    public final MenuAction listener;
    public final int action;
    public final int page;

    public MenuItem(String label, MenuAction listener, int action, int page) {
        this.label = label;
        this.listener = listener;
        this.action = action;
        this.page = page;
    }
}
