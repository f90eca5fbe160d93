package cn.com.weldedor.utils;

import cn.com.weldedor.line.LineListActivity;
import cn.com.weldedor.line.view.LineData;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.commons.lang3.StringUtils;

/**
 * "Test all" of the line list: times a TCP connect to each line's check address.
 */
public class CheckLineTimeUtils {
    private static final int CONNECT_TIMEOUT_MS = 3000;
    private static final int MAX_PARALLEL = 8;
    // Shown in place of a time when the address cannot be reached.
    private static final String FAIL_MARK = "-1ms";

    /**
     * Measures every line off the main thread and writes "<n>ms" (or the failure mark) into its
     * time, then on the main thread closes the activity's loading dialog and shows the end message.
     * lines is null when no list has loaded: then there is nothing to measure or redraw.
     */
    public static void startCheck(final List<LineData> lines, final LineListActivity activity) {
        Threads.instance().runOnWorkThread(new Task() {
            @Override
            public void onRun() {
                if (lines != null && !lines.isEmpty()) {
                    measureAll(new ArrayList<>(lines));
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.isDestroyed()) {
                            return;
                        }
                        activity.dismissLoading();
                        // Without a loaded list the activity has no adapter to redraw.
                        if (lines != null) {
                            activity.showEndMes();
                        }
                    }
                });
            }
        });
    }

    private static void measureAll(List<LineData> lines) {
        ExecutorService pool = Executors.newFixedThreadPool(Math.min(lines.size(), MAX_PARALLEL));
        try {
            List<Future<?>> futures = new ArrayList<>();
            for (final LineData lineData : lines) {
                futures.add(pool.submit(new Runnable() {
                    @Override
                    public void run() {
                        lineData.setTime(measure(lineData.getCheckUrl()));
                    }
                }));
            }
            for (Future<?> future : futures) {
                try {
                    future.get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } finally {
            pool.shutdown();
        }
    }

    /**
     * checkUrl has the form "https://host:port" (a missing port means 443, or 80 for http).
     */
    static String measure(String checkUrl) {
        if (StringUtils.isBlank(checkUrl)) {
            return FAIL_MARK;
        }
        String address = checkUrl.trim();
        try (Socket socket = new Socket()) {
            // A URL without a host (uri.getHost() null) makes InetSocketAddress throw: a failure.
            URI uri = new URI(address.contains("://") ? address : "https://" + address);
            int port = uri.getPort() != -1 ? uri.getPort() : "http".equals(uri.getScheme()) ? 80 : 443;
            InetSocketAddress target = new InetSocketAddress(uri.getHost(), port);
            if (target.isUnresolved()) {
                return FAIL_MARK;
            }
            long start = System.nanoTime();
            socket.connect(target, CONNECT_TIMEOUT_MS);
            long elapsedMs = (System.nanoTime() - start) / 1000000L;
            return elapsedMs + "ms";
        } catch (Exception e) {
            return FAIL_MARK;
        }
    }
}
