/*
 * Declares an empty class with no fields or methods.
 */
package c.com.zensanor.core;

public final class Banner {
}
