/*
 * Reports the client's line and connection state for a user to /user/getUserData and returns the
 * server's verdict through UserValidCallback. The request combines the login id, the id of the
 * cached currentLine, the cached conState, the client UUID, and fixed version and source fields.
 * Unlike the other events, this one holds no activity. The listener is called directly on the
 * worker thread, and failures always use the fixed language "en".
 */
package cn.com.weldedor.asyncevent;

import android.util.Log;

import cn.com.weldedor.asyncevent.callback.UserValidCallback;
import cn.com.weldedor.http.HttpClient;
import cn.com.weldedor.param.AstarConstants;
import cn.com.weldedor.param.CacheObject;
import cn.com.weldedor.param.ResultStatusCurrent;
import cn.com.weldedor.utils.AstarUtility;
import cn.com.weldedor.utils.Task;
import cn.com.weldedor.utils.Threads;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class UserValidEvent {

    private InitDataResultListener initDataResultListener;

    private String TAG = "UserValidEvent";


    public void execute(String... params) {
        Threads.instance().runOnWorkThread(new Task() {
            @Override
            public void onRun() {
                final ResultStatusCurrent result = doInBackground(params);
                if (result != null) {
                    // This runs on the worker thread, not the UI thread, so any UI changes in the
                    // listener must be posted by the listener itself.
                    initDataResultListener.asyncInitDataResultListener(result);
                }
            }
        });
    }

    protected ResultStatusCurrent doInBackground(String... params) {

        ResultStatusCurrent resultStatusCurrent;
        String lognid;

        try {
            // A missing params[0] throws here and ends as a failure result.
            lognid = params[0];

            String clientUUID = AstarUtility.getUUID();

            String lid;
            // currentLine holds a JSON object for the chosen line. For {"id":12} lid becomes "12".
            // A blank cache entry gives "-1", and a missing id gives "0" through getIntValue. Text
            // that is not valid JSON throws and ends as a failure result.
            String currentLine = CacheObject.getInstance().getString("currentLine", "");
            if (StringUtils.isNotBlank(currentLine)) {
                JSONObject lineJson = JSONObject.parseObject(currentLine);
                lid = String.valueOf(lineJson.getIntValue("id"));
            } else {
                lid = "-1";
            }

            String state;
            String conState = CacheObject.getInstance().getString("conState", "");
            // A blank conState is sent as "0"; any other cached text is sent unchanged.
            if (StringUtils.isBlank(conState)) {
                state = "0";
            } else {
                state = conState;
            }

            Map<String, Object> dataMap = new HashMap<String, Object>();
            dataMap.put("strP", "STR_P_PLACEHOLDER");
            dataMap.put("strlognid", lognid);
            dataMap.put("lid", lid);
            dataMap.put("version", "PC110");
            dataMap.put("clientUUID", clientUUID);
            dataMap.put("apiSource", "android");
            dataMap.put("clientVersion", "1.2.0");
            dataMap.put("state", state);

            resultStatusCurrent = HttpClient.getInstance(null).post(AstarUtility.getDomain() + "/user/getUserData", dataMap, new UserValidCallback());
        } catch (Exception e) {
            Log.i(TAG, String.valueOf(e.getMessage()));

            // With no activity to read a locale from, the failure message is always built in
            // English.
            final String language = "en";
            resultStatusCurrent = ResultStatusCurrent.fail(AstarConstants.USERDATA_EVENT, language);
        }

        return resultStatusCurrent;
    }

    public void setInitDataResultListener(InitDataResultListener initDataResultListener) {
        this.initDataResultListener = initDataResultListener;
    }
}
