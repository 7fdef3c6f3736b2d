package e.com.zensanor.app.CommandHandler;

import e.com.zensanor.app.Session;
import e.com.zensanor.ui.AppSettings;
import e.com.zensanor.core.Output;

public class IdlePoller implements Runnable {
	
	@Override
	public void run() {
		while(Session.running) {
			try {
				Session.pause(1000);
				if(!Session.autoAttack) {
					Session.pause(2000);
					continue;
				}
				
				if(AppSettings.getCurrent().id != 0
						&& !AppSettings.getCurrent().busy
						&& !AppSettings.getCurrent().locked
						&& !AppSettings.getCurrent().isOccupied()) {
					
					Output.getInstance().move(AppSettings.getCurrent().x, AppSettings.getCurrent().y + 1);
					Session.pause(500);
					Output.getInstance().move(AppSettings.getCurrent().x, AppSettings.getCurrent().y - 1);
					
				}
			} catch(Exception e) {
				continue;
			}
		}
	}

}
