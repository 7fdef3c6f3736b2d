/*
 * An empty final class with no fields or methods.
 */
package d.com.zensanor.core;

public final class LevelInfo {
}
