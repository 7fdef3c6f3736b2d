package d.com.zensanor.mod.FrameTimer;

import d.com.zensanor.mod.Pacer;
import d.com.zensanor.core.AppContext;
import d.com.zensanor.core.Output;

public class SkillKeyRunner implements Runnable {

    @Override
    public void run() {
        while (Pacer.running) {
            try {
                Pacer.sleep(1000L);
                if (!Pacer.paused) {
                    Pacer.sleep(2000L);
                    continue;
                }
                if (AppContext.getCommandHandler().keyCount == 0 || AppContext.getCommandHandler().paused || AppContext.getCommandHandler().busy || AppContext.getCommandHandler().isRunnerActive()) {
                    continue;
                }
                // Nudge the key value up and back down again
                Output.getInstance().move(AppContext.getCommandHandler().skillKey, AppContext.getCommandHandler().keyOffset + 1);
                Pacer.sleep(500L);
                Output.getInstance().move(AppContext.getCommandHandler().skillKey, AppContext.getCommandHandler().keyOffset - 1);
            }
            catch (Exception ex) {}
        }
    }
    
}
