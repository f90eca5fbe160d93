/*
 * Shows the user center screen: a custom action bar title with an up arrow, a charge panel that
 * opens ChargeActivity, and an expandable list filled by CustomELVAdapter with GROUP_ICONS. The
 * activity implements InitDataResultListener and is handed to the adapter; results reaching
 * asyncInitDataResultListener close the loading dialog, toast errors and pick a follow-up by
 * result type. onCreate registers the activity with ActivityUtils and onDestroy removes it, and
 * onResume and onPause keep the shared TempCacheObject.currentActivityShowNumber counter balanced.
 */
package cn.com.weldedor.user;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import cn.com.weldedor.asyncevent.InitDataResultListener;
import cn.com.weldedor.base.BaseAppCompatActivity;
import cn.com.weldedor.charge.ChargeActivity;
import cn.com.weldedor.dialog.LoadingDialog;
import cn.com.weldedor.login.LoginActivity;
import cn.com.weldedor.param.AstarConstants;
import cn.com.weldedor.param.CacheObject;
import cn.com.weldedor.param.ResultStatusCurrent;
import cn.com.weldedor.param.TempCacheObject;
import cn.com.weldedor.utils.ActivityUtils;
import cn.com.weldedor.utils.AstarUtility;

import com.belvetec.ang.AstarMainActivity;

import io.github.alrerel.igniterast.R;

public class UserActivity extends BaseAppCompatActivity implements InitDataResultListener {

    /**
     * Eight icon ids handed to the adapter in onCreate; some drawables appear twice, so two
     * positions show the same icon.
     */
    private static final int[] GROUP_ICONS = {R.drawable.menu_ico1, R.drawable.menu_ico3, R.drawable.menu_ico2,
            R.drawable.menu_ico4, R.drawable.menu_ico4, R.drawable.menu_ico3, R.drawable.menu_ico5, R.drawable.menu_ico5};

    private String TAG = "UserActivity";


    private RelativeLayout chrageMessContent;

    /**
     * Position of the group clicked last, or -1 before any click; only the group click listener
     * reads and writes it.
     */
    private int lastClick = -1;

    private ExpandableListView elv;

    private Dialog mLoadingDialog;


    public static Intent create(Context context) {
        return new Intent(context, UserActivity.class);
    }

