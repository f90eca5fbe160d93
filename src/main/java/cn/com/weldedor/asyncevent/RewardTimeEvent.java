/*
 * Posts one login id to /user/receiveRewardTime on a worker thread and passes the
 * RewardTimeCallback result to a listener on the UI thread. doInBackground does the blocking
 * request, while execute handles the thread hops: worker first, then runOnUiThread for delivery.
 * Exceptions become a REWARD_TIME failure result, and no dialog is shown.
 */
package cn.com.weldedor.asyncevent;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.weldedor.asyncevent.callback.RewardTimeCallback;
import cn.com.weldedor.http.HttpClient;
import cn.com.weldedor.param.AstarConstants;
import cn.com.weldedor.param.ResultStatusCurrent;
import cn.com.weldedor.utils.AstarUtility;
import cn.com.weldedor.utils.Task;
import cn.com.weldedor.utils.Threads;

import java.util.HashMap;
import java.util.Map;

public class RewardTimeEvent {

    private String TAG = "RewardTimeEvent";

    private AppCompatActivity appCompatActivity;
    /**
     * Called on the UI thread with each non-null result; set it before execute.
     */
    private InitDataResultListener initDataResultListener;

    public RewardTimeEvent(AppCompatActivity appCompatActivity){
        this.appCompatActivity = appCompatActivity;
    }

    public void execute(String... params){
        // 开始执行异步线程
        Threads.instance().runOnWorkThread(new Task() {

            @Override
            public void onRun() {
                // params is the array given to execute, read here on the worker thread, so
                // changing its contents before this runs changes what is sent.
                final ResultStatusCurrent resultStatusCurrent = doInBackground(params);
                if(resultStatusCurrent != null){
                    // 结果不为空，回传接口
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

    protected ResultStatusCurrent doInBackground(String... params) {
        try {
            // With no params the index throws, and the catch answers with a REWARD_TIME failure.
            String strlognid = params[0];

            Map<String, String> paramsMap = new HashMap<String, String>();
            paramsMap.put("strP", "dpgpcabkjaffdkeiombhdbidbhknebbk");
            paramsMap.put("strlognid", strlognid);

            String url = AstarUtility.getDomain() + "/user/receiveRewardTime";
            return HttpClient.getInstance(null).post(url, paramsMap, new RewardTimeCallback());
        }catch (Exception e){
            Log.i(TAG, String.valueOf(e.getMessage()));
            String lang = AstarUtility.getParamLocal(appCompatActivity);
            return ResultStatusCurrent.fail(AstarConstants.REWARD_TIME, lang);
        }
    }


    public void setInitDataResultListener(InitDataResultListener initDataResultListener) {
        this.initDataResultListener = initDataResultListener;
    }
}
