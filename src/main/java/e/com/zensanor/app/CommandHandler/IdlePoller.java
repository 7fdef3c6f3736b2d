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
				
				if(AppSettings.getFrameTimer().status != 0
						&& !AppSettings.getFrameTimer().paused
						&& !AppSettings.getFrameTimer().inMenu
						&& !AppSettings.getFrameTimer().checkIdle()) {
					
					Output.getInstance().press(AppSettings.getFrameTimer().attackKey, AppSettings.getFrameTimer().delay + 1);
					Session.pause(500);
					Output.getInstance().press(AppSettings.getFrameTimer().attackKey, AppSettings.getFrameTimer().delay - 1);
					
				}
			} catch(Exception e) {
				continue;
			}
		}
	}

}
