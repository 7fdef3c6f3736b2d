package e.com.zensanor.ui;

/** A flag of a status entry. */
public final class Flag {
}
