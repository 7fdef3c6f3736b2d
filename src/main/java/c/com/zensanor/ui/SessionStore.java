/*
 * Reads every field's text in order into a String array and sends it as one INPUT_ANSWERS request
 * over Game.session; a single instance is built when the class loads.
 */
package c.com.zensanor.ui;

import c.com.zensanor.core.ChatSession;
import c.com.zensanor.core.Session;
import c.com.zensanor.main.Game;

/** Sends the input dialog's answers to the server. */
public final class SessionStore {
    private static final SessionStore instance = new SessionStore();

    public static SessionStore getInstance() {
        return instance;
    }

    public void save(ChatSession[] fields) {
        String[] answers = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            answers[i] = fields[i].getText();
        }
        Game.session.request(Session.INPUT_ANSWERS, (Object) answers);
    }
}
