/*
 * Pairs a message type byte with either an in-memory write buffer or a reader over supplied bytes,
 * chosen by the constructor and exposed as Data streams. Callers write or read through those
 * streams, take the written bytes with toByteArray, and close or drop the streams with closeInput
 * and reset.
 */
package b.com.zensanor.network.impl.stream;

import b.com.zensanor.network.stream.Channel;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ByteStream implements Channel
{
	private ByteArrayOutputStream byteOut;
    private DataOutputStream dataOut;
	private ByteArrayInputStream byteIn;
    private DataInputStream dataIn;
    public byte type;
    
    public ByteStream(int type)
    {
        // The cast keeps only the low eight bits, so 300 becomes 44.
        this((byte) type);
    }
    
    // write mode: data is collected in memory
    public ByteStream(byte type)
    {	
        this.type = type;
        byteOut = new ByteArrayOutputStream();
        dataOut = new DataOutputStream(byteOut);
    }
    
    // read mode: data is read from the given bytes
    public ByteStream(byte type, byte[] data)
    {
        this.type = type;
        byteIn = new ByteArrayInputStream(data);
        dataIn = new DataInputStream(byteIn);
    }

    @Override
    public DataOutputStream getDataOut()
    {	
        return dataOut;
    }

    @Override
    public DataInputStream getDataIn()
    {
        return dataIn;
    }

    @Override
    public byte[] toByteArray()
    {
        // Needs the write-mode constructor, since byteOut is set only there.
        return byteOut.toByteArray();
    }
    
    @Override
    public void closeInput() 
    {
        try 
        {
            // The null checks let this run in either mode, and any IOException is ignored.
            if (byteIn != null)
                byteIn.close();

            if (byteOut != null)
                byteOut.close();

            if (dataIn != null)
                dataIn.close();

            if (dataOut != null)
                dataOut.close();
        }
        catch (IOException e) {}
    }
    
    @Override
    public void reset()
    {
        closeInput();
        // After closing, every stream reference is dropped, so the getters then return null.
        dataIn = null;
        byteIn = null;
        
        dataOut = null;
        byteOut = null;
    }
}
