package b.com.zensanor.core;

import b.com.zensanor.main.GameMidlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

public final class CommandHandler implements CommandListener
{
	@Override
	public void commandAction(Command command, Displayable displayable)
	{
		// Only the OK label submits the text; any other command still returns to the game
		// screen and marks the session dismissed.
		if (command.getLabel().equals(Resources.labelOk))
			session.submit(textBox.getString());															// Pass the entered text to the session
		ScreenManager.show(GameMidlet.canvas);
		b.com.zensanor.main.Game.instance.setFullScreenMode(true);
		this.session.dismissed = true;
	}

	private ChatSession session;
	private final TextBox textBox;

	CommandHandler(ChatSession session, TextBox textBox)
	{
		this.session = session;
		this.textBox = textBox;
	}
}
