/*
 * Sends a password change request on a worker thread and delivers the outcome to a listener on the
 * activity's UI thread. execute runs doInBackground through Threads, and a non-null result is
 * posted with runOnUiThread to the listener given by setInitDataResultListener. That listener has
 * to be set before execute's work completes.
 */
package cn.com.weldedor.asyncevent;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.weldedor.asyncevent.callback.ChangePassCallback;
import cn.com.weldedor.http.HttpClient;
import cn.com.weldedor.param.AstarConstants;
import cn.com.weldedor.param.ResultStatusCurrent;
import cn.com.weldedor.utils.AstarUtility;
import cn.com.weldedor.utils.Task;
import cn.com.weldedor.utils.Threads;

import java.util.HashMap;
import java.util.Map;

public class ChangePassEvent {
    private String TAG = "ChangePassEvent";
    private InitDataResultListener initDataResultListener;
    private AppCompatActivity appCompatActivity;

    public ChangePassEvent(AppCompatActivity appCompatActivity){
        this.appCompatActivity = appCompatActivity;
    }

    public void execute(final String ... params){
        Threads.instance().runOnWorkThread(new Task() {
            @Override
            public void onRun() {
                final ResultStatusCurrent resultStatusCurrent = doInBackground(params);
                if (resultStatusCurrent != null) {
                    appCompatActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            initDataResultListener.asyncInitDataResultListener(resultStatusCurrent);
                        }
                    });
                }
            }
        });

    }

    /**
     * Expects params as login id, old password and new password, in that order. With fewer than
     * three elements the array access throws inside the try, and the call returns a failure result
     * tagged CHANGE_PASS.
     */
    protected ResultStatusCurrent doInBackground(String... params) {
        try {
            String strlognid = params[0];
            String oldPassword = params[1];
            String newPassword = params[2];
            Map<String, String> paramsQuery = new HashMap<>();
            String strP = "dpgpcabkjaffdkeiombhdbidbhknebbk";
            paramsQuery.put("strP", strP);
            paramsQuery.put("strlognid", strlognid);
            paramsQuery.put("oldPassword", oldPassword);
            paramsQuery.put("newPassword", newPassword);
            // The four fields are posted to /user/changePassword under the domain from
            // AstarUtility, and ChangePassCallback turns the response into the returned result.
            String urlAddress = AstarUtility.getDomain()+"/user/changePassword";
            return HttpClient.getInstance(null).post(urlAddress,
                    paramsQuery, new ChangePassCallback());
        } catch (Exception e) {
            // Only the exception message is logged, and the failure result carries the language
            // read from the activity's locale.
            Log.i(TAG, String.valueOf(e.getMessage()));
            String lang = AstarUtility.getParamLocal(appCompatActivity);
            return ResultStatusCurrent.fail(AstarConstants.CHANGE_PASS, lang);
        }
    }


    public void setInitDataResultListener(InitDataResultListener initDataResultListener) {
        this.initDataResultListener = initDataResultListener;
    }
}
