package cn.com.weldedor.initializer;

import android.content.Context;

/**
 * Keeps the application context for the app's own helpers (CacheObject). runInit is called first
 * thing from AstarApplication.attachBaseContext.
 */
public class InitializerHelper {
    private static volatile Context appContext;

    public static void runInit(Context context) {
        // During attachBaseContext the application is not yet registered as the application
        // context, so getApplicationContext() can still be null: keep the given context then.
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
    }

    public static Context getApplicationContext() {
        if (appContext == null) {
            throw new IllegalStateException("InitializerHelper.runInit(context) has not been called");
        }
        return appContext;
    }
}
