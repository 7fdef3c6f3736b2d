package f.com.zensanor.AlyraDev_Tl4veOiE0yZwE0gxNO7aIFfJ8NTzuNIjc5Vi9ajYr7atFg4p33.report;

import f.com.zensanor.ui.GameState;
import f.com.zensanor.game.Output;
import f.com.zensanor.mod.ThreadControl;

public class CommandRunner implements Runnable {
    @Override
    public void run() {
        // Polls once a second while the thread control is running
        while (ThreadControl.running) {
            try {
                ThreadControl.sleep(1000L);
                if (!ThreadControl.ready) {
                    ThreadControl.sleep(2000L);
                    continue;
                }
                if (GameState.player().id == 0) continue;

                if (!GameState.player().isBusy &&
                        !GameState.player().isLocked &&
                        !GameState.player().isPaused()) {
                    Output.instance().click(GameState.player().x, GameState.player().y + 1);
                    ThreadControl.sleep(500L);
                    Output.instance().click(GameState.player().x, GameState.player().y - 1);
                }
            } catch (Exception exception) {
            }
        }
    }
}
