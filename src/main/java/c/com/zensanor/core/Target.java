/*
 * An empty final class with no fields, methods or behaviour of its own.
 */
package c.com.zensanor.core;

public final class Target {
}
