/*
 * Maps integer indices to classes and forwards each index to that class's static cinitclone or
 * clears method, while keeping one shared list of indices recorded through regClass. Indices are
 * appended as Integer objects to a single static Vector, and every Static instance hands that same
 * Vector to its Stack superclass at construction. Both dispatch methods use one identical table:
 * the same index selects the same class in cinitclones and in clears, covering 0 through 99. An
 * index outside that range matches no case and is ignored. The static initializer creates the
 * Vector before regClass or the constructor can run.
 */
package e;

import e.com.zensanor.game.overlay.FrameTimer;
import e.com.zensanor.ModuleRoot.CommandHandler.HandlerModule11;
import e.com.zensanor.app.CommandHandler.CommandList;
import e.com.zensanor.ModuleRoot.CommandHandler.HandlerModule40;
import e.com.zensanor.ModuleRoot.CommandHandler.HandlerModule91;
import e.com.zensanor.ModuleRoot.CommandHandler.Limits;
import e.com.zensanor.ModuleRoot.CommandHandler.LoginRetryMonitor;
import e.com.zensanor.game.overlay.MainMenu;
import e.com.zensanor.ModuleRoot.CommandHandler.Module37;
import e.com.zensanor.ModuleRoot.CommandHandler.Module42;
import e.com.zensanor.ModuleRoot.CommandHandler.Module50;
import e.com.zensanor.ModuleRoot.CommandHandler.Module58;
import e.com.zensanor.auto.CommandHandler.AutoTasks;
import e.com.zensanor.ModuleRoot.CommandHandler.Module63;
import e.com.zensanor.ModuleRoot.CommandHandler.Module8;
import e.com.zensanor.ModuleRoot.CommandHandler.Module92;
import e.com.zensanor.ModuleRoot.CommandHandler.Module98;
import e.com.zensanor.ModuleRoot.CommandHandler.Output;
import e.com.zensanor.game.overlay.ServerConfigScreen;
import e.com.zensanor.ModuleRoot.CommandHandler.SessionWorker;
import e.com.zensanor.ModuleRoot.CommandHandler.SyncWorker;
import e.com.zensanor.ModuleRoot.CommandHandler.TimeUtil;
import e.com.zensanor.game.overlay.TimedOverlay;
import e.com.zensanor.app.net.ConnectionManager;
import e.com.zensanor.app.net.CommandHandler;
import e.com.zensanor.ModuleRoot.Module53;
import e.com.zensanor.Module27.Module0;
import e.com.zensanor.Module27.Module2;
import e.com.zensanor.Module27.Module3;
import e.com.zensanor.Module27.GameCanvas;
import e.com.zensanor.Module27.Module5;
import e.com.zensanor.Module27.Module7;
import e.com.zensanor.ui.DebugLog;
import e.com.zensanor.Module27.Module9;
import e.com.zensanor.ui.NewsBanner;
import e.com.zensanor.Module27.Module11;
import e.com.zensanor.Module27.Module12;
import e.com.zensanor.Module27.MenuButton;
import e.com.zensanor.Module27.Module15;
import e.com.zensanor.Module27.Module16;
import e.com.zensanor.Module27.Module17;
import e.com.zensanor.Module27.Grid;
import e.com.zensanor.Module27.Item;
import e.com.zensanor.Module27.Module22;
import e.com.zensanor.Module27.Module25;
import e.com.zensanor.Module27.Module26;
import e.com.zensanor.ui.ChatWindow;
import e.com.zensanor.Module27.Gravity;
import e.com.zensanor.Module27.Module30;
import e.com.zensanor.Module27.Module31;
import e.com.zensanor.Module27.Module32;
import e.com.zensanor.Module27.Module33;
import e.com.zensanor.Module27.Module34;
import e.com.zensanor.Module27.Module35;
import e.com.zensanor.Module27.Module36;
import e.com.zensanor.Module27.Module39;
import e.com.zensanor.Module27.Module40;
import e.com.zensanor.Module27.Painter2;
import e.com.zensanor.Module27.Module46;
import e.com.zensanor.ui.Tables;
import e.com.zensanor.Module27.Module49;
import e.com.zensanor.ui.ItemMenu;
import e.com.zensanor.Module27.Module54;
import e.com.zensanor.Module27.Module56;
import e.com.zensanor.Module27.Module57;
import e.com.zensanor.ui.ImageLoader;
import e.com.zensanor.Module27.Module61;
import e.com.zensanor.Module27.Module62;
import e.com.zensanor.Module27.Module64;
import e.com.zensanor.Module27.Module65;
import e.com.zensanor.Module27.Module66;
import e.com.zensanor.Module27.Clock2;
import e.com.zensanor.ui.ShipScreen;
import e.com.zensanor.Module27.Module69;
import e.com.zensanor.Module27.Module70;
import e.com.zensanor.ui.ChatBubble;
import e.com.zensanor.effects.Swirl;
import e.com.zensanor.Module27.Module73;
import e.com.zensanor.Module27.Painter;
import e.com.zensanor.Module27.Module75;
import e.com.zensanor.Module27.Module76;
import e.com.zensanor.Module27.Clock;
import e.com.zensanor.Module27.Module79;
import e.com.zensanor.Module27.Canvas;
import e.com.zensanor.Module27.Module82;
import e.com.zensanor.ui.SelectMenu;
import e.com.zensanor.Module27.Module84;
import e.com.zensanor.Module27.Module86;
import e.com.zensanor.Module27.Module87;
import e.com.zensanor.Module27.Module89;
import e.com.zensanor.Module27.Module90;
import e.com.zensanor.Module27.Module91;
import e.com.zensanor.Module27.Module93;
import e.com.zensanor.Module27.QueueItem;
import e.com.zensanor.Module27.Module95;
import e.com.zensanor.Module27.Module97;
import e.com.zensanor.ui.NoticeManager;
import e.com.zensanor.Module27.Settings;
import e.com.zensanor.main.GameMidlet;
import e.com.zensanor.main.MainModule;

