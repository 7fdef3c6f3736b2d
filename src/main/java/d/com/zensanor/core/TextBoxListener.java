/*
 * Handles the commands of a text box opened for an Editor. A command labelled OK copies the box's
 * text into the editor. After any command, the game display is shown again in full-screen mode and
 * the editor is re-enabled.
 */
package d.com.zensanor.core;

import d.com.zensanor.main.Game;
import d.com.zensanor.main.GameMidlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

public final class TextBoxListener implements CommandListener {

	private Editor			editor;

	private final TextBox	box;

	TextBoxListener(Editor caller, TextBox box) {
		editor = caller;

		this.box = box;
	}

	@Override
	public void commandAction(Command command, Displayable s) {
		if (command.getLabel().equals(ChatStatus.OK_LABEL))
			editor.setText(box.getString());

		Screens.show(GameMidlet.instance);
		Game.canvas.setFullScreenMode(true);
		editor.enabled = true;
	}
}
