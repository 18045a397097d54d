package gateway;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the home's gateway device (stubs/): listens on 127.0.0.1, takes the app's
 * connection, prints each code it receives and answers a lamp, curtain or mode code with the same
 * code (the device did it). Each line typed on its input goes to the app as it is, e.g.
 * W25.5&S40&G300 or H1. Run: java stubs/gateway/Gateway.java PORT
 */
public class Gateway {
    private static final List<String> DONE = Arrays.asList("D0", "D1", "C0", "C1", "M0", "M1", "M2");
    private static volatile OutputStream app;

    public static void main(String[] args) throws IOException {
        ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 1, InetAddress.getByName("127.0.0.1"));
        System.out.println("gateway listening on 127.0.0.1:" + server.getLocalPort());
        Thread typed = new Thread(Gateway::forwardInput);
        typed.setDaemon(true);
        typed.start();
        while (true) {
            try (Socket socket = server.accept()) {
                System.out.println("app connected from " + socket.getRemoteSocketAddress());
                app = socket.getOutputStream();
                InputStream in = socket.getInputStream();
                byte[] buffer = new byte[1024];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    String codes = new String(buffer, 0, n, StandardCharsets.UTF_8);
                    System.out.println("received " + codes);
                    for (int i = 0; i + 2 <= codes.length(); i += 2) {
                        String code = codes.substring(i, i + 2);
                        if (DONE.contains(code)) send(code);
                    }
                }
            } catch (IOException e) {
                System.out.println("connection lost: " + e.getMessage());
            }
            app = null;
            System.out.println("app disconnected");
        }
    }

    private static void forwardInput() {
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        try {
            for (String line; (line = input.readLine()) != null; ) {
                if (!line.isEmpty()) send(line);
            }
        } catch (IOException e) {
            System.out.println("input closed: " + e.getMessage());
        }
    }

    private static synchronized void send(String text) {
        OutputStream out = app;
        if (out == null) {
            System.out.println("no app connected; not sent: " + text);
            return;
        }
        try {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            out.flush();
            System.out.println("sent " + text);
        } catch (IOException e) {
            System.out.println("not sent: " + e.getMessage());
        }
    }
}
