/*
 * Holds mutable position, animation, timing and score data for one game entity. The constructor
 * starts with layer -1 and a four-step frame cycle. setFrames swaps in a new cycle only for a
 * positive layer. schedule hands the timer and an offset that flickers with the tick counter to
 * Scheduler.
 */
package c.com.zensanor.core;

import c.com.zensanor.main.Game;

public final class GameState
{

  public short kind;
  public int x;
  public int y;
  public int offsetX;
  public int offsetY;
  public int frameCount;
  public int frameDelay;
  public int speed;
  public int timer;
  public int score;
  public int lives;
  public int layer;
  public int startIndex;
  public int length;
  int[] frames;
  int currentFrame;

  public void setFrames(int layer, int[] frames, int startIndex, int length)
  {
    // A layer of zero or below is ignored and leaves all four fields unchanged, so the default
    // layer -1 stays until a positive layer arrives.
    if (layer > 0)
    {
      this.layer = layer;
      this.frames = frames;
      this.startIndex = startIndex;
      this.length = length;
    }
  }

  public GameState()
  {
    new Preloader();
    this.layer = -1;
    this.startIndex = 0;
    this.length = 0;
    // The default cycle steps forward and back through frames 0, 1 and 2.
    this.frames = new int[]{0, 1, 2, 1};
    this.y = Rng.nextInt(0, 3);
  }

  /**
   * With offsetY 2, a tickCounter of 27 (remainder 7) gives 6, while 23 gives 5.
   */
  public void schedule()
  {
    // the extra offset toggles with the tick counter's last digit
    Scheduler.schedule(60, this.timer, this.offsetY + 3 + (Game.tickCounter % 10 > 5 ? 1 : 0), 1);
  }
}
