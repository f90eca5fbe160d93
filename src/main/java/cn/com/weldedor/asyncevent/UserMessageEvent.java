/*
 * Fetches the list of messages for a user. execute runs doInBackground on a worker thread, which
 * posts strP and the login id to /NewVPN/getUserBackNoticeMessList on the current domain, with
 * UserMessageCallback building the result. A non-null result is passed to the listener on the
 * activity's UI thread. Any exception becomes a USER_MESSAGE failure in the activity's language.
 */
package cn.com.weldedor.asyncevent;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.weldedor.asyncevent.callback.UserMessageCallback;
import cn.com.weldedor.http.HttpClient;
import cn.com.weldedor.param.AstarConstants;
import cn.com.weldedor.param.ResultStatusCurrent;
import cn.com.weldedor.utils.AstarUtility;
import cn.com.weldedor.utils.Task;
import cn.com.weldedor.utils.Threads;

import java.util.HashMap;
import java.util.Map;

public class UserMessageEvent {

    /**
     * Used to return to the UI thread and to look up the language for failure messages.
     */
    private AppCompatActivity appCompatActivity;

    public UserMessageEvent(AppCompatActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
    }

    private InitDataResultListener initDataResultListener;

    private String TAG = "UserMessageEvent";

    /**
     * Expects params[0] as the login id; a missing id ends as a failure result.
     */
    public void execute(String... params) {
        Threads.instance().runOnWorkThread(new Task() {
            @Override
            public void onRun() {
                final ResultStatusCurrent bean = doInBackground(params);
                if (bean != null) {
                    appCompatActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The listener must be set before the result arrives.
                            initDataResultListener.asyncInitDataResultListener(bean);
                        }
                    });

                }
            }
        });
    }

    protected ResultStatusCurrent doInBackground(String... params) {
        ResultStatusCurrent resultStatusCurrent;
        String strP, strlognid;

        try {

            Log.i(TAG, "start");
            strP = "STR_P_PLACEHOLDER";
            strlognid = params[0];
            Map<String, Object> dataMap = new HashMap<String, Object>();
            dataMap.put("strP", strP);
            dataMap.put("strlognid", strlognid);
            // Only strP and the login id are sent, so the server chooses which messages to return.
            resultStatusCurrent = HttpClient.getInstance(null).post(AstarUtility.getDomain() + "/NewVPN/getUserBackNoticeMessList", dataMap, new UserMessageCallback());
        } catch (Exception e) {
            Log.i(TAG, String.valueOf(e.getMessage()));
            final String language = AstarUtility.getParamLocal(appCompatActivity);
            // Any exception turns into a USER_MESSAGE failure rather than propagating out of the
            // worker task.
            resultStatusCurrent = ResultStatusCurrent.fail(AstarConstants.USER_MESSAGE, language);
        }

        return resultStatusCurrent;
    }

    public void setInitDataResultListener(InitDataResultListener initDataResultListener) {
        this.initDataResultListener = initDataResultListener;
    }
}
