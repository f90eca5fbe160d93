package cn.com.weldedor.utils;

/**
 * A piece of work for Threads.runOnWorkThread.
 */
public abstract class Task implements Runnable {
    public abstract void onRun();

    @Override
    public void run() {
        onRun();
    }
}
