/*
 * Submits a user feedback message on a worker thread and returns the outcome to a listener on the
 * activity's UI thread. execute hands doInBackground to Threads, then posts any non-null result
 * with runOnUiThread to the listener installed by setInitDataResultListener.
 */
package cn.com.weldedor.asyncevent;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.weldedor.asyncevent.callback.FeedbackCallback;
import cn.com.weldedor.http.HttpClient;
import cn.com.weldedor.param.AstarConstants;
import cn.com.weldedor.param.ResultStatusCurrent;
import cn.com.weldedor.utils.AstarUtility;
import cn.com.weldedor.utils.Task;
import cn.com.weldedor.utils.Threads;

import java.util.HashMap;
import java.util.Map;

public class FeedbackEvent {
    private String TAG = "FeedbackEvent";
    private InitDataResultListener initDataResultListener;
    private AppCompatActivity appCompatActivity;

    public FeedbackEvent(AppCompatActivity appCompatActivity){
        this.appCompatActivity = appCompatActivity;
    }

    public void execute(final String ... params){
        Threads.instance().runOnWorkThread(new Task() {
            @Override
            public void onRun() {
                final ResultStatusCurrent resultStatusCurrent = doInBackground(params);
                // The null check only matters when the post itself returns null, because the catch
                // path always builds a result.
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
     * params[0] is the login id and params[1] is the message text. A missing element raises
     * ArrayIndexOutOfBoundsException, which the catch turns into a FEEDBACK failure result in the
     * activity's locale language.
     */
    protected ResultStatusCurrent doInBackground(String... params) {
        try {
            String strlognid = params[0];
            String messageText = params[1];
            Map<String, String> paramsQuery = new HashMap<>();
            String strP = "dpgpcabkjaffdkeiombhdbidbhknebbk";
            paramsQuery.put("strP", strP);
            paramsQuery.put("strlognid", strlognid);
            // The text goes out under the key "message" together with strP and strlognid to
            // /user/informationFeedback. FeedbackCallback builds the returned result from the
            // response.
            paramsQuery.put("message", messageText);
            String urlAddress = AstarUtility.getDomain()+"/user/informationFeedback";
            return HttpClient.getInstance(null).post(urlAddress,
                    paramsQuery, new FeedbackCallback());
        } catch (Exception e) {
            Log.i(TAG, String.valueOf(e.getMessage()));
            String lang = AstarUtility.getParamLocal(appCompatActivity);
            return ResultStatusCurrent.fail(AstarConstants.FEEDBACK, lang);
        }
    }


    public void setInitDataResultListener(InitDataResultListener initDataResultListener) {
        this.initDataResultListener = initDataResultListener;
    }
}