    /**
     * The up arrow reports RESULT_OK with an empty intent and closes the screen, the same as
     * backMain.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_OK, new Intent());
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void backMain() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    private CustomELVAdapter customELVAdapter;

    @Override
    public void asyncInitDataResultListener(ResultStatusCurrent resultStatusCurrent) {
        // A successful REWARD_TIME result leaves the loading dialog showing. Every other result
        // dismisses it, even when the call failed.
        if (resultStatusCurrent.getType() != AstarConstants.REWARD_TIME || resultStatusCurrent.getCode() != 0) {
            dismissLoading();
        }
        // A nonzero code shows the server message and returns, so none of the type branches below
        // run for a failed call.
        if (resultStatusCurrent.getCode() != 0) {
            Toast.makeText(this,resultStatusCurrent.getMsg(),Toast.LENGTH_SHORT).show();
            return;
        }
        // The cached userData is blanked, ActivityUtils.finishAll is called (this activity is in
        // its list since onCreate) and the login screen is started.
        if (resultStatusCurrent.getType() == AstarConstants.ZERO_EVENT) {
            CacheObject.getInstance().putString("userData", "");
            ActivityUtils.finishAll();
            targetLoginActivity();
        } else if (resultStatusCurrent.getType() == AstarConstants.CHANGE_PASS || resultStatusCurrent.getType() == AstarConstants.FEEDBACK) {
            Toast.makeText(this,R.string.user_data_pass_update_success,Toast.LENGTH_SHORT).show();
        } else if (resultStatusCurrent.getType() == AstarConstants.SUB_EMAIL) {
            Toast.makeText(this,R.string.user_data_pass_update_success,Toast.LENGTH_SHORT).show();
            ActivityUtils.finishAll();
            startActivity(new Intent(this, AstarMainActivity.class));
        } else if (resultStatusCurrent.getType() == AstarConstants.REWARD_TIME) {
            Toast.makeText(this,R.string.account_reward_time_get,Toast.LENGTH_SHORT).show();
            customELVAdapter.refreshUserData();
        } else if (resultStatusCurrent.getType() == AstarConstants.USERDATA_EVENT) {
            // customELVAdapter is only set in onCreate, so these branches rely on results arriving
            // after it.
            customELVAdapter.refreshUserDataResult();
        } else if (resultStatusCurrent.getType() == AstarConstants.REFERRER) {
            Toast.makeText(this,R.string.referrer_code_bind,Toast.LENGTH_SHORT).show();
            customELVAdapter.refreshUserData();
        }
    }


    /**
     * setDisplayOptions with only DISPLAY_SHOW_CUSTOM clears the other display flags, which is why
     * home-as-up and show-custom are enabled again after the title view is set.
     */
    private void setActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.line_title_layout);
            View titleView = actionBar.getCustomView();
            TextView textView = titleView.findViewById(R.id.display_title);
            textView.setText(getString(R.string.user_center));
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowCustomEnabled(true);
        }
    }


    private void setTempRouteState() {
        // The route state is read once, when the screen is created. On first run getRouteStatus
        // also stores the default of 0.
        TempCacheObject.tempRouteState = AstarUtility.getRouteStatus();
    }


    private void targetLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }


    /**
     * Must run after setContentView, since chrageMessContent is looked up in activity_astar_user;
     * a tap starts ChargeActivity without waiting for a result.
     */
    private void setChargeEvent() {
        chrageMessContent = findViewById(R.id.chrageMessContent);
        chrageMessContent.setOnClickListener(v -> {
            Intent intent = new Intent(this, ChargeActivity.class);
            startActivity(intent);
        });
    }

    /**
     * Registering with ActivityUtils first lets finishAll reach this screen, and setContentView
     * must come before every findViewById call below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.addActivity(this);
        setContentView(R.layout.activity_astar_user);
        setActionBar();
        setTempRouteState();
        setChargeEvent();
        elv = this.findViewById(R.id.lvExp1);
        elv.setFocusable(false);
        customELVAdapter = new CustomELVAdapter(this, this, GROUP_ICONS);
        elv.setAdapter(customELVAdapter);
        elv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                if (lastClick == -1) { // 未选中任何一项
                    elv.expandGroup(groupPosition);// 展开被选的group
                }
                // Trace: lastClick 2, click 5 collapses 2 and expands 5; click 5 again collapses
                // it; a third click expands it. A first click, with lastClick -1, only expands.
                if (lastClick != -1 && lastClick != groupPosition) {
                    elv.collapseGroup(lastClick);
                    elv.expandGroup(groupPosition);// 展开被选的group
                } else if (lastClick == groupPosition) {
                    if (elv.isGroupExpanded(groupPosition)) {
                        elv.collapseGroup(groupPosition);
                    } else if (!elv.isGroupExpanded(groupPosition)) {
                        elv.expandGroup(groupPosition);
                    }
                }
                lastClick = groupPosition;
                // Returning true consumes the click so the list does not toggle the group on its
                // own as well, which would undo the step above.
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each increment of this shared static is matched by the decrement in onPause.
        ++TempCacheObject.currentActivityShowNumber;
    }

    @Override
    protected void onPause() {
        super.onPause();
        --TempCacheObject.currentActivityShowNumber;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtils.removeActivity(this);
    }

    /**
     * Built once from the base class mContext and reused; back and outside taps cannot cancel it,
     * so only dismissLoading closes it.
     */
    protected void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mContext);
            mLoadingDialog.setCancelable(false);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingDialog.show();
    }

    /**
     * Does nothing when the dialog was never built or is already hidden, so every result may call
     * it.
     */
    protected void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
