// Stand-in for the game server, a host that is not part of this project and is not rebuilt.
// Run: java stubs/GameServer.java 14444   (listens on 127.0.0.1 only)
// It prints every message a client sends, decoded by the message table, and sends to every
// connected client the messages its operator types, one a line: a command number, then typed
// values, e.g.  40 utf:Hello utf:Sub int:5   or   46 shorts:1,2,3 byte:0 int:10 short:5
// Types: utf, int, short, byte, long, bool, shorts (a short count, then the items). A utf value
// may be quoted to hold spaces ("a b"), and \n in it is a line break. It sends nothing by itself.
// The mod's own connection uses the same frame: command byte, payload length int, payload.

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class GameServer {

    private static final Map<Integer, String[]> REQUESTS = new HashMap<>();

    static {
        request(10, "MOVE", "int x", "int y");
        request(11, "KEY", "short key");
        request(12, "USE_CAPSULE");
        request(13, "USE_EARRING");
        request(14, "FRIENDS", "byte action", "int id");
        request(15, "CHANGE_ZONE");
        request(16, "CHANGE_FLAG", "byte a", "byte b");
        request(17, "LOAD_MAP");
        request(18, "CHAT", "utf text", "utf title");
        request(19, "ITEM_ACTION", "byte action", "byte id", "utf text");
        request(20, "INPUT_ANSWERS", "utfs answers");
        request(21, "MINIGAME", "byte a", "byte b");
        request(22, "PING", "long clientTime");
        request(23, "SERVICE", "byte kind", "int id");
        request(24, "DONATE", "int requestId");
        request(25, "OPEN_MENU", "byte menu");
        request(26, "MENU_PICK", "byte a", "byte b", "byte c");
        request(-27, "MOD_HELLO");
    }

    private static void request(int command, String name, String... fields) {
        String[] row = new String[fields.length + 1];
        row[0] = name;
        System.arraycopy(fields, 0, row, 1, fields.length);
        REQUESTS.put(command, row);
    }

    private static final List<Client> clients = new CopyOnWriteArrayList<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 14444;
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        System.out.println("stand-in game server on 127.0.0.1:" + port);
        Thread operator = new Thread(GameServer::operator, "operator");
        operator.setDaemon(true);
        operator.start();
        int next = 1;
        while (true) {
            Client client = new Client(server.accept(), next++);
            clients.add(client);
            System.out.println("#" + client.id + " connected from " + client.socket.getRemoteSocketAddress());
            new Thread(client, "client-" + client.id).start();
        }
    }

    private static final class Client implements Runnable {
        final Socket socket;
        final int id;
        final DataOutputStream out;

        Client(Socket socket, int id) throws IOException {
            this.socket = socket;
            this.id = id;
            this.out = new DataOutputStream(socket.getOutputStream());
        }

        public void run() {
            try (DataInputStream in = new DataInputStream(socket.getInputStream())) {
                while (true) {
                    byte command = in.readByte();
                    int length = in.readInt();
                    byte[] payload = new byte[length];
                    in.readFully(payload);
                    System.out.println("#" + id + " <- " + describe(command, payload));
                }
            } catch (EOFException e) {
                System.out.println("#" + id + " closed");
            } catch (IOException e) {
                System.out.println("#" + id + " dropped: " + e.getMessage());
            } finally {
                clients.remove(this);
            }
        }

        synchronized void send(byte command, byte[] payload) throws IOException {
            out.writeByte(command);
            out.writeInt(payload.length);
            out.write(payload);
            out.flush();
        }
    }

    private static String describe(byte command, byte[] payload) {
        StringBuilder text = new StringBuilder().append(command);
        String[] row = REQUESTS.get((int) command);
        text.append(row == null ? " ?" : " " + row[0]).append(" len=").append(payload.length);
        if (row == null) {
            return text.append(" hex=").append(hex(payload)).toString();
        }
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(payload));
        try {
            for (int i = 1; i < row.length; i++) {
                String[] field = row[i].split(" ");
                text.append(' ').append(field[1]).append('=').append(read(in, field[0]));
            }
            if (in.available() > 0) {
                text.append(" +").append(in.available()).append(" extra bytes");
            }
        } catch (IOException e) {
            text.append(" (payload too short) hex=").append(hex(payload));
        }
        return text.toString();
    }

    private static String read(DataInputStream in, String type) throws IOException {
        switch (type) {
            case "byte": return String.valueOf(in.readByte());
            case "short": return String.valueOf(in.readShort());
            case "int": return String.valueOf(in.readInt());
            case "long": return String.valueOf(in.readLong());
            case "utf": return '"' + in.readUTF() + '"';
            case "utfs": {
                List<String> items = new ArrayList<>();
                for (int n = in.readShort(); n > 0; n--) {
                    items.add('"' + in.readUTF() + '"');
                }
                return items.toString();
            }
            default: throw new IllegalStateException(type);
        }
    }

    private static String hex(byte[] data) {
        StringBuilder text = new StringBuilder();
        for (byte b : data) {
            text.append(String.format("%02x", b & 0xff));
        }
        return text.toString();
    }

    private static void operator() {
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        String line;
        try {
            while ((line = console.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty()) {
                    continue;
                }
                try {
                    List<String> words = words(line);
                    byte command = (byte) Integer.parseInt(words.get(0));
                    byte[] payload = encode(words.subList(1, words.size()));
                    for (Client client : clients) {
                        try {
                            client.send(command, payload);
                        } catch (IOException e) {
                            System.out.println("#" + client.id + " send failed: " + e.getMessage());
                        }
                    }
                    System.out.println("-> " + command + " len=" + payload.length + " to " + clients.size() + " client(s)");
                } catch (RuntimeException e) {
                    System.out.println("not sent: " + e.getMessage() + "  (form: 40 utf:Hello utf:Sub int:5)");
                }
            }
        } catch (IOException e) {
            System.out.println("console closed: " + e.getMessage());
        }
    }

    // Splits on spaces, keeping a quoted utf value whole.
    private static List<String> words(String line) {
        List<String> words = new ArrayList<>();
        StringBuilder word = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (c == '"') {
                quoted = !quoted;
            } else if (c == ' ' && !quoted) {
                if (word.length() > 0) {
                    words.add(word.toString());
                    word.setLength(0);
                }
            } else {
                word.append(c);
            }
        }
        if (word.length() > 0) {
            words.add(word.toString());
        }
        return words;
    }

    private static byte[] encode(List<String> values) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            for (String value : values) {
                int colon = value.indexOf(':');
                if (colon < 0) {
                    throw new IllegalArgumentException("\"" + value + "\" has no type");
                }
                String type = value.substring(0, colon);
                String text = value.substring(colon + 1);
                switch (type) {
                    case "utf": out.writeUTF(text.replace("\\n", "\n")); break;
                    case "int": out.writeInt(Integer.parseInt(text)); break;
                    case "short": out.writeShort(Short.parseShort(text)); break;
                    case "byte": out.writeByte(Byte.parseByte(text)); break;
                    case "long": out.writeLong(Long.parseLong(text)); break;
                    case "bool": out.writeBoolean(Boolean.parseBoolean(text)); break;
                    case "shorts": {
                        String[] items = text.isEmpty() ? new String[0] : text.split(",");
                        out.writeShort(items.length);
                        for (String item : items) {
                            out.writeShort(Short.parseShort(item.trim()));
                        }
                        break;
                    }
                    default: throw new IllegalArgumentException("unknown type " + type);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
