/*
 * Robolectric tests of how the app picks and refreshes its API address. One test signs in, moves
 * the cached address to a closed port, and checks the line picker that LineListActivity then
 * shows. Another runs RootUrlEvent through a local HTTPS CONNECT proxy that answers with an
 * encoded address record, then reads what was cached. The third checks that CheckVersionEvent
 * caches the version data the local server returns. TestEnv supplies the server, the accounts and
 * the looper waiting; serve and requestLine form the proxy, which only the root-address test uses.
 */
package cn.com.weldedor.asyncevent;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import cn.com.weldedor.TestEnv;
import cn.com.weldedor.line.LineListActivity;
import cn.com.weldedor.param.AstarConstants;
import cn.com.weldedor.param.CacheObject;

import com.alibaba.fastjson.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Switching the API line, refreshing the API address, client version info. */
@RunWith(RobolectricTestRunner.class)
public class ApiLineTest {

    @Test
    public void unreachableApiLineLetsTheUserPickAnother() throws Exception {
        TestEnv.signIn();
        // Signing in first caches a working session against the local server. Only then is the
        // address moved to a port with no listener, so requests from the screen opened next cannot
        // connect.
        TestEnv.pointApiAtClosedPort();

        Robolectric.buildActivity(LineListActivity.class).setup();
        // The dialog comes from work posted back to the main looper, so waitFor keeps running the
        // looper until the latest dialog is an AlertDialog.
        TestEnv.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView lines = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < lines.getAdapter().getCount(); i++) {
            names.add(lines.getAdapter().getItem(i).toString());
        }
        // The two built-in lines, then the one cached rootUrl entry (the current choice).
        assertEquals(Arrays.asList("Line one", "Line two", "Line X1"), names);
        // The checked row is the cached entry. TestEnv.server set lineIndex to SERVER_LINE.length,
        // which with the two built-in lines is 2, the third row.
        assertEquals(AstarConstants.SERVER_LINE.length, lines.getCheckedItemPosition());
        // Clicking row 0 must store lineIndex 0, the first built-in line.
        shadowOf(lines).performItemClick(0);
        assertEquals(0, CacheObject.getInstance().getInt("lineIndex", -1));
    }

    @Test
    public void rootUrlEventStoresTheAddressesARootHostAnswers() throws Exception {
        int apiPort = TestEnv.server().getPort();
        // With rootUrl cleared, the later assertion can pass only if RootUrlEvent itself stores
        // the address it was served.
        CacheObject.getInstance().putString("rootUrl", "");
        String info = "{\"api_website\":\"ip127.0.0.1:" + apiPort + "\",\"dns_website\":\"192.0.2.53\"}";
        // The reply body is the JSON, Base64-encoded and then reversed character by character; the
        // event must turn it back into rootUrl and rootDns.
        String body = new StringBuilder(Base64.getEncoder().encodeToString(info.getBytes(UTF_8))).reverse().toString();
        // A CopyOnWriteArrayList, because the proxy thread adds lines while the test thread reads
        // them afterwards.
        List<String> seen = new CopyOnWriteArrayList<>();
        // The root hosts can't resolve: the JDK proxy settings send okhttp through a local CONNECT proxy.
        try (ServerSocket proxy = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // The proxy runs on its own daemon thread so that doInBackground can block on it here.
            // Being a daemon, the thread does not keep the JVM alive if accept is still waiting.
            Thread thread = new Thread(() -> {
                try {
                    serve(proxy, body, seen);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
            thread.setDaemon(true);
            thread.start();
            // These JDK proxy properties send the client's HTTPS traffic to the local proxy. The
            // finally block clears them, so later tests connect directly.
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(proxy.getLocalPort()));
            // doInBackground runs on this thread, so the checks below run only after its requests
            // have returned.
            new RootUrlEvent().doInBackground();
        } finally {
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
        // First the tunnel request: CONNECT to an n, ten digits and a d under
        // root-one.example.invalid, port 443. The digits vary, so the pattern accepts any ten.
        // seen.toString() is the failure message, so every recorded line shows.
        assertTrue(seen.toString(), seen.get(0)
                .matches("CONNECT n\\d{10}d\\.root-one\\.example\\.invalid:443 HTTP/1\\.1"));
        // Then, inside the tunnel, a GET for /info with a numeric query string.
        assertTrue(seen.toString(), seen.get(1).matches("GET /info\\?\\d+ HTTP/1\\.1"));
        assertEquals("ip127.0.0.1:" + apiPort, CacheObject.getInstance().getString("rootUrl", ""));
        assertEquals("192.0.2.53", CacheObject.getInstance().getString("rootDns", ""));
    }

    @Test
    public void checkVersionCachesTheClientInfo() throws Exception {
        TestEnv.server();
        // Code 0 is the success result. The version is then read back from the versionData cache
        // entry, not from the event's return value.
        assertEquals(0, new CheckVersionEvent().doInBackground().getCode());
        JSONObject version = JSONObject.parseObject(CacheObject.getInstance().getString("versionData", ""));
        assertEquals("1.2.1", version.getString("version"));
    }

    /**
     * A CONNECT proxy that ends TLS itself with the test certificate (the JVM's trust store, see pom.xml)
     * and answers each GET inside with body, until the test closes it. Records the request lines.
     */
    private static void serve(ServerSocket proxy, String body, List<String> seen) throws Exception {
        // The trust store's own file and password serve as the key store, so this proxy presents
        // the same certificate the client trusts.
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        // No trust managers and no random source are given, so defaults are used; only the
        // server-side key material matters here.
        tls.init(keyManagers.getKeyManagers(), null, null);
        // The loop runs until the test closes proxy. The close makes accept throw an IOException,
        // which the catch swallows, and the loop condition then ends the loop.
        while (!proxy.isClosed()) {
            try (Socket plain = proxy.accept()) {
                seen.add(requestLine(plain.getInputStream()));
                // Once the CONNECT line is recorded, the 200 reply tells the client the tunnel is
                // open, and TLS then starts on the same socket.
                plain.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(ISO_8859_1));
                // autoClose is false, so closing secure leaves plain to the try-with-resources.
                // Server mode is set before the first read, which starts the handshake.
                SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(plain, null, plain.getPort(), false);
                secure.setUseClientMode(false);
                seen.add(requestLine(secure.getInputStream()));
                // Content-Length uses body.length(), which equals the byte count because Base64
                // text is ASCII. Connection: close keeps the client from reusing the tunnel.
                secure.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Length: " + body.length()
                        + "\r\nConnection: close\r\n\r\n" + body).getBytes(ISO_8859_1));
                secure.close();
            } catch (IOException e) {
                // the test closed the proxy, or a client gave up: on to the next connection
            }
        }
    }

    /** Reads a request head and returns its first line. */
    private static String requestLine(InputStream in) throws IOException {
        StringBuilder head = new StringBuilder();
        int c;
        // Reads one byte at a time until a blank line ends the head or the stream ends. A request
        // body, if any, is left unread.
        while (head.indexOf("\r\n\r\n") < 0 && (c = in.read()) >= 0) {
            head.append((char) c);
        }
        // Cuts at the first CRLF. If none arrived, indexOf gives -1 and Math.max turns that into
        // an empty string instead of an exception.
        return head.substring(0, Math.max(0, head.indexOf("\r\n")));
    }
}
