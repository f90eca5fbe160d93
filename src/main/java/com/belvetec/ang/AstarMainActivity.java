/*
 * Runs the main screen of a proxy client. It shows the chosen line, a start/stop button with a
 * pulsing wave animation, the account status in the action bar, and server messages. It also shows
 * a promotional banner. A start click runs a chain of steps: getList, then a LINE_LIST result
 * leads to getSelectedLine, then a SECOND_EVENT result leads to startProxy, then VPN consent, then
 * V2RayServiceManager. The service reports its state back through mainMsgReceiver, which sets
 * isRunning and calls updateViews. To switch lines or routes while connected, the code sets
 * isChangeConLine and stops the service, and the STOP_SUCCESS broadcast then runs the chain again.
 * isRunning, isChangeConLine, startButtonState and the CacheObject keys "userData", "currentLine"
 * and "conState" are shared by the callbacks.
 */
package com.belvetec.ang;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import cn.com.weldedor.asyncevent.ActivityConfigEvent;
import cn.com.weldedor.asyncevent.InitDataListEvent;
import cn.com.weldedor.asyncevent.InitDataListOnceEvent;
import cn.com.weldedor.asyncevent.InitDataResultListener;
import cn.com.weldedor.asyncevent.InitDataSingleEvent;
import cn.com.weldedor.asyncevent.RootUrlEvent;
import cn.com.weldedor.asyncevent.SysMessageEvent;
import cn.com.weldedor.asyncevent.UserMessageCloseEvent;
import cn.com.weldedor.asyncevent.UserMessageEvent;
import cn.com.weldedor.charge.ChargeActivity;
import cn.com.weldedor.line.LineListActivity;
import cn.com.weldedor.line.view.LineData;
import cn.com.weldedor.login.LoginActivity;
import cn.com.weldedor.param.AstarConstants;
import cn.com.weldedor.param.CacheObject;
import cn.com.weldedor.param.ResultStatusCurrent;
import cn.com.weldedor.param.TempCacheObject;
import cn.com.weldedor.service.VIPValidTasker;
import cn.com.weldedor.user.UserActivity;
import cn.com.weldedor.utils.ActivityUtils;
import cn.com.weldedor.utils.AstarUtility;
import cn.com.weldedor.utils.MessageDialog;
import cn.com.weldedor.utils.MultiLanguageUtils;

import com.alibaba.fastjson.JSONObject;
import com.belvetec.ang.service.V2RayServiceManager;
import com.belvetec.ang.util.Utils;

import io.github.alrerel.igniterast.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Passes itself as the listener to each async event, so every server reply comes back to
 * asyncInitDataResultListener and is dispatched there by its type.
 */
public class AstarMainActivity extends AppCompatActivity implements InitDataResultListener {
    private static final String TAG = "AstarMainActivity";

    private TextView currentLineClick;
    private TextView vipData;
    private TextView messageShow;
    private TextView messageTitleBack;
    private TextView messageTitle;
    private TextView messageClose;
    /**
     * Set just before a running service is stopped, to mean that the stop should reconnect. Every
     * failure path clears it so the chain cannot loop.
     */
    private Boolean isChangeConLine = false; // 发起切换节点动作
    /**
     * When true, a list result skips the default-domain reset, and the selected-line result ends
     * the chain without starting the proxy, clearing this flag.
     */
    private Boolean isRefreshLine = false; // 刷新动作
    /**
     * Pairs the VIPValidTasker start and stop: onResume restarts the task only when this is false,
     * and onDestroy stops it only when this is true.
     */
    private Boolean isConnectionedUserValidService = false; // 连接套餐验证服务
    private Boolean isConnectionProxyService = false; // 代理状态服务服务
    /**
     * JSON from cache key "userData". Its "email" field is sent with every per-user request and
     * its "nCurrValidTime" field drives the VIP display. onCreate and onResume leave the screen
     * before any use if it is blank.
     */
    private String userData = ""; // 用户信息

    /**
     * -1 means no user message is held; hideUserMessage then clears locally without telling the
     * server.
     */
    private Integer userMessageId = -1; // 服务器消息ID
    private String userMessage = ""; // 用户消息
    private Integer sysMessageId = -1; // 系统消息ID
    private String sysMessage = ""; // 系统消息

    /**
     * 0 means no message, 1 means a user message and 2 means a system message. It selects which
     * acknowledgment path the OK button and messageClose take.
     */
    private Integer showMessageType = 0; // 显示消息类型
    /**
     * Makes getMessage fetch only once until onStop resets it.
     */
    private Boolean isShowMessage = false; // 是否弹出消息

