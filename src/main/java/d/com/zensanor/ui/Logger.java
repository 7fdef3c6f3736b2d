package d.com.zensanor.ui;

/** Another name the files use for the game's log; its statics are ImageLoader's. */
public final class Logger extends d.com.zensanor.core.ImageLoader {
    private Logger() {
    }
}
