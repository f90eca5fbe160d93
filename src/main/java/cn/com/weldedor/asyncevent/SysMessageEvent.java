/*
 * Fetches system notices. execute runs doInBackground on a worker thread, which posts only strP to
 * /NewVPN/getNoticeMess on the current domain and lets SysMessageCallback build the result. A
 * non-null result is passed to the listener on the activity's UI thread. Any exception is turned
 * into a SYS_MESSAGE failure in the activity's language.
 */
package cn.com.weldedor.asyncevent;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.weldedor.asyncevent.callback.SysMessageCallback;
import cn.com.weldedor.http.HttpClient;
import cn.com.weldedor.param.AstarConstants;
import cn.com.weldedor.param.ResultStatusCurrent;
import cn.com.weldedor.utils.AstarUtility;
import cn.com.weldedor.utils.Task;
import cn.com.weldedor.utils.Threads;

import java.util.HashMap;
import java.util.Map;

public class SysMessageEvent {

    /**
     * Used to post the result to the UI thread and to get the language for failure messages.
     */
    private AppCompatActivity appCompatActivity;

    public SysMessageEvent(AppCompatActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
    }

    private InitDataResultListener initDataResultListener;

    private String TAG = "SysMessageEvent";

    /**
     * The arguments are forwarded to doInBackground but never read there, so any arguments, or
     * none, give the same request.
     */
    public void execute(String... params) {
        Threads.instance().runOnWorkThread(new Task() {
            @Override
            public void onRun() {
                final ResultStatusCurrent result = doInBackground(params);
                if (result != null) {
                    appCompatActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The listener must be set before the request completes, or this call
                            // has no target.
                            initDataResultListener.asyncInitDataResultListener(result);
                        }
                    });
                }
            }
        });
    }

    protected ResultStatusCurrent doInBackground(String... params) {
        ResultStatusCurrent resultStatusCurrent;

        try {
            String strP = "STR_P_PLACEHOLDER";
            Map<String, Object> dataMap = new HashMap<String, Object>();
            dataMap.put("strP", strP);
            resultStatusCurrent = HttpClient.getInstance(null).post(AstarUtility.getDomain() + "/NewVPN/getNoticeMess", dataMap, new SysMessageCallback());
        } catch (Exception e) {
            Log.i(TAG, String.valueOf(e.getMessage()));
            final String localLanguage = AstarUtility.getParamLocal(appCompatActivity);
            // The failure result is labelled with SYS_MESSAGE so the listener can tell which
            // request failed.
            resultStatusCurrent = ResultStatusCurrent.fail(AstarConstants.SYS_MESSAGE, localLanguage);
        }

        return resultStatusCurrent;
    }

    public void setInitDataResultListener(InitDataResultListener initDataResultListener) {
        this.initDataResultListener = initDataResultListener;
    }
}
