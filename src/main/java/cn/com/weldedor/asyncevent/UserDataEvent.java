/*
 * Loads a user's profile data. execute runs doInBackground on a worker thread, which posts strP
 * and the login id to /user/userInfo on the current domain, with UserDataCallback building the
 * result. A non-null result reaches the listener on the activity's UI thread. Any exception,
 * including a missing login id, becomes a USERDATA_EVENT failure in the activity's language.
 */
package cn.com.weldedor.asyncevent;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.weldedor.asyncevent.callback.UserDataCallback;
import cn.com.weldedor.http.HttpClient;
import cn.com.weldedor.param.AstarConstants;
import cn.com.weldedor.param.ResultStatusCurrent;
import cn.com.weldedor.utils.AstarUtility;
import cn.com.weldedor.utils.Task;
import cn.com.weldedor.utils.Threads;

import java.util.HashMap;
import java.util.Map;

public class UserDataEvent {

    /**
     * Used to return to the UI thread and to look up the language for failure messages.
     */
    private AppCompatActivity appCompatActivity;

    public UserDataEvent(AppCompatActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
    }

    private InitDataResultListener initDataResultListener;

    private String TAG = "UserDataEvent";


    /**
     * params[0] must be the login id. An empty call throws inside doInBackground and yields a
     * failure result.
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
                            // The listener must be set before the result arrives.
                            initDataResultListener.asyncInitDataResultListener(result);
                        }
                    });
                }
            }
        });
    }

    protected ResultStatusCurrent doInBackground(String... params) {

        ResultStatusCurrent resultStatusCurrent;
        String lognid;

        try {
            lognid = params[0];
            // The login id is written to the info log on every call.
            Log.i(TAG, "start init username " + lognid);
            String strP = "STR_P_PLACEHOLDER";
            Map<String, Object> dataMap = new HashMap<String, Object>();
            dataMap.put("strP", strP);
            dataMap.put("strlognid", lognid);

            resultStatusCurrent = HttpClient.getInstance(null).post(AstarUtility.getDomain() + "/user/userInfo", dataMap, new UserDataCallback());
        } catch (Exception e) {
            Log.i(TAG, String.valueOf(e.getMessage()));

            final String language = AstarUtility.getParamLocal(appCompatActivity);
            // The same USERDATA_EVENT code is also used by UserValidEvent, so the listener cannot
            // tell the two failures apart by code alone.
            resultStatusCurrent = ResultStatusCurrent.fail(AstarConstants.USERDATA_EVENT, language);
        }

        return resultStatusCurrent;
    }

    public void setInitDataResultListener(InitDataResultListener initDataResultListener) {
        this.initDataResultListener = initDataResultListener;
    }
}
