/*
 * Holds one process-wide cached thread pool, created when the class loads, and hands each Task to
 * it; idle threads are reused and new ones are made on demand with no upper limit.
 */
package cn.com.weldedor.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs tasks off the main thread on a shared pool of worker threads.
 */
public class Threads {
    private static final Threads instance = new Threads();

    private final ExecutorService executor;

    private Threads() {
        final AtomicInteger count = new AtomicInteger();
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "astar-work-" + count.incrementAndGet());
                // Daemon threads do not keep the process alive, so queued work can be lost when it
                // ends.
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    public static Threads instance() {
        return instance;
    }

    public void runOnWorkThread(Task task) {
        executor.execute(task);
    }
}
