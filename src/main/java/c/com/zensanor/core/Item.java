/*
 * Plain data record for an item; rank starts at -1 until assigned.
 */
package c.com.zensanor.core;

public final class Item
{

  public int id;
  public int rank = -1;
  public short major;
  public short minor;
  public String name;
  public String description;
  public int priority;
  public int cost;
  public String tag;
}
