/*
 * Screen that lists the server lines cached under "line", marks the one cached under
 * "currentLine", and returns the chosen line to its caller. onCreate reads the cached "userData"
 * JSON, and getList starts an InitDataListEvent with the user's email. The result lands in
 * asyncInitDataResultListener, which decides membership, builds listData in an order that depends
 * on it, and binds that list to the ListView. A menu action runs CheckLineTimeUtils over listData
 * behind a loading dialog. dismissLoading and showEndMes hide that dialog and refresh the rows.
 */
package cn.com.weldedor.line;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import cn.com.weldedor.asyncevent.InitDataListEvent;
import cn.com.weldedor.asyncevent.InitDataResultListener;
import cn.com.weldedor.base.BaseAppCompatActivity;
import cn.com.weldedor.dialog.LoadingDialog;
import cn.com.weldedor.line.view.LineData;
import cn.com.weldedor.line.view.LineDataAdapter;
import cn.com.weldedor.param.CacheObject;
import cn.com.weldedor.param.ResultStatusCurrent;
import cn.com.weldedor.param.TempCacheObject;
import cn.com.weldedor.utils.ActivityUtils;
import cn.com.weldedor.utils.AstarUtility;
import cn.com.weldedor.utils.CheckLineTimeUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.github.alrerel.igniterast.R;

import java.util.LinkedList;

import org.apache.commons.lang3.StringUtils;

public class LineListActivity extends BaseAppCompatActivity implements InitDataResultListener {
    /**
     * Raw JSON of the user, taken from CacheObject; getList and asyncInitDataResultListener each
     * parse it again.
     */
    public String userData = "";

    /**
     * Stays null until a successful init result arrives. ListView positions index straight into
     * it, because the adapter is built on this same list.
     */
    private LinkedList<LineData> listData = null;
    private LineDataAdapter adapter;
    private Dialog mLoadingDialog;

    public static Intent create(Context context){
        return new Intent(context, LineListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy.
        ActivityUtils.addActivity(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // custom ActionBar
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.line_title_layout);

            View view = actionBar.getCustomView();
            TextView mTitle = view.findViewById(R.id.display_title);
            mTitle.setText(getString(R.string.line_list));
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowCustomEnabled(true);
        }

        setContentView(R.layout.activity_astar_line);

        // 获取用户数据
        userData = CacheObject.getInstance().getString("userData", "");

        // This only starts loading; the ListView is filled later, in asyncInitDataResultListener.
        getList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This shared counter goes up on resume and down on pause.
        TempCacheObject.currentActivityShowNumber++;
    }

    @Override
    protected void onPause() {
        super.onPause();
        TempCacheObject.currentActivityShowNumber--;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_server_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtils.removeActivity(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id){
            case R.id.action_test_all_proxy_server:
                showLoading();
                // The blocking loading dialog is shown before the check starts; CheckLineTimeUtils
                // receives both the list and this activity.
                CheckLineTimeUtils.startCheck(listData, this);
                return true;
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void getList(){
        JSONObject userJsonData = JSONObject.parseObject(userData);
        String username = userJsonData.getString("email");

        // This activity registers itself as the listener, so the event's result comes back through
        // asyncInitDataResultListener.
        InitDataListEvent event = new InitDataListEvent(this);
        event.setInitDataResultListener(this);
        event.execute(username);
    }

    @Override
    public void asyncInitDataResultListener(ResultStatusCurrent result) {
        // A non-zero code means failure: the message is shown, and the list is left unbuilt.
        if(result.getCode() != 0){
            Toast.makeText(this, result.getMsg(), Toast.LENGTH_SHORT).show();
            return;
        }

        //用户有效期（1.普通2.会员）
        Integer userCurrType = 1;
        JSONObject userJsonData = JSONObject.parseObject(userData);
        if(userJsonData != null){
            String nCurrValidTime = userJsonData.getString("nCurrValidTime");
            // Any value other than the string "0", including a missing field, makes the user a
            // member (type 2); "0" keeps type 1.
            if(!"0".equals(nCurrValidTime)){
                userCurrType = 2;
            }
        }

        int currentLineId = 0;
        String currentLineStr = CacheObject.getInstance().getString("currentLine", "");
        if(StringUtils.isNotBlank(currentLineStr)){
            JSONObject jsonObject = JSONObject.parseObject(currentLineStr);
            // Only the id of the cached current line is used, to mark the checked row; it stays 0
            // when nothing is cached.
            currentLineId = jsonObject.getIntValue("id");
        }

        //读取缓存的线路列表
        String line = CacheObject.getInstance().getString("line", "");
        JSONArray jsonArray = JSONArray.parseArray(line);

        listData = new LinkedList<LineData>();
        // Normal users see normal lines first and premium lines after them, disabled; members see
        // premium lines first.
        if(userCurrType == 1){
            setNormal(listData, jsonArray, currentLineId);
            setPremium(listData, jsonArray, currentLineId, userCurrType);
        } else if(userCurrType == 2){
            setPremium(listData, jsonArray, currentLineId, userCurrType);
            setNormal(listData, jsonArray, currentLineId);
        }

        ListView listView = findViewById(R.id.list_view);
        View emptyView = findViewById(R.id.list_view_empty);
        listView.setEmptyView(emptyView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LineData lineData = listData.get(position);
                // Rows with enable 0 (premium rows for normal users) only show a toast. Otherwise
                // the line is cached as "currentLine" before returning, so the next visit marks it
                // checked.
                if(lineData.getEnable() == 0){
                    Toast.makeText(LineListActivity.this, R.string.no_member, Toast.LENGTH_LONG).show();
                } else {
                    CacheObject.getInstance().putString("currentLine", lineData.toJSONString());
                    backMain(lineData);
                }
            }
        });
        adapter = new LineDataAdapter(listData, this);
        listView.setAdapter(adapter);
    }

