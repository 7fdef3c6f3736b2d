/*
 * Wraps a typed message either for writing into a growing in-memory buffer or for reading from a
 * given byte array. The one-argument constructor sets up only the output side and the two-argument
 * constructor only the input side, so toByteArray and getOutput need the first and readInt and
 * getInput need the second.
 */
package e.com.zensanor.game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Packet {
	private ByteArrayOutputStream buffer = null;
	private DataOutputStream output = null;
	private DataInputStream input = null;
	public byte type;

	public Packet() {

	}

	public Packet(byte type) {
		this.type = type;
		buffer = new ByteArrayOutputStream(1024);
		output = new DataOutputStream(buffer);
	}

	public Packet(byte type, byte[] data) {
		this.type = type;
		ByteArrayInputStream buffer = new ByteArrayInputStream(data);
		input = new DataInputStream(buffer);
	}

	/**
	 * Returns the bytes written so far through the stream from getOutput.
	 */
	public byte[] toByteArray() {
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
	 * Closes whichever side was set up; an IOException is logged and not rethrown.
	 */
	public void close() {
		try {
			if (input != null) {
				input.close();
			}
			if (output != null) {
				output.close();
			}
		} catch (IOException ex) {
			Util.log(ex.getMessage());
		}
	}
}
