/*
 * A button that passes its id and data to a scene when pressed; with no scene, the press does
 * nothing.
 */
package d.com.zensanor.core;

import d.com.zensanor.ui.Button;

public class Message extends Button {
    private final Scene scene;

    public Message(String label, Scene scene, int id, Object data) {
        super(label, null, id, data);
        this.scene = scene;
    }

    public void press() {
        if (scene != null) {
            scene.handleMessage(id, data);
        }
    }
}