import java.util.Vector;

import lib.Stack;

/**
 * Final, so the index tables cannot be overridden. All state it adds lives in the static field,
 * and neither dispatch method reads instance state, so any instance gives the same result for a
 * given index.
 */
public final class Static extends Stack {
	/**
	 * Shared by every instance and by regClass. It holds Integer values in the order they were
	 * registered, duplicates included, since addElement does not check for an existing entry. It
	 * is assigned only once, in the static block at the end of the class.
	 */
	private static Vector staticvector;

	/**
	 * Each instance passes the one static Vector to the Stack constructor, so every instance is
	 * built from the same list of registered indices.
	 */
	public Static() {
		super(staticvector);
	}

	/**
	 * Static so it can be called before any instance exists. For example, regClass(23) appends
	 * Integer 23, the index that makes cinitclones and clears call SyncWorker. Nothing here checks
	 * the range, so a value such as 150 is stored but would select no class in either switch.
	 */
	public static void regClass(int i) {
		// Wraps the int in an Integer because Vector stores objects only; calling regClass twice
		// with the same value stores two entries.
		staticvector.addElement(new Integer(i));
	}

	/**
	 * Calls the static cinitclone of the class assigned to index i and returns nothing; for i = 4
	 * it calls GameCanvas.cinitclone(). The order in which callers pass indices decides the order
	 * in which those class methods run.
	 */
	public final void cinitclones(int i) {
		// There is no default branch, so a negative index or one above 99 falls through the switch
		// with no call and no exception.
		switch (i) {
			case 0:
				Module0.cinitclone();
				break;
			case 1:
				LoginRetryMonitor.cinitclone();
				break;
			case 2:
				Module2.cinitclone();
				break;
			case 3:
				Module3.cinitclone();
				break;
			case 4:
				GameCanvas.cinitclone();
				break;
			case 5:
				Module5.cinitclone();
				break;
			case 6:
				AutoTasks.cinitclone();
				break;
			case 7:
				Module7.cinitclone();
				break;
			case 8:
				Module8.cinitclone();
				break;
			case 9:
				Module9.cinitclone();
				break;
			case 10:
				NewsBanner.cinitclone();
				break;
			case 11:
				// Index 11 is HandlerModule11 from the CommandHandler package, while the Module11
				// of package Module27 sits at index 60, so the numeral in a class name does not
				// give its index.
				HandlerModule11.cinitclone();
				break;
			case 12:
				Module12.cinitclone();
				break;
			case 13:
				ConnectionManager.cinitclone();
				break;
			case 14:
				MenuButton.cinitclone();
				break;
			case 15:
				Module15.cinitclone();
				break;
			case 16:
				Module16.cinitclone();
				break;
			case 17:
				CommandList.cinitclone();
				break;
			case 18:
				Grid.cinitclone();
				break;
			case 19:
				Output.cinitclone();
				break;
			case 20:
				Item.cinitclone();
				break;
			case 21:
				MainMenu.cinitclone();
				break;
			case 22:
				Module22.cinitclone();
				break;
			case 23:
				SyncWorker.cinitclone();
				break;
			case 24:
				CommandHandler.cinitclone();
				break;
			case 25:
				Module25.cinitclone();
				break;
			case 26:
				Module26.cinitclone();
				break;
			case 27:
				MainModule.cinitclone();
				break;
			case 28:
				ChatWindow.cinitclone();
				break;
			case 29:
				Gravity.cinitclone();
				break;
			case 30:
				Module30.cinitclone();
				break;
			case 31:
				Module31.cinitclone();
				break;
			case 32:
				Module32.cinitclone();
				break;
			case 33:
				Module33.cinitclone();
				break;
			case 34:
				Module34.cinitclone();
				break;
			case 35:
				Module35.cinitclone();
				break;
			case 36:
				Module36.cinitclone();
				break;
			case 37:
				Module37.cinitclone();
				break;
			case 38:
				SessionWorker.cinitclone();
				break;
			case 39:
				Module39.cinitclone();
				break;
			case 40:
				// Index 40 is HandlerModule40; the Module27 class Module40 is at index 48.
				HandlerModule40.cinitclone();
				break;
			case 41:
				Painter2.cinitclone();
				break;
			case 42:
				Module42.cinitclone();
				break;
			case 43:
				FrameTimer.cinitclone();
				break;
			case 44:
				Limits.cinitclone();
				break;
			case 45:
				Settings.cinitclone();
				break;
			case 46:
				Module46.cinitclone();
				break;
			case 47:
				Tables.cinitclone();
				break;
			case 48:
				// This is Module27.Module40, distinct from HandlerModule40 at index 40; clears
				// uses the same pairing at its index 48.
				Module40.cinitclone();
				break;
			case 49:
				Module49.cinitclone();
				break;
			case 50:
				Module50.cinitclone();
				break;
			case 51:
				GameMidlet.cinitclone();
				break;
			case 52:
				ItemMenu.cinitclone();
				break;
			case 53:
				Module53.cinitclone();
				break;
			case 54:
				Module54.cinitclone();
				break;
			case 55:
				TimedOverlay.cinitclone();
				break;
			case 56:
				Module56.cinitclone();
				break;
			case 57:
				Module57.cinitclone();
				break;
			case 58:
				Module58.cinitclone();
				break;
			case 59:
				ImageLoader.cinitclone();
				break;
			case 60:
				// Module27.Module11, not HandlerModule11, which has index 11.
				Module11.cinitclone();
				break;
			case 61:
				Module61.cinitclone();
				break;
			case 62:
				Module62.cinitclone();
				break;
			case 63:
				Module63.cinitclone();
				break;
			case 64:
				Module64.cinitclone();
				break;
			case 65:
				Module65.cinitclone();
				break;
			case 66:
				Module66.cinitclone();
				break;
			case 67:
				Clock2.cinitclone();
				break;
			case 68:
				ShipScreen.cinitclone();
				break;
			case 69:
				Module69.cinitclone();
				break;
			case 70:
				Module70.cinitclone();
				break;
			case 71:
				ChatBubble.cinitclone();
				break;
			case 72:
				Swirl.cinitclone();
				break;
			case 73:
				Module73.cinitclone();
				break;
			case 74:
				Painter.cinitclone();
				break;
			case 75:
				Module75.cinitclone();
				break;
			case 76:
				Module76.cinitclone();
				break;
			case 77:
				// Module27.Module17, which is a different class from CommandList at index 17.
				Module17.cinitclone();
				break;
			case 78:
				Clock.cinitclone();
				break;
			case 79:
				Module79.cinitclone();
				break;
			case 80:
				Canvas.cinitclone();
				break;
			case 81:
				TimeUtil.cinitclone();
				break;
			case 82:
				Module82.cinitclone();
				break;
			case 83:
				SelectMenu.cinitclone();
				break;
			case 84:
				Module84.cinitclone();
				break;
			case 85:
				ServerConfigScreen.cinitclone();
				break;
			case 86:
				Module86.cinitclone();
				break;
			case 87:
				Module87.cinitclone();
				break;
			case 88:
				DebugLog.cinitclone();
				break;
			case 89:
				Module89.cinitclone();
				break;
			case 90:
				Module90.cinitclone();
				break;
			case 91:
				// HandlerModule91; Module27.Module91 is at index 96.
				HandlerModule91.cinitclone();
				break;
			case 92:
				Module92.cinitclone();
				break;
			case 93:
				Module93.cinitclone();
				break;
			case 94:
				QueueItem.cinitclone();
				break;
			case 95:
				Module95.cinitclone();
				break;
			case 96:
				// Module27.Module91, separate from HandlerModule91 at index 91.
				Module91.cinitclone();
				break;
			case 97:
				Module97.cinitclone();
				break;
			case 98:
				Module98.cinitclone();
				break;
			// 99 is the highest index handled; a class given index 100 needs a new case here and
			// the matching case in clears.
			case 99:
				NoticeManager.cinitclone();
				break;

		}
	}

