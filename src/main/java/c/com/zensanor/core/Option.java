/*
 * Mutable data holder for byte settings, a value, label and Target.
 */
package c.com.zensanor.core;

public final class Option
{

  public byte flags;
  public byte mode;
  public byte tier;
  public int value;
  public String label;
  public Target target;
  public byte level;

}