    public void backMain(LineData lineData){
        // Sets the shared flag, then hands the LineData back as the "currentLine" extra with
        // RESULT_OK before closing.
        TempCacheObject.lineClickBack =true;
        Intent intent = new Intent();
        intent.putExtra("currentLine", lineData);
        this.setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Adds only entries whose level "l" is 2, signs them "Premium", and enables them only when
     * userCurrType is 2. Keys used: "i" id, "n" name, "p" image name resolved through
     * AstarUtility.getResBankDrawable, "c" check URL. Example: for an entry with i "5", l 2 and a
     * current id of 5, a normal user gets a checked but disabled Premium row.
     */
    private void setPremium(LinkedList<LineData> listData, JSONArray jsonArray, int currentLineId, Integer userCurrType){
        for(int i=0;i<jsonArray.size();i++){
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            if(jsonObject.getInteger("l") == 2){
                int id = jsonObject.getIntValue("i");
                String checkUrl = jsonObject.getString("c");

                LineData lineData = new LineData();
                lineData.setId(Long.valueOf(jsonObject.getString("i")));
                lineData.setImgStr(jsonObject.getString("p"));
                lineData.setImg(AstarUtility.getResBankDrawable(this, jsonObject.getString("p")));
                lineData.setName(jsonObject.getString("n"));
                lineData.setSign("Premium");
                lineData.setTime("");
                lineData.setLineLevel(jsonObject.getInteger("l"));
                lineData.setCheckUrl(checkUrl);
                if(id == currentLineId){
                    lineData.setChecked(1);
                } else {
                    lineData.setChecked(0);
                }
                if(userCurrType == 1){
                    lineData.setEnable(0);
                } else {
                    lineData.setEnable(1);
                }
                listData.add(lineData);
            }
        }
    }

    /**
     * Counterpart for every level other than 2. These rows are always enabled and have an empty
     * sign; the time starts empty here as it does in setPremium.
     */
    private void setNormal(LinkedList<LineData> listData, JSONArray jsonArray, int currentLineId){
        for(int i=0;i<jsonArray.size();i++){
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            if(jsonObject.getInteger("l") != 2){
                int id = jsonObject.getIntValue("i");
                String checkUrl = jsonObject.getString("c");

                LineData lineData = new LineData();
                lineData.setId(Long.valueOf(jsonObject.getString("i")));
                lineData.setImgStr(jsonObject.getString("p"));
                lineData.setImg(AstarUtility.getResBankDrawable(this, jsonObject.getString("p")));
                lineData.setName(jsonObject.getString("n"));
                lineData.setSign("");
                lineData.setTime("");
                lineData.setLineLevel(jsonObject.getInteger("l"));
                lineData.setCheckUrl(checkUrl);
                if(id == currentLineId){
                    lineData.setChecked(1);
                } else {
                    lineData.setChecked(0);
                }
                lineData.setEnable(1);
                listData.add(lineData);
            }
        }
    }

    private void showLoading(){
        // Created once and reused. Back presses and outside taps cannot close it, so
        // dismissLoading must be called to hide it.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mContext);
            mLoadingDialog.setCancelable(false);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingDialog.show();
    }

    public void dismissLoading(){
        // If the dialog was never created or is already hidden, the call does nothing.
        if(mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void showEndMes(){
        // Redraws the rows from the current LineData objects in listData, then shows the
        // action_test_connection_mes toast.
        adapter.notifyDataSetChanged();
        Toast.makeText(this, R.string.action_test_connection_mes, Toast.LENGTH_LONG).show();
    }
}
