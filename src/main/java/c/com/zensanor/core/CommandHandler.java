/*
 * Handles the soft-key commands on a text-entry screen. A command labelled Labels.SEND passes the
 * box text to the chat session. Every command, send or not, then shows the title notice, returns
 * the display to full screen and reactivates the session.
 */
package c.com.zensanor.core;

import c.com.zensanor.main.GameMidlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

public final class CommandHandler implements CommandListener
{

  private ChatSession session;
  private final TextBox box;

  CommandHandler(ChatSession session, TextBox box)
  {
    this.session = session;
    this.box = box;
  }

  @Override
  public void commandAction(Command command, Displayable displayable)
  {
    // Only the label decides whether to send; any other command skips the send but still runs the
    // restore steps below.
    if (command.getLabel().equals(Labels.SEND))
      this.session.sendMessage(this.box.getString());
    Notifier.show(GameMidlet.title);
    c.com.zensanor.main.Game.display.setFullScreenMode(true);
    // Runs last on every path, so the session is active again once the screen has been restored.
    this.session.active = true;
  }
}
