package f.com.zensanor.ui;

/** What a ChatMessage is about; the message only carries the reference. */
public final class Target {
}
