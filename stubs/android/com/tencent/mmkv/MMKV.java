// Stand-in for Tencent MMKV (com.tencent.mmkv.MMKV). The served AAR holds only Android native
// libraries, which cannot load on this JVM host. This small replacement keeps each MMKV id's values
// in the app's own storage for real: SharedPreferences "mmkv_" + id of the context given to
// initialize(). It offers only the members the app calls (strings and booleans); it does not
// share data between processes, encrypt, or use memory-mapped files.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    public static final int MULTI_PROCESS_MODE = 2;

    private static Context appContext;

    private final String mmapID;

    private MMKV(String mmapID) {
        this.mmapID = mmapID;
    }

    // Looked up on each call, so an instance kept for the whole process follows the current application.
    private SharedPreferences preferences() {
        return appContext.getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE);
    }

    public static void initialize(Context context) {
        // An Application inside attachBaseContext has no application context yet: keep it itself.
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
    }

    public static MMKV mmkvWithID(String mmapID, int mode) {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(mmapID);
    }

    public boolean encode(String key, String value) {
        return preferences().edit().putString(key, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return preferences().edit().putBoolean(key, value).commit();
    }

    public String decodeString(String key) {
        return preferences().getString(key, null);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

}
