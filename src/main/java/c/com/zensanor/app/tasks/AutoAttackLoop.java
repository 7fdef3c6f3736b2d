package c.com.zensanor.app.tasks;

import c.com.zensanor.core.Context;
import c.com.zensanor.core.Output;
import c.com.zensanor.mod.ModState;

public class AutoAttackLoop implements Runnable {
	
	@Override
	public void run(){
		while(ModState.running){
			try {
				ModState.sleep(1000);
				if(!ModState.enabled){
					ModState.sleep(2000);
					continue;
				}
				if(Context.get().charId != 0 &&
						!Context.get().dead &&
						!Context.get().locked &&
						!Context.get().isBusy()){
					// step one unit away and back again
					Output.get().move(Context.get().x, (Context.get().y + 1)*1);
					ModState.sleep(500);
					Output.get().move(Context.get().x, (Context.get().y - 1)*1);
				}
			} catch (Exception ignored){}
		}
	}
	
}
