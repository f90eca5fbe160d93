/*
 * Periodically re-checks membership for the cached account and stops the proxy when membership is
 * gone but a premium line is connected. startTask creates a main-thread Handler and schedules
 * checkRunnable. Each run starts a check, then reposts itself for the next period. That Handler
 * also serves as the token of the active period: stopTask clears it, and a late answer from an
 * older period no longer matches it. A check reads the e-mail from the cached userData, runs
 * UserValidEvent, and on success re-reads the cache to decide. The stop is then posted back to the
 * main thread.
 */
package cn.com.weldedor.service;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.com.weldedor.asyncevent.InitDataResultListener;
import cn.com.weldedor.asyncevent.UserValidEvent;
import cn.com.weldedor.param.CacheObject;
import cn.com.weldedor.param.ResultStatusCurrent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.apache.commons.lang3.StringUtils;

/**
 * While started, refreshes the signed-in account with UserValidEvent every PERIOD_MS. When the
 * refreshed account is no longer a member (nCurrValidTime "0") while a premium line ("l" 2) is
 * connected, it asks the callback to stop the proxy, on the main thread.
 */
public class VIPValidTasker {
    private static final String TAG = "VIPValidTasker";

    /**
     * 5 * 60 * 1000 = 300000 ms, five minutes, computed as long because of the L suffix.
     */
    public static final long PERIOD_MS = 5 * 60 * 1000L;

    private static VIPValidTasker instance;

    /**
     * Volatile because it is read by the main-thread post and may be set from another thread.
     */
    private volatile Callback callback;
    private volatile Handler handler;

    public interface Callback {
        void stopProxy();
    }

    private VIPValidTasker() {
    }

    public static synchronized VIPValidTasker getInstance() {
        if (instance == null) {
            instance = new VIPValidTasker();
        }
        return instance;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * (Re)starts the period; the first check runs one period from now.
     */
    public synchronized void startTask() {
        // Clearing first means a second startTask replaces the running chain and does not add a
        // parallel one.
        stopTask();
        handler = new Handler(Looper.getMainLooper());
        // There is no immediate check; the first runs one full period after start.
        handler.postDelayed(checkRunnable, PERIOD_MS);
    }

    public synchronized void stopTask() {
        if (handler != null) {
            // A null token removes every pending run and every queued stopProxy post of this
            // handler.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    private final Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            // Read once into a local, so a concurrent stopTask cannot null it in the middle of
            // this run.
            Handler current = handler;
            if (current == null) {
                return;
            }
            checkUser(current);
            // Reposted on the same handler, so the chain continues every PERIOD_MS until stopTask
            // removes it, even when checkUser skipped the request.
            current.postDelayed(this, PERIOD_MS);
        }
    };

    private void checkUser(final Handler current) {
        String email = null;
        try {
            JSONObject userData = JSONObject.parseObject(CacheObject.getInstance().getString("userData", ""));
            // A null parse result or text that is not JSON leaves email null, and the check is
            // skipped.
            if (userData != null) {
                email = userData.getString("email");
            }
        } catch (Exception e) {
            Log.i(TAG, "userData is not JSON");
        }
        // With no signed-in e-mail no request is made in this period; the next period still runs.
        if (StringUtils.isBlank(email)) {
            return;
        }
        UserValidEvent event = new UserValidEvent();
        event.setInitDataResultListener(new InitDataResultListener() {
            @Override
            public void asyncInitDataResultListener(ResultStatusCurrent resultStatusCurrent) {
                // Runs on the worker thread of the event.
                if (resultStatusCurrent.getCode() != 0 || !isPremiumLineWithoutMembership()) {
                    return;
                }
                // Posting to the period's own handler moves stopProxy onto the main thread and
                // lets stopTask cancel it while it is still queued.
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback target = callback;
                        // Only while this period is still the active one.
                        if (handler == current && target != null) {
                            target.stopProxy();
                        }
                    }
                });
            }
        });
        event.execute(email);
    }

    /**
     * True when the cached account is not a member and the connected line is a premium line.
     */
    private static boolean isPremiumLineWithoutMembership() {
        try {
            CacheObject cache = CacheObject.getInstance();
            JSONObject userData = JSONObject.parseObject(cache.getString("userData", ""));
            // The cached account is read again after UserValidEvent, and only "0" counts as no
            // membership.
            if (userData == null || !"0".equals(userData.getString("nCurrValidTime"))) {
                return false;
            }
            // The stop applies only while conState is "1".
            if (!"1".equals(cache.getString("conState", ""))) {
                return false;
            }
            JSONObject currentLine = JSONObject.parseObject(cache.getString("currentLine", ""));
            JSONArray lines = JSON.parseArray(cache.getString("line", ""));
            if (currentLine == null || lines == null) {
                return false;
            }
            // A missing id reads as 0. The first entry whose "i" matches decides: for id 7, an
            // entry {"i":7,"l":2} gives true and {"i":7,"l":1} gives false.
            int id = currentLine.getIntValue("id");
            for (int i = 0; i < lines.size(); i++) {
                JSONObject line = lines.getJSONObject(i);
                if (line.getIntValue("i") == id) {
                    return line.getIntValue("l") == 2;
                }
            }
        } catch (Exception e) {
            Log.i(TAG, "cached data is not JSON");
        }
        return false;
    }
}
