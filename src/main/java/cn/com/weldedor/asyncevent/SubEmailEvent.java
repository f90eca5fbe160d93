/*
 * Sets a subscription email for a user. execute moves the work to a worker thread, where
 * doInBackground posts strP, strlognid and subEmail to /user/setSubEmail on the current domain,
 * and SubEmailCallback turns the response into a result. A non-null result is handed to the
 * listener on the activity's UI thread. Any exception becomes a SUB_EMAIL failure in the
 * activity's language, so the listener still receives an answer.
 */
package cn.com.weldedor.asyncevent;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.weldedor.asyncevent.callback.SubEmailCallback;
import cn.com.weldedor.http.HttpClient;
import cn.com.weldedor.param.AstarConstants;
import cn.com.weldedor.param.ResultStatusCurrent;
import cn.com.weldedor.utils.AstarUtility;
import cn.com.weldedor.utils.Task;
import cn.com.weldedor.utils.Threads;

import java.util.HashMap;
import java.util.Map;

public class SubEmailEvent {

    /**
     * Used both to post the result back to the UI thread and to look up the language for failure
     * messages.
     */
    private AppCompatActivity appCompatActivity;

    public SubEmailEvent(AppCompatActivity appCompatActivity) {
        this.appCompatActivity = appCompatActivity;
    }

    private InitDataResultListener initDataResultListener;

    private String TAG = "SubEmailEvent";

    /**
     * Expects params[0] as the login id and params[1] as the email. Fewer arguments throw inside
     * doInBackground and end as a failure result.
     */
    public void execute(String... params) {
        Threads.instance().runOnWorkThread(new Task() {
            @Override
            public void onRun() {
                final ResultStatusCurrent bean = doInBackground(params);
                // A null result is dropped, and the listener is then not called at all.
                if (bean != null) {
                    appCompatActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The listener is read only at this point, so it must be set before
                            // the request finishes.
                            initDataResultListener.asyncInitDataResultListener(bean);
                        }
                    });

                }
            }
        });
    }

    protected ResultStatusCurrent doInBackground(String... params) {
        ResultStatusCurrent resultStatusCurrent;
        String strP, strlognid, subEmail;
        try {
            Log.i(TAG, "start sub email");
            strP = "STR_P_PLACEHOLDER";
            strlognid = params[0];
            subEmail = params[1];
            Map<String, Object> dataMap = new HashMap<String, Object>();
            dataMap.put("strP", strP);
            dataMap.put("strlognid", strlognid);
            dataMap.put("subEmail", subEmail);

            // The callback is built with the submitted address, so the response handling can use
            // it.
            resultStatusCurrent = HttpClient.getInstance(null).post(AstarUtility.getDomain() + "/user/setSubEmail", dataMap, new SubEmailCallback(subEmail));
        } catch (Exception e) {
            // String.valueOf logs the text "null" when the exception carries no message.
            Log.i(TAG, String.valueOf(e.getMessage()));
            final String language = AstarUtility.getParamLocal(appCompatActivity);
            resultStatusCurrent = ResultStatusCurrent.fail(AstarConstants.SUB_EMAIL, language);
        }

        return resultStatusCurrent;
    }

    public void setInitDataResultListener(InitDataResultListener initDataResultListener) {
        this.initDataResultListener = initDataResultListener;
    }
}
