/*
 * Marks one of a user's messages as seen. execute runs doInBackground on a worker thread, which
 * posts strP, the login id and the message id lid to /NewVPN/seeUserMess on the current domain,
 * with UserMessageCloseCallback building the result. A non-null result goes to the listener on the
 * activity's UI thread. Any exception becomes a USER_MESSAGE_CLOSE failure in the activity's
 * language.
 */
package cn.com.weldedor.asyncevent;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.weldedor.asyncevent.callback.UserMessageCloseCallback;
import cn.com.weldedor.http.HttpClient;
import cn.com.weldedor.param.AstarConstants;
import cn.com.weldedor.param.ResultStatusCurrent;
import cn.com.weldedor.utils.AstarUtility;
import cn.com.weldedor.utils.Task;
import cn.com.weldedor.utils.Threads;

import java.util.HashMap;
import java.util.Map;

public class UserMessageCloseEvent {

    /**
     * Used to return to the UI thread and to look up the language for failure messages.
     */
    private AppCompatActivity appCompatActivity;

    public UserMessageCloseEvent(AppCompatActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
    }

    private InitDataResultListener initDataResultListener;

    private String TAG = "UserMessageCloseEvent";

    /**
     * Expects params[0] as the login id and params[1] as the message id. If either is missing,
     * doInBackground throws and a failure result is produced.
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
                            // The listener must be set before this runs.
                            initDataResultListener.asyncInitDataResultListener(result);
                        }
                    });
                }
            }
        });
    }

    protected ResultStatusCurrent doInBackground(String... params) {
        ResultStatusCurrent resultStatusCurrent;
        String strP, strlognid, lid;

        try {

            Log.i(TAG, "start close user message");
            strP = "STR_P_PLACEHOLDER";
            strlognid = params[0];
            // lid is sent exactly as passed, with no check that it is numeric.
            lid = params[1];
            Map<String, Object> dataMap = new HashMap<String, Object>();
            dataMap.put("strP", strP);
            dataMap.put("strlognid", strlognid);
            dataMap.put("lid", lid);
            resultStatusCurrent = HttpClient.getInstance(null).post(AstarUtility.getDomain() + "/NewVPN/seeUserMess", dataMap, new UserMessageCloseCallback());
        } catch (Exception e) {
            Log.i(TAG, String.valueOf(e.getMessage()));
            final String language = AstarUtility.getParamLocal(appCompatActivity);
            // Any failure, whether from the network or from missing arguments, produces the same
            // USER_MESSAGE_CLOSE result.
            resultStatusCurrent = ResultStatusCurrent.fail(AstarConstants.USER_MESSAGE_CLOSE, language);
        }

        return resultStatusCurrent;
    }

    public void setInitDataResultListener(InitDataResultListener initDataResultListener) {
        this.initDataResultListener = initDataResultListener;
    }
}
