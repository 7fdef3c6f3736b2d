/*
 * Pairs an opcode with a data stream: write mode collects output into a growable byte array read
 * back by getBytes, and read mode parses a given byte array.
 */
package b.com.zensanor.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class PacketBuffer {
	/**
	 * Write mode: only output exists, so getBytes works and getInput returns null.
	 */
	public PacketBuffer(byte opcode) // Constructor for packets being written
	{
		this.opcode = opcode;
		buffer = new ByteArrayOutputStream(1024);
		output = new DataOutputStream(buffer);
	}

	/**
	 * Read mode: there is no output buffer, so getBytes must not be called on this instance.
	 */
	public PacketBuffer(byte opcode, byte[] packet) // Constructor for packets being read
	{
		this.opcode = opcode;
		ByteArrayInputStream bb = new ByteArrayInputStream(packet);
		input = new DataInputStream(bb);
	}

	public PacketBuffer() {
	}

	public byte[] getBytes() {
		return buffer.toByteArray();
	}

	public int readInt() throws IOException {
		return input.readInt();
	}

	public DataInputStream getInput() {
		return input;
	}

	public DataOutputStream getOutput() {
		return output;
	}

	/**
	 * Closes whichever streams exist; an IOException is logged, not thrown.
	 */
	public void close() {
		try {
			if (input != null)
				input.close();
			if (output != null)
				output.close();
		} catch (IOException e) {
			Util.log(e.getMessage());
		}
	}

	public byte opcode;

	private ByteArrayOutputStream buffer = null;
	private DataOutputStream	 output = null;
	private DataInputStream		 input = null;
}
