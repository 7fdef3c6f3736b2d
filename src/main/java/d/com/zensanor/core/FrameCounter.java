/*
 * One shared counter reached through getInstance. frames is public and changed from outside; this
 * class never touches it.
 */
package d.com.zensanor.core;

/** Steps of the loop since the last paced keep-alive that reset them. */
public final class FrameCounter {
    private static final FrameCounter instance = new FrameCounter();
    public int frames;

    public static FrameCounter getInstance() {
        return instance;
    }
}
