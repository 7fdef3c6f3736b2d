/*
 * Collects the text of each given field, in order, into a String array and sends it to the current
 * Session as one INPUT_ANSWERS request. One shared instance is handed out.
 */
package f.com.zensanor.ui;

/**
 * Sends the answers of the server's input dialog.
 */
public final class LineFactory {

    private static final LineFactory instance = new LineFactory();

    public static LineFactory getInstance() {
        return instance;
    }

    public void draw(MenuItem[] items) {
        String[] answers = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            answers[i] = items[i].getText();
        }
        Session.current().request(Session.INPUT_ANSWERS, (Object) answers);
    }
}
