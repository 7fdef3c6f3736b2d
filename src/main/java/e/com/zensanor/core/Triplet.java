/*
 * Holds three public mutable integer fields and defines no constructor or methods.
 */
package e.com.zensanor.core;

public final class Triplet {
	public int first;
	public int second;
	public int third;
}
