package b.com.zensanor.mod.CommandHandler;

import b.com.zensanor.mod.FrameClock;
import b.com.zensanor.game.KeySender;

// Mỗi giây gửi keyOffset + 1 rồi keyOffset - 1 khi đủ điều kiện
public class AutoAttackTask implements Runnable {

    @Override
    public void run() {
        while (FrameClock.running) {
            try {
                FrameClock.pause(1000);

                if (!FrameClock.active) {
                    FrameClock.pause(2000);
                    continue;
                }

                if (b.com.zensanor.game.GameContext.getCommandHandler().mapId != 0 &&
                    !b.com.zensanor.game.GameContext.getCommandHandler().inDungeon &&
                    !b.com.zensanor.game.GameContext.getCommandHandler().busy &&
                    !b.com.zensanor.game.GameContext.getCommandHandler().isAutoAttackRunning()) {

                    KeySender.getInstance().sendKey(
                        b.com.zensanor.game.GameContext.getCommandHandler().keyCode,
                        b.com.zensanor.game.GameContext.getCommandHandler().keyOffset + 1);
                    FrameClock.pause(500);
                    KeySender.getInstance().sendKey(
                        b.com.zensanor.game.GameContext.getCommandHandler().keyCode,
                        b.com.zensanor.game.GameContext.getCommandHandler().keyOffset - 1);
                }
            } catch (Exception ignored) {
            }
        }
    }
}
