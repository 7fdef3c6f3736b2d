/*
 * The body of the nudge thread, which loops while Pacer.running. It waits a second, plus two more
 * when Pacer.active is off. When active and the character has a nonzero id and is not paused, busy
 * or running a runner, it sends a move one unit down, waits half a second, then sends one a unit
 * up from the position it reads then. Any exception is swallowed and the loop goes on.
 */
package d.com.zensanor.mod.FrameTimer;

import d.com.zensanor.mod.Pacer;
import d.com.zensanor.core.AppContext;
import d.com.zensanor.core.Output;

public class AutoAttackRunner implements Runnable {

    @Override
    public void run() {
        while (Pacer.running) {
            try {
                Pacer.sleep(1000L);
                if (!Pacer.active) {
                    Pacer.sleep(2000L);
                    continue;
                }
                if (AppContext.myChar().id == 0 || AppContext.myChar().paused || AppContext.myChar().busy || AppContext.myChar().isRunnerActive()) {
                    continue;
                }
                // One step away and back again
                Output.getInstance().move(AppContext.myChar().x, AppContext.myChar().y + 1);
                Pacer.sleep(500L);
                Output.getInstance().move(AppContext.myChar().x, AppContext.myChar().y - 1);
            }
            catch (Exception ex) {}
        }
    }
    
}
