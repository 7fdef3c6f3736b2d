package f.com.zensanor.ui;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

public class SessionTest {

    @Test(timeout = 10000)
    public void framesTravelBothWays() throws Exception {
        PopupController.reset();
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        try {
            Session session = new Session();
            session.open("127.0.0.1", server.getLocalPort());
            Socket client = server.accept();
            DataInputStream in = new DataInputStream(client.getInputStream());

            session.send((byte) 2, (byte) 7, "Áo");
            byte command;
            byte[] payload;
            do {
                // The session's first PING may come before the request.
                command = in.readByte();
                payload = new byte[in.readInt()];
                in.readFully(payload);
            } while (command == Session.PING);
            assertEquals(Session.ITEM_ACTION, command);
            DataInputStream request = new DataInputStream(new java.io.ByteArrayInputStream(payload));
            assertEquals(2, request.readByte());
            assertEquals(7, request.readByte());
            assertEquals("Áo", request.readUTF());

            ByteArrayOutputStream notice = new ByteArrayOutputStream();
            DataOutputStream fields = new DataOutputStream(notice);
            fields.writeUTF("Thông báo");
            fields.writeUTF("");
            fields.writeInt(50);
            DataOutputStream out = new DataOutputStream(client.getOutputStream());
            out.writeByte(Session.NOTICE);
            out.writeInt(notice.size());
            out.write(notice.toByteArray());
            out.flush();

            // The test's timeout fails it if the notice never reaches the popup.
            while (!PopupController.active) {
                Thread.sleep(10);
            }
            client.close();
        } finally {
            server.close();
        }
    }
}
