/*
 * Runs a small SOCKS5 server on a loopback port before each test and closes it after. The tests
 * store the proxy settings in preferences, do one lookup and compare the number of accepted
 * connections with the switch. Each accepted client is counted and relayed on its own daemon
 * thread.
 */
package ru.zennetor.anonfiles;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ProxyTest extends StandIn {
    private ServerSocket socks;
    private final AtomicInteger connections = new AtomicInteger();

    /** A SOCKS5 proxy on 127.0.0.1 (no authentication, CONNECT only) that counts the connections it relays. */
    @Before
    public void startSocks() throws Exception {
        // Port 0 lets the system pick a free port, which the tests read back from getLocalPort.
        socks = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        start(() -> {
            // Once the socket is closed, accept throws and start swallows the exception, so the
            // accept thread ends quietly.
            while (!socks.isClosed()) {
                Socket client = socks.accept();
                connections.incrementAndGet();
                start(() -> relay(client));
            }
        });
    }

    @After
    public void stopSocks() throws Exception {
        socks.close();
    }

    @Test
    public void lookupGoesThroughTheProxyWhenEnabled() throws Exception {
        prefs().putBoolean("enable_proxy", true).putString("proxy_server", "127.0.0.1")
                .putString("proxy_port", String.valueOf(socks.getLocalPort())).commit();
        // Exactly one connection is expected: only the app's lookup goes through the proxy, not
        // the test's own upload.
        assertEquals(1, lookupCountingConnections());
    }

    @Test
    public void lookupGoesDirectWhenDisabled() throws Exception {
        prefs().putBoolean("enable_proxy", false).putString("proxy_server", "127.0.0.1")
                .putString("proxy_port", String.valueOf(socks.getLocalPort())).commit();
        assertEquals(0, lookupCountingConnections());
    }

    private int lookupCountingConnections() throws Exception {
        String url = upload("a.txt", "a".getBytes(StandardCharsets.UTF_8));
        launch(activity -> {
            lookup(activity, url);
            assertEquals(url, text(activity, R.id.subtitle));
        });
        return connections.get();
    }

    private static void relay(Socket client) throws Exception {
        DataInputStream in = new DataInputStream(client.getInputStream());
        OutputStream out = client.getOutputStream();
        // readShort takes the version byte and the method count together; & 0xff keeps the count,
        // and that many method bytes are skipped.
        in.readFully(new byte[in.readShort() & 0xff]); // version 5, the offered methods
        // Version 5 with method 0 selects no authentication.
        out.write(new byte[] {5, 0});
        byte[] request = new byte[4]; // version, CONNECT, reserved, address type
        in.readFully(request);
        // Address type 3 is a domain name with a length byte in front, 1 is IPv4 of 4 bytes, and
        // any other type is read as a 16-byte IPv6 address.
        byte[] address = new byte[request[3] == 3 ? in.readUnsignedByte() : request[3] == 1 ? 4 : 16];
        in.readFully(address);
        String host = request[3] == 3 ? new String(address, StandardCharsets.US_ASCII) : InetAddress.getByAddress(address).getHostAddress();
        // The port follows the address as two bytes in network order.
        Socket target = new Socket(host, in.readUnsignedShort());
        // The success reply has version 5, status 0, a reserved byte and type 1 with an all-zero
        // IPv4 address and port.
        out.write(new byte[] {5, 0, 0, 1, 0, 0, 0, 0, 0, 0});
        start(() -> in.transferTo(target.getOutputStream()));
        // Client-to-target copying runs on a second thread while this thread copies the answers
        // back, and the client is closed once the target side ends.
        target.getInputStream().transferTo(out);
        client.close();
    }

    private interface Job {
        void run() throws Exception;
    }

    private static void start(Job job) {
        Thread thread = new Thread(() -> {
            try {
                job.run();
            } catch (Exception ignored) {
                // the peer went away
            }
        });
        // Daemon threads cannot keep the JVM alive after the tests end.
        thread.setDaemon(true);
        thread.start();
    }
}