    private Button startStopButton;
    private ImageView iv1;
    private ImageView iv2;
    /**
     * Mirrors the service state as reported by broadcasts. It decides whether a button click stops
     * or starts.
     */
    private Boolean isRunning = false; // 按钮状态
    /**
     * Records whether mainMsgReceiver is registered, so that registration and unregisterReceiver
     * stay paired.
     */
    private Boolean isXrayListener = false; // 启动xray广播

    /**
     * Last state passed to updateViews, with -1 before the first call. setTimeClose compares
     * against it.
     */
    private int startButtonState = -1;// 按钮点击状态

    private final Object lock = new Object();

    private ActivityResultLauncher<Intent> goToUserDataActivityResultLauncher; // 个人信息
    private ActivityResultLauncher<Intent> goToServerListActivityResultLauncher; // 服务器列表
    private ImageView activityConfigImg;
    private Dialog diaActivityConfig;

    /**
     * Registered as a field initializer so the launcher exists before the activity is started, as
     * registerForActivityResult requires. The proxy starts only when the user grants VPN
     * permission. A denial starts nothing and puts the button back to idle.
     */
    private ActivityResultLauncher<Intent> requestVpnPermission = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        V2RayServiceManager.INSTANCE.startV2Ray(AstarMainActivity.this);
                    } else {
                        isChangeConLine = false;
                        updateViews(3);
                    }
                }
            });

    /**
     * Streams a raw resource into dstFilePath in 1 KB chunks. Try-with-resources closes both
     * streams even when a copy fails partway.
     */
    private void copyRawResourceToDir(int resourceId, String dstFilePath, boolean overwrite) {
        File dstFile = new File(dstFilePath);
        // overwrite true always writes. false writes only when the file is missing. Read and
        // write errors are only printed.
        if (overwrite || !dstFile.exists()) {
            try (InputStream is = getResources().openRawResource(resourceId);
                 FileOutputStream fos = new FileOutputStream(dstFile)) {
                byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at end of stream, so the loop stops there. A zero-length read
                // would also end it.
                while ((length = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, length);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Turns the int "key" extra of BROADCAST_ACTION_ACTIVITY broadcasts into isRunning and button
     * changes. A missing extra is read as 0.
     */
    BroadcastReceiver mainMsgReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int key = intent.getIntExtra("key", 0);
            switch (key) {
                case AppConfig.MSG_STATE_NOT_RUNNING:
                    isRunning = false;
                    break;
                // Only the flag changes here; the button is left as it is.
                case AppConfig.MSG_STATE_RUNNING:
                    isRunning = true;
                    break;
                case AppConfig.MSG_STATE_START_SUCCESS:
                    isRunning = true;
                    updateViews(1);
                    // Runs the geo refresh only after a confirmed start.
                    AstarUtility.refreshGeo(AstarMainActivity.this);
                    break;
                case AppConfig.MSG_STATE_START_FAILURE:
                    Toast.makeText(getApplicationContext(), R.string.toast_services_failure, Toast.LENGTH_SHORT).show();
                    isRunning = false;
                    // Clearing the switch flag makes a failed start during a line switch end in
                    // the idle state, not in another attempt.
                    isChangeConLine = false;
                    updateViews(3);
                    break;
                case AppConfig.MSG_STATE_STOP_SUCCESS:
                    isRunning = false;
                    // When a line switch or route change is in progress, this broadcast restarts
                    // the chain: list request, then selected-line request, then proxy start. The
                    // flag is used up here, so a later stop goes idle. Otherwise the button goes
                    // back to idle.
                    if (isChangeConLine) {
                        isChangeConLine = false;
                        updateViews(0);
                        startConAnim();
                        getList();
                    } else {
                        updateViews(3);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void startMainMsgReceiver() {
        // Registering twice would leave a receiver that onDestroy never unregisters.
        if (isXrayListener) {
            return;
        }
        isXrayListener = true;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(AppConfig.BROADCAST_ACTION_ACTIVITY);
        registerReceiver(mainMsgReceiver, intentFilter);
    }

    /**
     * Button state machine: 0 is starting (disabled), 1 is connected, 2 is stopping (disabled) and
     * 3 is idle. Any other value, such as the -1 from setTimeClose, forces idle without the
     * reconnect check. States 1, 3 and the default also persist "conState" as "1" or "0".
     */
    private void updateViews(int state) {
        startButtonState = state;
        switch (state) {
            case 0:
                startConAnim();
                startStopButton.setText(R.string.button_service__starting);
                startStopButton.setEnabled(false);
                startStopButton.setBackgroundResource(R.drawable.con_button_style);
                break;
            case 1:
                startStopButton.setText(R.string.button_service__stop);
                startStopButton.setEnabled(true);
                startStopButton.setBackgroundResource(R.drawable.discon_button_style);
                stopConAnim();
                showIV();
                CacheObject.getInstance().putString("conState", "1");
                break;
            case 2:
                startStopButton.setText(R.string.button_service__stopping);
                startStopButton.setEnabled(false);
                startStopButton.setBackgroundResource(R.drawable.discon_button_style);
                break;
            case 3:
                startStopButton.setText(R.string.button_service__start);
                startStopButton.setEnabled(true);
                startStopButton.setBackgroundResource(R.drawable.con_button_style);
                CacheObject.getInstance().putString("conState", "0");
                // If a switch is still pending, the idle state becomes the start of a reconnect:
                // the flag is used up, the list is requested and the animation keeps running.
                if (isChangeConLine) {
                    //重新连接
                    isChangeConLine = false;
                    getList();
                } else {
                    stopConAnim();
                    hideIV();
                }
                break;
            default:
                startStopButton.setText(R.string.button_service__start);
                startStopButton.setEnabled(true);
                startStopButton.setBackgroundResource(R.drawable.con_button_style);
                CacheObject.getInstance().putString("conState", "0");
                stopConAnim();
                hideIV();
                break;
        }
    }

    /**
     * First step of the connect chain. It sends the user's email with InitDataListEvent; a
     * LINE_LIST success then calls getSelectedLine. userData must hold valid JSON, which the login
     * checks ensure only as non-blank.
     */
    public void getList() {
        JSONObject objData = JSONObject.parseObject(userData);
        String userName = objData.getString("email");
        InitDataListEvent event = new InitDataListEvent(this);
        event.setInitDataResultListener(this);
        event.execute(userName);
    }

    /**
     * Sends the same list request without a listener, so nothing reacts to its result.
     */
    public void getListOnce() {
        JSONObject objData = JSONObject.parseObject(userData);
        String userName = objData.getString("email");
        InitDataListOnceEvent event = new InitDataListOnceEvent();
        event.execute(userName);
    }

    /**
     * Second step of the chain. If AstarUtility.validateLine rejects the cached line, the label
     * and the "currentLine" cache are cleared and the button goes idle with no request. Otherwise
     * a SECOND_EVENT success leads to startProxy.
     */
    public void getSelectedLine() {
        // 校验当前节点
        if (!AstarUtility.validateLine()) {
            clearCurrentLine();
            isChangeConLine = false;
            updateViews(3);
            return;
        }
        //请求服务器
        JSONObject objData = JSONObject.parseObject(userData);
        String userName = objData.getString("email");

        InitDataSingleEvent event = new InitDataSingleEvent(this);
        event.setInitDataResultListener(this);
        event.execute(userName);
    }

    /**
     * The system-message request carries no user name. Its failures are silent in
     * asyncInitDataResultListener.
     */
    private void getSysMessage() {
        SysMessageEvent sysMessageEvent = new SysMessageEvent(this);
        sysMessageEvent.setInitDataResultListener(this);
        sysMessageEvent.execute();
    }

    private void getUserMessage() {
        //请求服务器
        JSONObject objData = JSONObject.parseObject(userData);
        String userName = objData.getString("email");

        UserMessageEvent userMessageEvent = new UserMessageEvent(this);
        userMessageEvent.setInitDataResultListener(this);
        userMessageEvent.execute(userName);
    }

    /**
     * Sends the server a receipt for a user message. On success hideUserMessageCallback clears the
     * local copy. On failure a toast is shown and messageClose is made clickable again.
     */
    private void closeUserMessage(String userMessageId) {
        //请求服务器
        JSONObject objData = JSONObject.parseObject(userData);
        String userName = objData.getString("email");

        UserMessageCloseEvent userMessageCloseEvent = new UserMessageCloseEvent(this);
        userMessageCloseEvent.setInitDataResultListener(this);
        userMessageCloseEvent.execute(userName, userMessageId);
    }

    /**
     * Sent with no listener, as the first step of onCreate before the language is applied.
     */
    private void initRootUrl() {
        RootUrlEvent rootUrlEvent = new RootUrlEvent();
        rootUrlEvent.execute();
    }

    /**
     * A successful ACTIVITY_CONFIG result calls showActivityConfig, which reads the config from
     * the cache key "activityConfig".
     */
    private void getActivityConfig() {
        ActivityConfigEvent activityConfigEvent = new ActivityConfigEvent(this);
        activityConfigEvent.setInitDataResultListener(this);
        activityConfigEvent.execute();
    }

    /**
     * Hides the banner when the cached config is blank or has no "dtEndTime". Otherwise it shows a
     * banner in Chinese or the default language that opens ChargeActivity. For accounts whose
     * nCurrValidTime is "0" it also pops up a promotional dialog.
     */
    private void showActivityConfig() {
        String activityConfigStr = CacheObject.getInstance().getString("activityConfig", "");
        if (StringUtils.isBlank(activityConfigStr)) {
            activityConfigImg.setVisibility(View.GONE);
            return;

        }
        JSONObject objActivityConfig = JSONObject.parseObject(activityConfigStr);
        String dtEndTime = objActivityConfig.getString("dtEndTime");
        if (StringUtils.isBlank(dtEndTime)) {
            activityConfigImg.setVisibility(View.GONE);
            return;
        }
        //国际化处理
        String currLang = AstarUtility.getParamLocal(this);
        if ("zh".equals(currLang)) {
            activityConfigImg.setBackgroundResource(R.drawable.activity_cn_3);
        } else {
            activityConfigImg.setBackgroundResource(R.drawable.activity_3);
        }
        activityConfigImg.setVisibility(View.VISIBLE);

        activityConfigImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AstarMainActivity.this, ChargeActivity.class);
                startActivity(intent);
            }
        });

        // "0" is the value setActionBar shows as a normal account. Any other value, including
        // null, returns here without the dialog.
        if (!"0".equals(TempCacheObject.nCurrValidTime)) {
            return;
        }
        // Each call builds a new dialog and replaces the field, and the close button dismisses
        // whatever the field holds.
        diaActivityConfig = new Dialog(this, R.style.edit_AlertDialog_style);
        diaActivityConfig.setContentView(R.layout.activity_config_dialog);

        ImageView activityConfigImgInner = diaActivityConfig.findViewById(R.id.activityConfig);
        ImageView activityCharge = diaActivityConfig.findViewById(R.id.activityCharge);
        ImageView activityChargeClose = diaActivityConfig.findViewById(R.id.activityChargeClose);

        //国际化处理
        if ("zh".equals(currLang)) {
            activityConfigImgInner.setBackgroundResource(R.drawable.activity_cn_1);
            activityCharge.setBackgroundResource(R.drawable.activity_cn_2);
        } else {
            activityConfigImgInner.setBackgroundResource(R.drawable.activity_1);
            activityCharge.setBackgroundResource(R.drawable.activity_2);
        }

        diaActivityConfig.setCanceledOnTouchOutside(true);

        Window dialogWindow = diaActivityConfig.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Sets a 40 px downward offset from the dialog's gravity position.
        // onWindowAttributesChanged applies it before show.
        lp.x = 0; // 新位置X坐标
        lp.y = 40; // 新位置Y坐标
        diaActivityConfig.onWindowAttributesChanged(lp);

        activityCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AstarMainActivity.this, ChargeActivity.class);
                startActivity(intent);
            }
        });

        activityChargeClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diaActivityConfig.dismiss();
            }
        });

        diaActivityConfig.show();
    }

    @Override
    public void asyncInitDataResultListener(ResultStatusCurrent resultStatusCurrent) {
        if (resultStatusCurrent.getCode() != 0) {
            if (resultStatusCurrent.getType().intValue() == AstarConstants.LINE_LIST.intValue() || resultStatusCurrent.getType().intValue() == AstarConstants.SECOND_EVENT.intValue()) {
                if (!isRunning) {
                    isChangeConLine = false;
                    updateViews(3);
                }
            }
            // Message fetches run in the background, so their errors are not shown to the user.
            if (resultStatusCurrent.getType().intValue() == AstarConstants.USER_MESSAGE.intValue() || resultStatusCurrent.getType().intValue() == AstarConstants.SYS_MESSAGE.intValue()) {
                return;
            }

            Toast.makeText(this, resultStatusCurrent.getMsg(), Toast.LENGTH_SHORT).show();
            if (resultStatusCurrent.getType().intValue() == AstarConstants.USER_MESSAGE_CLOSE.intValue()) {
                messageClose.setClickable(true);
            }
            return;
        }
        if (resultStatusCurrent.getType().intValue() == AstarConstants.LINE_LIST.intValue()) {
            // A normal connect resets the default domain through AstarUtility before the line
            // request. A refresh skips the reset.
            if (!isRefreshLine) {
                AstarUtility.setGoogleDefaultDomain();
            }
            getSelectedLine();
        } else if (resultStatusCurrent.getType().intValue() == AstarConstants.SECOND_EVENT.intValue()) {
            if (isRefreshLine) {
                isRefreshLine = false;
                return;
            }
            // Waits 100 ms and then starts the proxy on the main thread. The timer emits once and
            // completes, and onCompleted does the work. Errors are ignored and the subscription is
            // not kept.
            Observable.timer(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {

                @Override
                public void onCompleted() {
                    startProxy();
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(Object aLong) {
                }
            });
        } else if (resultStatusCurrent.getType().intValue() == AstarConstants.USERDATA_EVENT.intValue()) {
            setVipData();
        } else if (resultStatusCurrent.getType().intValue() == AstarConstants.USER_MESSAGE.intValue()) {
            showUserMessage();
        } else if (resultStatusCurrent.getType().intValue() == AstarConstants.SYS_MESSAGE.intValue()) {
            showSysMessage();
        } else if (resultStatusCurrent.getType().intValue() == AstarConstants.USER_MESSAGE_CLOSE.intValue()) {
            hideUserMessageCallback();
        } else if (resultStatusCurrent.getType().intValue() == AstarConstants.ACTIVITY_CONFIG.intValue()) {
            showActivityConfig();
        }
    }

    private void showUserMessage() {
        // Shows a message only when TempCacheObject holds non-empty text and an id other than -1.
        // It copies both into fields so that the acknowledgment sends this id.
        if (!"".equals(TempCacheObject.userMessage) && TempCacheObject.userMessageId != -1) {
            userMessage = TempCacheObject.userMessage;
            userMessageId = TempCacheObject.userMessageId;

            showMessageType = 1;
            showDialogMessage(getString(R.string.user_message), userMessage);
        }
    }


    private void hideUserMessage(String userMessageId) {
        // "-1" means there is no server-side message to acknowledge, so only the local state is
        // cleared.
        if (!"-1".equals(userMessageId)) {
            //向服务器提交回执
            closeUserMessage(userMessageId);
        } else {
            hideUserMessageCallback();
        }
    }

    /**
     * Runs after a successful close receipt, or directly for id -1. After it, messageClose and OK
     * do nothing until another message is shown.
     */
    private void hideUserMessageCallback() {
        userMessage = "";
        userMessageId = -1;

        showMessageType = 0;
    }

    private void showSysMessage() {
        // System messages already acknowledged are skipped using the comma-wrapped id list in
        // "sysMessageIds". Example: ",3,17," does not contain ",7,", so message 7 is still shown,
        // and the wrapping commas keep ids from matching as substrings.
        if (!"".equals(TempCacheObject.sysMessage) && TempCacheObject.sysMessageId != -1) {
            //判断是否已经关闭过
            String sysMessageIds = CacheObject.getInstance().getString("sysMessageIds", "");
            if (StringUtils.isNotBlank(sysMessageIds)) {
                if (sysMessageIds.contains("," + TempCacheObject.sysMessageId + ",")) {
                    return;
                }
            }
            sysMessage = TempCacheObject.sysMessage;
            sysMessageId = TempCacheObject.sysMessageId;

            showMessageType = 2;
            showDialogMessage(getString(R.string.sys_message), sysMessage);
        }
    }

    /**
     * Records the acknowledged id in the comma-wrapped list. Example: blank becomes ",5,", and
     * ",5," plus id 9 becomes ",5,9,". It then clears the held system message.
     */
    private void hideSysMessage() {
        String sysMessageIds = CacheObject.getInstance().getString("sysMessageIds", "");
        String messageIds = "";
        if (StringUtils.isBlank(sysMessageIds)) {
            messageIds = "," + sysMessageId + ",";
        } else {
            if (!sysMessageIds.contains("," + sysMessageId + ",")) {
                messageIds = sysMessageIds + sysMessageId + ",";
            } else {
                messageIds = "";
            }
        }
        CacheObject.getInstance().putString("sysMessageIds", messageIds);

        sysMessage = "";
        sysMessageId = -1;

        showMessageType = 0;
    }

    /**
     * The dialog cannot be dismissed by back or outside touch. OK acknowledges the message
     * according to the showMessageType it was opened with. Cancel only closes it, so the message
     * can appear again on the next fetch.
     */
    public void showDialogMessage(String title, String message) {
        // Captures the type when the dialog opens. A later message changing showMessageType
        // therefore cannot change which path this dialog's OK takes.
        final Integer messageType = showMessageType;
        MessageDialog messageDialog = new MessageDialog(this, title, message);
        messageDialog.setOnDialogClickListener(new MessageDialog.OnDialogClickListener() {
            @Override
            public void onOKClick() {
                if (messageType == 1) {
                    //消息处理
                    hideUserMessage(String.valueOf(userMessageId));
                } else if (messageType == 2) {
                    //消息处理
                    hideSysMessage();
                }
                messageDialog.dismiss();
            }

            @Override
            public void onCancelClick() {
                messageDialog.dismiss(); // 取消对话框
            }
        });
        messageDialog.setCancelable(false);
        messageDialog.show();
    }

    /**
     * Only refreshes the action bar from TempCacheObject.nCurrValidTime.
     */
    private void setVipData() {
        setActionBar();
    }

    /**
     * Saves the server entry from the TempCacheObject connection fields under the cached line's
     * name (empty if no line is cached), then starts the service. In VPN mode, VpnService.prepare
     * returns an intent when consent is still needed, and requestVpnPermission resumes the start
     * after the dialog. A null return means consent was already granted.
     */
    private void startProxy() {
        //判断line信息
        String tmpLine = CacheObject.getInstance().getString("currentLine", "");
        String name = "";
        if (StringUtils.isNotBlank(tmpLine)) {
            JSONObject objLine = JSONObject.parseObject(tmpLine);
            name = objLine.getString("name");
        }
        // The connection fields in TempCacheObject are used as they are at this moment; nothing
        // here checks them.
        NUtil.INSTANCE.saveServer(TempCacheObject.domain, TempCacheObject.port, TempCacheObject.pass, TempCacheObject.mds, name);

        if (Utils.existVPN()) {
            Intent vpnIntent = VpnService.prepare(this);
            if (vpnIntent != null) {
                requestVpnPermission.launch(vpnIntent);
            } else {
                V2RayServiceManager.INSTANCE.startV2Ray(AstarMainActivity.this);
            }
        } else {
            V2RayServiceManager.INSTANCE.startV2Ray(AstarMainActivity.this);
        }
    }

    /**
     * Inner ring: it grows from 1x to 1.4x around its center and fades from 1 to 0.5 alpha over
     * 800 ms. Both parts repeat forever.
     */
    private void setAnim1() {
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1.4f, 1, 1.4f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.5f);
        scaleAnimation.setDuration(800);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        animationSet.setDuration(800);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        iv1.startAnimation(animationSet);
    }

    /**
     * Outer ring: it continues from 1.4x to 1.8x and from 0.5 to 0.1 alpha, where the inner ring
     * ends, so the two read as one spreading pulse.
     */
    private void setAnim2() {
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.4f, 1.8f, 1.4f, 1.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 0.1f);
        scaleAnimation.setDuration(800);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        animationSet.setDuration(800);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        iv2.startAnimation(animationSet);
    }

    private void startConAnim() {
        showIV();
        setAnim1();
        setAnim2();
    }

    /**
     * Stops the waves but leaves them visible. hideIV removes them.
     */
    private void stopConAnim() {
        iv1.clearAnimation();
        iv2.clearAnimation();
    }

    private void showIV() {
        iv1.setVisibility(View.VISIBLE);
        iv2.setVisibility(View.VISIBLE);
    }

    private void hideIV() {
        iv1.setVisibility(View.GONE);
        iv2.setVisibility(View.GONE);
    }

    /**
     * Label text becomes " name >". The icon gets explicit 72x72 px bounds because
     * setCompoundDrawables draws using the bounds already set on the drawable.
     */
    private void setCurrentLineData(String name, String imgStr) {
        String lineMsg = " " + name + " >";
        currentLineClick.setText(lineMsg);
        Drawable drawable = AstarUtility.getResBankDrawable(this, imgStr);

        drawable.setBounds(0, 0, 72, 72);
        currentLineClick.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Clearing the cache as well as the label makes the next start click fail with the
     * invalid-line toast, not connect to a stale line.
     */
    private void clearCurrentLine() {
        setCurrentLineData(" no proxy", "_unknown.png");
        CacheObject.getInstance().putString("currentLine", "");
    }


    private void targetLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    /**
     * Copies nCurrValidTime from the user JSON into TempCacheObject, where setActionBar and
     * showActivityConfig read it.
     */
    private void refreshUserData() {
        JSONObject obj = JSONObject.parseObject(userData);
        // 更新时间
        TempCacheObject.nCurrValidTime = obj.getString("nCurrValidTime");
        setVipData();
    }


    /**
     * A blank cache shows the placeholder. A cached line with a negative id is cleared completely,
     * so the start check rejects it.
     */
    private void refreshCurrentLine() {
        String tmpLine = CacheObject.getInstance().getString("currentLine", "");
        if (StringUtils.isBlank(tmpLine)) {
            setCurrentLineData(" no proxy", "_unknown.png");
            return;
        }
        JSONObject objLine = JSONObject.parseObject(tmpLine);
        int id = objLine.getIntValue("id");
        if (id < 0) {
            clearCurrentLine();
        }
    }

    /**
     * A value of "0" shows the normal badge and text. Any other value shows the VIP badge with the
     * value appended to the title.
     */
    private void setActionBar() {
        // 设置 ActionBar 的标题和图标
        ActionBar actionBar = getSupportActionBar();

        actionBar.setDisplayShowHomeEnabled(true);
        if (!"0".equals(TempCacheObject.nCurrValidTime)) {
            actionBar.setLogo(R.drawable.link_vip);
            actionBar.setTitle(" " + getString(R.string.user_vip_msg) + ": " + TempCacheObject.nCurrValidTime);
        } else {
            actionBar.setLogo(R.drawable.link_norm);
            actionBar.setTitle(" " + getString(R.string.user_norm_msg));
        }
        // 显示 LOGO
        actionBar.setDisplayUseLogoEnabled(true);
    }

    /**
     * When the user screen returns OK while connected and cache "isChangeRoute" is 1, the flag is
     * reset to 0 and the service is stopped with isChangeConLine set. STOP_SUCCESS then reconnects
     * with the new route. This must be registered during onCreate, which initMainPage does.
     */
    private void initGoToUserActivity() {
        goToUserDataActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == RESULT_OK) {
                            int isChangeRouteInt = CacheObject.getInstance().getInt("isChangeRoute", -1);
                            if (isRunning && isChangeRouteInt == 1) {
                                //重新选择路由
                                CacheObject.getInstance().putInt("isChangeRoute", 0);
                                isChangeConLine = true;
                                Utils.stopVServiceStatic(AstarMainActivity.this);
                            }
                        }
                    }
                });
    }

    private void gotoUserEvent() {
        goToUserDataActivityResultLauncher.launch(UserActivity.create(this));
    }

    private void initRoute() {
        Integer routeStatus = AstarUtility.getRouteStatus();
        Boolean hasDirtyRouter = true;
        if (routeStatus == 0) {
            hasDirtyRouter = false;
        }
    }

    private void setCurrentLang() {
        MultiLanguageUtils.attachBaseContext(this);
    }

    /**
     * The validity task may ask to stop the proxy. That stop clears isChangeConLine, so
     * STOP_SUCCESS goes idle and does not reconnect. Each call installs a new callback and starts
     * the task again.
     */
    private void startUserValidService() {
        isConnectionedUserValidService = true;
        VIPValidTasker.getInstance().setCallback(new VIPValidTasker.Callback() {
            @Override
            public void stopProxy() {
                if (isRunning) {
                    isChangeConLine = false;
                    Utils.stopVServiceStatic(AstarMainActivity.this);
                }
            }
        });
        VIPValidTasker.getInstance().startTask();
    }

    private void getMessage() {
        // Fetches messages once per visible period. onStop re-arms this.
        if (isShowMessage) {
            return;
        }
        isShowMessage = true;
        getSysMessage();
        getUserMessage();
    }

    /**
     * Ten-second watchdog that forces the button idle if the service never confirmed. Types 1 and
     * 3 act when not running and the state is neither idle nor -1, and type 2 acts only when stuck
     * in "stopping". Example: after a start click, the state is 0 with no START_SUCCESS, so after
     * 10 s updateViews(-1) runs.
     */
    private void setTimeClose(int type) {
        Observable.timer(10, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {

            @Override
            public void onCompleted() {
                if (type == 1 && !isRunning && startButtonState != 3 && startButtonState != -1) {
                    updateViews(-1);
                } else if (type == 2 && startButtonState == 2 && !isRunning) {
                    updateViews(-1);
                } else if (type == 3 && !isRunning && startButtonState != 3 && startButtonState != -1) {
                    updateViews(-1);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object aLong) {
            }
        });
    }

    private void initMainPage() {
        currentLineClick = findViewById(R.id.currentLineClick);
        // Registered here during onCreate because activity-result launchers must exist before the
        // activity starts.
        goToServerListActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        Intent intent = result.getData();
                        // A cancelled pick returns no data, so the shown line stays as it was.
                        if (result.getResultCode() == RESULT_OK && intent != null) {
                            LineData lineData = intent.getParcelableExtra("currentLine");
                            if (lineData != null) {
                                setCurrentLineData(lineData.getName(), lineData.getImgStr());
                                //触发切换线路
                                if (isRunning) {
                                    isChangeConLine = true;
                                    Utils.stopVServiceStatic(AstarMainActivity.this);
                                }
                            }
                        }
                    }
                });
        currentLineClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    goToServerListActivityResultLauncher.launch(LineListActivity.create(AstarMainActivity.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Restores the label from the cache. A negative id shows the placeholder, and an empty
        // cache leaves the layout's own text.
        String currentLine = CacheObject.getInstance().getString("currentLine", "");
        String lineName = "";
        String lineImg = "";
        if (!"".equals(currentLine)) {
            JSONObject tmpObj = JSONObject.parseObject(currentLine);
            int id = tmpObj.getIntValue("id");
            lineName = tmpObj.getString("name");
            lineImg = tmpObj.getString("img");
            if (id < 0) {
                lineName = " no proxy";
                lineImg = "_unknown.png";
            }
            setCurrentLineData(lineName, lineImg);
        }

        startStopButton = findViewById(R.id.startStopButton);
        startStopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping disables the button in the "stopping" state until the STOP_SUCCESS
                // broadcast sets it idle.
                if (isRunning) {
                    isChangeConLine = false;
                    updateViews(2);
                    Utils.stopVServiceStatic(AstarMainActivity.this);
                } else {
                    // Network is checked before any UI change, so an offline click leaves the
                    // button idle.
                    if (!AstarUtility.isNetworkAvailable(AstarMainActivity.this)) {
                        Toast.makeText(AstarMainActivity.this, R.string.network_exception, Toast.LENGTH_LONG).show();
                        return;
                    }
                    updateViews(0);
                    startConAnim();
                    String cachedLine = CacheObject.getInstance().getString("currentLine", "");
                    // Without a cached line the chain is not started and the button returns to
                    // idle at once.
                    if ("".equals(cachedLine)) {
                        Toast.makeText(AstarMainActivity.this, R.string.invalid_line, Toast.LENGTH_LONG).show();
                        isChangeConLine = false;
                        updateViews(3);
                    } else {
                        getList();
                    }
                }
            }
        });

        iv1 = findViewById(R.id.iv_wave_1);
        iv2 = findViewById(R.id.iv_wave_2);

        messageShow = findViewById(R.id.message_show);
        messageTitleBack = findViewById(R.id.message_title_back);
        messageTitle = findViewById(R.id.message_title);
        messageClose = findViewById(R.id.message_close);
        messageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acknowledges using showMessageType as it is at click time, the same way the
                // dialog's OK button does.
                if (showMessageType == 1) {
                    //消息处理
                    hideUserMessage(String.valueOf(userMessageId));
                } else if (showMessageType == 2) {
                    //消息处理
                    hideSysMessage();
                }
            }
        });

        initGoToUserActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The root URL request and the language are set up before the layout loads. On API 33 and
        // later, notification permission is requested first. A blank "userData" finishes the
        // screen before the receiver and validity task are set up, so onDestroy's guarded cleanup
        // has nothing to undo.
        super.onCreate(savedInstanceState);
        initRootUrl();
        setCurrentLang();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NUtil.INSTANCE.setNotifyPermission(this);
        }
        setContentView(R.layout.activity_astar_main);
        userData = CacheObject.getInstance().getString("userData", "");
        if (StringUtils.isBlank(userData)) {
            finish();
            targetLoginActivity();
            return;
        }
        startMainMsgReceiver();
        ActivityUtils.addActivity(this);
        startUserValidService();
        activityConfigImg = findViewById(R.id.activity_config_img);
        getActivityConfig();
        initMainPage();
    }

    @Override
    protected void onResume() {
        // Rechecks login on every return, since the user may have logged out on another screen,
        // then refreshes the account status.
        super.onResume();
        // 判断该用户是否已经登录
        userData = CacheObject.getInstance().getString("userData", "");
        if (StringUtils.isBlank(userData)) {
            finish();
            targetLoginActivity();
            return;
        }
        refreshUserData();
        // lineClickBack skips one line refresh and is used up here.
        if (!TempCacheObject.lineClickBack) {
            refreshCurrentLine();
        } else {
            TempCacheObject.lineClickBack = false;
        }
        getMessage();
        //如果重启了，需要重新启动服务
        if (!isConnectionedUserValidService && isRunning) {
            startUserValidService();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The next onResume fetches messages again only when
        // TempCacheObject.currentActivityShowNumber is 0 at stop time.
        if (TempCacheObject.currentActivityShowNumber == 0) {
            isShowMessage = false;
        }
    }

    private void showSaveConfigResult(boolean isSuccess) {
        // Posts to the UI thread, so this can be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), isSuccess ? R.string.main_save_success : R.string.main_save_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // 指定加载 menu_main.xml 菜单文件
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_main, menu);
        // 返回 true 显示菜单
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 获取点击的菜单项 ID
        int id = item.getItemId();
        // 根据菜单项 ID 执行相应操作
        if (id == R.id.main_user) {
            // 打开个人信息页面
            gotoUserEvent();
            return true;
        }
        // 调用父类的 onOptionsItemSelected() 方法处理其他菜单项点击事件
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Each cleanup step is guarded by the flag set when it was set up, so a screen that
        // redirected to login unregisters nothing.
        super.onDestroy();
        if (isConnectionedUserValidService) {
            isConnectionedUserValidService = false;
            VIPValidTasker.getInstance().stopTask();
        }
        ActivityUtils.removeActivity(this);

        if (isXrayListener) {
            isXrayListener = false;
            unregisterReceiver(mainMsgReceiver);
        }
    }

    @Override
    public void onBackPressed() {
        // 什么也不做
    }
}
