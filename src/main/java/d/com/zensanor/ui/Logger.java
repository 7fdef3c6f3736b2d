package d.com.zensanor.ui;

/** Another name of the game's log; its statics are ImageLoader's. */
public final class Logger extends d.com.zensanor.core.ImageLoader {
    private Logger() {
    }
}