	/**
	 * Uses the same index-to-class table as cinitclones but calls each class's static clears
	 * instead; for i = 23 it calls SyncWorker.clears(). Any change to one switch must be mirrored
	 * in the other, or one index would reach cinitclone on one class and clears on another.
	 */
	public final void clears(int i) {
		// As in cinitclones, an index with no case is ignored without error.
		switch (i) {
			case 0:
				// Index 0 is Module0 here, matching case 0 of cinitclones.
				Module0.clears();
				break;
			case 1:
				LoginRetryMonitor.clears();
				break;
			case 2:
				Module2.clears();
				break;
			case 3:
				Module3.clears();
				break;
			case 4:
				GameCanvas.clears();
				break;
			case 5:
				Module5.clears();
				break;
			case 6:
				AutoTasks.clears();
				break;
			case 7:
				Module7.clears();
				break;
			case 8:
				Module8.clears();
				break;
			case 9:
				Module9.clears();
				break;
			case 10:
				NewsBanner.clears();
				break;
			case 11:
				HandlerModule11.clears();
				break;
			case 12:
				Module12.clears();
				break;
			case 13:
				ConnectionManager.clears();
				break;
			case 14:
				MenuButton.clears();
				break;
			case 15:
				Module15.clears();
				break;
			case 16:
				Module16.clears();
				break;
			case 17:
				CommandList.clears();
				break;
			case 18:
				Grid.clears();
				break;
			case 19:
				Output.clears();
				break;
			case 20:
				Item.clears();
				break;
			case 21:
				MainMenu.clears();
				break;
			case 22:
				Module22.clears();
				break;
			case 23:
				SyncWorker.clears();
				break;
			case 24:
				CommandHandler.clears();
				break;
			case 25:
				Module25.clears();
				break;
			case 26:
				Module26.clears();
				break;
			case 27:
				MainModule.clears();
				break;
			case 28:
				ChatWindow.clears();
				break;
			case 29:
				Gravity.clears();
				break;
			case 30:
				Module30.clears();
				break;
			case 31:
				Module31.clears();
				break;
			case 32:
				Module32.clears();
				break;
			case 33:
				Module33.clears();
				break;
			case 34:
				Module34.clears();
				break;
			case 35:
				Module35.clears();
				break;
			case 36:
				Module36.clears();
				break;
			case 37:
				Module37.clears();
				break;
			case 38:
				SessionWorker.clears();
				break;
			case 39:
				Module39.clears();
				break;
			case 40:
				HandlerModule40.clears();
				break;
			case 41:
				Painter2.clears();
				break;
			case 42:
				Module42.clears();
				break;
			case 43:
				FrameTimer.clears();
				break;
			case 44:
				Limits.clears();
				break;
			case 45:
				Settings.clears();
				break;
			case 46:
				Module46.clears();
				break;
			case 47:
				Tables.clears();
				break;
			case 48:
				// Module27.Module40 again at 48, keeping the pairing used by cinitclones.
				Module40.clears();
				break;
			case 49:
				Module49.clears();
				break;
			case 50:
				Module50.clears();
				break;
			case 51:
				GameMidlet.clears();
				break;
			case 52:
				ItemMenu.clears();
				break;
			case 53:
				Module53.clears();
				break;
			case 54:
				Module54.clears();
				break;
			case 55:
				TimedOverlay.clears();
				break;
			case 56:
				Module56.clears();
				break;
			case 57:
				Module57.clears();
				break;
			case 58:
				Module58.clears();
				break;
			case 59:
				ImageLoader.clears();
				break;
			case 60:
				// Index 60 again selects Module27.Module11 rather than HandlerModule11.
				Module11.clears();
				break;
			case 61:
				Module61.clears();
				break;
			case 62:
				Module62.clears();
				break;
			case 63:
				Module63.clears();
				break;
			case 64:
				Module64.clears();
				break;
			case 65:
				Module65.clears();
				break;
			case 66:
				Module66.clears();
				break;
			case 67:
				Clock2.clears();
				break;
			case 68:
				ShipScreen.clears();
				break;
			case 69:
				Module69.clears();
				break;
			case 70:
				Module70.clears();
				break;
			case 71:
				ChatBubble.clears();
				break;
			case 72:
				Swirl.clears();
				break;
			case 73:
				Module73.clears();
				break;
			case 74:
				Painter.clears();
				break;
			case 75:
				Module75.clears();
				break;
			case 76:
				Module76.clears();
				break;
			case 77:
				// Module27.Module17, matching case 77 of cinitclones; CommandList keeps index 17
				// here too.
				Module17.clears();
				break;
			case 78:
				Clock.clears();
				break;
			case 79:
				Module79.clears();
				break;
			case 80:
				Canvas.clears();
				break;
			case 81:
				TimeUtil.clears();
				break;
			case 82:
				Module82.clears();
				break;
			case 83:
				SelectMenu.clears();
				break;
			case 84:
				Module84.clears();
				break;
			case 85:
				ServerConfigScreen.clears();
				break;
			case 86:
				Module86.clears();
				break;
			case 87:
				Module87.clears();
				break;
			case 88:
				DebugLog.clears();
				break;
			case 89:
				Module89.clears();
				break;
			case 90:
				Module90.clears();
				break;
			case 91:
				HandlerModule91.clears();
				break;
			case 92:
				Module92.clears();
				break;
			case 93:
				Module93.clears();
				break;
			case 94:
				QueueItem.clears();
				break;
			case 95:
				Module95.clears();
				break;
			case 96:
				// Index 96 selects Module27.Module91, as in cinitclones.
				Module91.clears();
				break;
			case 97:
				Module97.clears();
				break;
			case 98:
				Module98.clears();
				break;
			case 99:
				// Last case, index 99, paired with NoticeManager as in cinitclones.
				NoticeManager.clears();
				break;

		}
	}

	static {
		// Runs once when the class is initialized, so the Vector exists before regClass or the
		// constructor can use it. Without it, addElement would throw NullPointerException.
		staticvector = new Vector();
	}
}
