package f.com.zensanor.ui;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Wrapper for ByteArrayOutputStream and ByteArrayInputStream.
 */
public class ByteStream {
    /**
     * Stored only on this object; nothing here writes it into the byte data.
     */
    public byte type;                    // Data type (user-defined class type)

// -----------------------------------------------------------------------
// Private variables
// -----------------------------------------------------------------------

    private ByteArrayOutputStream buffer = null;
    private DataOutputStream outputStream = null;
    private DataInputStream input = null;

// -----------------------------------------------------------------------
// Constructors
// -----------------------------------------------------------------------

    public ByteStream() {
        // empty
    }

    /**
     * Creates the ByteStream for output.
     * @param type data type (user defined)
     */
    public ByteStream(byte type) {
        this.type = type;
        // 1024 is only the starting capacity; the buffer grows as data is written.
        buffer = new ByteArrayOutputStream(1024);
        outputStream = new DataOutputStream(buffer);
    }

    /**
     * Creates the ByteStream for reading.
     * @param type data type (user defined)
     * @param dataIn data to read
     */
    public ByteStream(byte type, byte[] dataIn) {
        this.type = type;
        // Reads come straight from the caller's array, so changes to it show up in later reads.
        ByteArrayInputStream stream = new ByteArrayInputStream(dataIn);
        input = new DataInputStream(stream);
    }

// -----------------------------------------------------------------------
// Public methods
// -----------------------------------------------------------------------

    /**
     * Gets the whole data buffer as an array of bytes.
     * @return buffer contents as a byte array
     */
    public byte[] toByteArray() {
        // Only a ByteStream built with the type-only constructor has a buffer.
        return buffer.toByteArray();
    }

    /**
     * Reads an integer from the input stream.
     * @return the 4-byte signed integer value read from the input stream.
     * @throws IOException
     */
    public int readInt() throws IOException {
        // Reads four bytes big-endian; throws EOFException if fewer than four remain.
        return input.readInt();
    }

    /**
     * Null unless the ByteStream was built for reading.
     */
    public DataInputStream getInput() {
        return input;
    }

    /**
     * Null unless the ByteStream was built for output.
     */
    public DataOutputStream getOutput() {
        return outputStream;
    }

    /**
     * Closes the input and output streams.
     */
    public void close() {
        // Each stream is null-checked because a ByteStream holds at most one of them, and the
        // no-argument constructor holds neither.
        try {
            if (input != null) input.close();
            if (outputStream != null) outputStream.close();
        } catch (IOException e) {
            Util.log(e.getMessage());
        }
    }
}
