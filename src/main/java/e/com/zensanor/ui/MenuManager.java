/*
 * Collects each field's text in array order and sends all of them as one INPUT_ANSWERS request to
 * the current Service; with no current session the answers are dropped.
 */
package e.com.zensanor.ui;

/** Sends the answers of the server's input dialog. */
public final class MenuManager {
    private static final MenuManager model = new MenuManager();

    public static MenuManager getModel() {
        return model;
    }

    public void setButtons(MenuButton[] fields) {
        String[] answers = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            answers[i] = fields[i].getText();
        }
        Service session = Service.current();
        if (session != null) {
            session.request(Service.INPUT_ANSWERS, (Object) answers);
        }
    }
}
