package com.belvetec.ang;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.multidex.MultiDexApplication;
import androidx.preference.PreferenceManager;

import cn.com.weldedor.initializer.InitializerHelper;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.CsvFormatStrategy;
import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.tencent.mmkv.MMKV;

import io.github.alrerel.igniterast.BuildConfig;

public class AstarApplication extends MultiDexApplication {
    private boolean firstRun;
    private String PREF_LAST_VERSION = "pref_last_version";
    public AstarApplication() {
        firstRun = false;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Must run first, since the preferences lookup below needs the attached base context.
        super.attachBaseContext(base);
        InitializerHelper.runInit(this);
        // firstRun is true on a fresh install (default 0) or whenever the stored value differs
        // from the version code. Storing it makes later starts false until it changes.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        //版本检测
        firstRun = pref.getInt(PREF_LAST_VERSION, 0) != BuildConfig.VERSION_CODE;
        if (firstRun) {
            pref.edit().putInt(PREF_LAST_VERSION, BuildConfig.VERSION_CODE).apply();
        }

        MMKV.initialize(this);

        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(true)  // (Optional) Whether to show thread info or not
                .methodCount(2)         // (Optional) How many method line to show
                .methodOffset(5)        // (Optional) Hides internal method calls up to offset
                .tag("Astar")   // (Optional) Global tag for every log
                .build();

        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                // Always false, so this console adapter writes nothing and logs go only to the CSV
                // disk adapter below.
                return false;
            }
        });

        CsvFormatStrategy csvFormatStrategy = CsvFormatStrategy.newBuilder()
                .tag("Astar")   // Global tag for every log
                .build();

        Logger.addLogAdapter(new DiskLogAdapter(csvFormatStrategy));
    }
}
