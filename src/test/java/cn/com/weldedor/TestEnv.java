package cn.com.weldedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import astarstub.AstarApiServer;
import cn.com.weldedor.asyncevent.LoginCodeEvent;
import cn.com.weldedor.asyncevent.LoginEvent;
import cn.com.weldedor.param.AstarConstants;
import cn.com.weldedor.param.CacheObject;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** The stand-in API server on this machine, the app's API-line setting pointed at it, and waiting for the app. */
public final class TestEnv {
    private static AstarApiServer server;
    private static final AtomicInteger counter = new AtomicInteger();

    private TestEnv() {
    }

    /** Starts the server once and points the app's own API line at it, as a user's saved choice would. */
    public static AstarApiServer server() throws Exception {
        if (server == null) {
            server = AstarApiServer.start(0);
        }
        CacheObject.getInstance().putString("rootUrl", "ip127.0.0.1:" + server.getPort());
        CacheObject.getInstance().putInt("lineIndex", AstarConstants.SERVER_LINE.length);
        return server;
    }

    /** Points the app's API line at a loopback port that nothing listens on. */
    public static void pointApiAtClosedPort() throws Exception {
        int closedPort;
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = s.getLocalPort();
        }
        CacheObject.getInstance().putString("rootUrl", "ip127.0.0.1:" + closedPort);
    }

    public static String newEmail() {
        return "user" + System.nanoTime() + "x" + counter.incrementAndGet() + "@example.com";
    }

    /** A new account, signed in through the app's own login events (userData cached). */
    public static String signIn() throws Exception {
        String email = newEmail();
        server().createAccount(email, "secret123");
        assertEquals(0, new LoginCodeEvent(null).doInBackground(email).getCode());
        assertEquals(0, new LoginEvent(null).doInBackground(email, "secret123").getCode());
        return email;
    }

    /** Runs the main looper until the condition holds (work threads post their results to it). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Waits until every app work thread is back in its pool, then runs what they posted to the main looper. */
    public static void waitForWork() throws InterruptedException {
        waitFor(() -> Thread.getAllStackTraces().entrySet().stream()
                .filter(e -> e.getKey().getName().startsWith("astar-work-"))
                .allMatch(e -> Arrays.stream(e.getValue()).anyMatch(f -> f.getMethodName().equals("getTask"))));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
