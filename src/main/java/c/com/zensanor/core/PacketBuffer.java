/*
 * Wraps a packet type byte with either a write stream or a read stream, chosen by constructor.
 * Writers add data through getOutput and take the bytes with toByteArray. Readers use getInput or
 * readInt over a given array. closeStreams closes whichever stream exists.
 */
package c.com.zensanor.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class PacketBuffer
{

  public byte type;
  private ByteArrayOutputStream byteOut = null;
  private DataOutputStream output = null;
  private DataInputStream input = null;

  /**
   * Leaves every stream null, so only the type field is usable.
   */
  public PacketBuffer()
  {
  }

  public PacketBuffer(byte type)
  {
    this.type = type;
    // Starts with room for 1024 bytes; the array grows if more is written.
    this.byteOut = new ByteArrayOutputStream(1024);
    this.output = new DataOutputStream(this.byteOut);
  }

  public PacketBuffer(byte type, byte[] data)
  {
    this.type = type;
    this.input = new DataInputStream(new ByteArrayInputStream(data));
  }

  /**
   * Needs the write constructor, because byteOut stays null otherwise.
   */
  public byte[] toByteArray()
  {
    return this.byteOut.toByteArray();
  }

  public int readInt() throws IOException
  {
    return this.input.readInt();
  }

  public DataInputStream getInput()
  {
    return this.input;
  }

  public DataOutputStream getOutput()
  {
    return this.output;
  }

  public void closeStreams()
  {
    try
    {
      if (this.input != null)
        this.input.close();
      if (this.output != null)
        this.output.close();
    }
    catch (IOException e)
    {
      // Close failures are only logged and never rethrown.
      Output.log(e.getMessage());
    }
  }
}
