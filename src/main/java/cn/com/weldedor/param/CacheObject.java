package cn.com.weldedor.param;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.weldedor.initializer.InitializerHelper;

/**
 * Persistent key/value settings of the app, kept in the SharedPreferences file "astar_cache" of
 * the application context that InitializerHelper.runInit received.
 */
public class CacheObject {
    private static final String PREFS_NAME = "astar_cache";
    private static final CacheObject instance = new CacheObject();

    private CacheObject() {
    }

    public static CacheObject getInstance() {
        return instance;
    }

    // Looked up on every call, so a new application context (runInit again) is always used.
    private SharedPreferences prefs() {
        return InitializerHelper.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }
}
