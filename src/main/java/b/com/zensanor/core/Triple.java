/*
 * Mutable holder of three public ints, each zero until assigned.
 */
package b.com.zensanor.core;

public final class Triple {
    public int first;
    public int second;
    public int third;
}
