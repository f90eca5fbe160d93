package com.belvetec.ang;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Button;
import android.widget.ListView;

import astarstub.AstarApiServer;
import astarstub.PaidAccounts;
import cn.com.weldedor.TestEnv;
import cn.com.weldedor.asyncevent.LoginCodeEvent;
import cn.com.weldedor.asyncevent.LoginEvent;
import cn.com.weldedor.line.LineListActivity;
import cn.com.weldedor.param.CacheObject;
import cn.com.weldedor.param.TempCacheObject;
import cn.com.weldedor.service.VIPValidTasker;
import cn.com.weldedor.utils.AstarUtility;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belvetec.ang.service.V2RayVpnService;

import io.github.alrerel.igniterast.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import libv2ray.Libv2ray;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

/**
 * Connecting and disconnecting from the main screen, with the membership check, the proxy settings and the
 * notification permission, against the stand-in server and core.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowVpnBuilder.class)
public class ConnectTest {
    private Application app;
    private AstarMainActivity main;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The connecting animation repeats forever: with free-running frames the main looper is never idle, so frames
        // come only as the clock moves (see await).
        ShadowChoreographer.setPaused(true);
        Libv2ray.stopCore();
        ShadowVpnBuilder.dnsServers.clear();
        ShadowVpnBuilder.noDevice = false;
        TempCacheObject.lineClickBack = false;
    }

    @Test
    public void connectAndDisconnect() throws Exception {
        TestEnv.signIn();
        openMain();
        pickLine(0); // United States: a normal account sees the normal lines first
        button().performClick();
        // list -> selected line -> saved node -> the system's VPN consent, answered as the user would
        await(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        // Refused, the button is idle again; asked again, the user allows it.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(shows(R.string.button_service__start) && button().isEnabled());
        button().performClick();
        await(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        assertNull(shadowOf(app).peekNextStartedService());
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        runService();
        await(() -> shows(R.string.button_service__stop));
        assertEquals(List.of(31), keys());
        assertTrue(Libv2ray.isRunning());
        assertTrue(Libv2ray.getLastConfig().contains("line1.example.invalid"));
        assertEquals("1", CacheObject.getInstance().getString("conState", ""));

        button().performClick();
        await(() -> shows(R.string.button_service__start));
        assertEquals(List.of(31, 41), keys());
        assertFalse(Libv2ray.isRunning());
        assertEquals("0", CacheObject.getInstance().getString("conState", ""));
    }

    @Test
    public void pickingAnotherLineWhileConnectedReconnects() throws Exception {
        TestEnv.signIn();
        ShadowVpnService.setPrepareResult(null);
        openMain();
        connect(0);
        pickLine(1); // Japan
        V2RayVpnService service = runService();
        await(() -> shows(R.string.button_service__stop));
        assertEquals(List.of(31, 41, 31), keys());
        assertTrue(Libv2ray.getLastConfig().contains("line2.example.invalid"));

        // Stopped later by the system, not by a switch: the button goes idle and nothing reconnects.
        service.onRevoke();
        await(() -> shows(R.string.button_service__start));
        assertNull(shadowOf(app).peekNextStartedService());
    }

    @Test
    public void routeAndDnsSettingsReachTheCore() throws Exception {
        TestEnv.signIn();
        ShadowVpnService.setPrepareResult(null);
        openMain();
        connect(0);
        assertFalse(Libv2ray.getLastConfig().contains("geosite:cn"));
        // The user centre: route mode 2 and the self DNS server with default DNS (mode 3), then back to the main screen.
        AstarUtility.setRouteStatus(2);
        CacheObject.getInstance().putString("rootDns", "192.0.2.53");
        AstarUtility.setDNSStatus(3);
        CacheObject.getInstance().putInt("isChangeRoute", 1);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.main_user));
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        runService();
        await(() -> shows(R.string.button_service__stop));
        assertEquals(List.of(31, 41, 31), keys());

        JSONObject config = JSON.parseObject(Libv2ray.getLastConfig());
        List<Object> direct = new ArrayList<>();
        for (Object item : config.getJSONObject("routing").getJSONArray("rules")) {
            JSONObject rule = (JSONObject) item;
            if ("direct".equals(rule.getString("outboundTag"))) {
                direct.addAll(rule.getJSONArray(rule.containsKey("domain") ? "domain" : "ip"));
            }
        }
        // route mode 2, the fixed direct domains, the API lines (a domain line and this server's address)
        assertTrue(direct.toString(), direct.containsAll(List.of("geosite:cn", "geoip:cn",
                "domain:api.paymentwall.com", "domain:api-one.example.invalid", "127.0.0.1")));
        assertTrue(config.getJSONObject("dns").getJSONArray("servers").contains("192.0.2.53"));
        assertEquals(List.of("192.0.2.53"), ShadowVpnBuilder.dnsServers);
        // geo files are refreshed after a start (weekly)
        assertEquals(DateFormatUtils.format(new Date(), "yyyy-MM-dd"),
                CacheObject.getInstance().getString("geoRefreshTime", ""));
    }

    @Test
    public void unusableNodeOrDeviceEndsIdle() throws Exception {
        TestEnv.signIn();
        ShadowVpnService.setPrepareResult(null);
        // A premium line kept from a lapsed membership: the server refuses its node and its message is shown.
        CacheObject.getInstance().putString("currentLine", "{\"id\":3,\"name\":\"Singapore\",\"img\":\"sg.png\"}");
        openMain();
        button().performClick();
        await(() -> ShadowToast.showedToast("This line is for members only"));
        assertTrue(shows(R.string.button_service__start) && button().isEnabled());
        assertNull(shadowOf(app).peekNextStartedService());

        // A start whose VPN device can't be set up: broadcast 32, the failure toast, button idle.
        ShadowVpnBuilder.noDevice = true;
        pickLine(0);
        button().performClick();
        runService();
        await(() -> ShadowToast.showedToast(app.getString(R.string.toast_services_failure)));
        assertEquals(List.of(32), keys());
        assertTrue(shows(R.string.button_service__start) && button().isEnabled());
        assertFalse(Libv2ray.isRunning());
        assertEquals("0", CacheObject.getInstance().getString("conState", ""));
    }

    @Test
    public void membershipCheckStopsOnlyPremiumLines() throws Exception {
        AstarApiServer server = TestEnv.server();
        String email = TestEnv.newEmail();
        server.createAccount(email, "secret123");
        PaidAccounts.setValidTime(server, email, "2099-01-01 00:00:00");
        assertEquals(0, new LoginCodeEvent(null).doInBackground(email).getCode());
        assertEquals(0, new LoginEvent(null).doInBackground(email, "secret123").getCode());
        ShadowVpnService.setPrepareResult(null);
        openMain();
        connect(0); // Singapore: members see the premium lines first
        assertTrue(Libv2ray.getLastConfig().contains("line3.example.invalid"));

        PaidAccounts.setValidTime(server, email, "0");
        ShadowLooper.idleMainLooper(VIPValidTasker.PERIOD_MS, TimeUnit.MILLISECONDS);
        await(() -> shows(R.string.button_service__start));
        assertEquals(List.of(31, 41), keys());
        assertFalse(Libv2ray.isRunning());

        // A normal line stays connected through the next check.
        connect(0); // United States, first for the now normal account
        CacheObject.getInstance().putString("ddomain", "pending"); // the check's answer rewrites it
        ShadowLooper.idleMainLooper(VIPValidTasker.PERIOD_MS, TimeUnit.MILLISECONDS);
        await(() -> "".equals(CacheObject.getInstance().getString("ddomain", "")));
        assertEquals("1", server.lastForm("/user/getUserData").get("lid"));
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        assertEquals(List.of(31, 41, 31), keys());
        assertTrue(Libv2ray.isRunning() && shows(R.string.button_service__stop));
    }

    @Test
    public void notificationToastFollowsTheUsersAnswer() throws Exception {
        TestEnv.signIn();
        String denied = app.getString(R.string.toast_permission_denied_notify);
        openMain();
        PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.POST_NOTIFICATIONS}, request.requestedPermissions);
        assertFalse(ShadowToast.showedToast(denied)); // nothing until the user answers
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowToast.showedToast(denied));

        ShadowToast.reset();
        openMain();
        request = shadowOf(main).getLastRequestedPermission();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertFalse(ShadowToast.showedToast(denied));

        openMain(); // held now: not asked again
        assertNull(shadowOf(main).getLastRequestedPermission());
        assertFalse(ShadowToast.showedToast(denied));
    }

    /** TestEnv.waitFor, letting one display frame pass on each look (a pending frame holds back posted work). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        TestEnv.waitFor(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    private void openMain() {
        main = Robolectric.buildActivity(AstarMainActivity.class).setup().get();
        // The notification permission request is left unanswered.
        shadowOf(main).getNextStartedActivityForResult();
    }

    private Button button() {
        return main.findViewById(R.id.startStopButton);
    }

    private boolean shows(int text) {
        return app.getString(text).contentEquals(button().getText());
    }

    /** Opens the line list from the main screen, taps the row and hands its answer back, as Android would. */
    private void pickLine(int position) throws Exception {
        main.findViewById(R.id.currentLineClick).performClick();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(LineListActivity.class.getName(), request.getComponent().getClassName());
        ActivityController<LineListActivity> list = Robolectric.buildActivity(LineListActivity.class, request).setup();
        ListView lines = list.get().findViewById(R.id.list_view);
        await(() -> lines.getAdapter() != null);
        lines.performItemClick(null, position, position);
        assertTrue(list.get().isFinishing());
        shadowOf(main).receiveResult(request, shadowOf(list.get()).getResultCode(), shadowOf(list.get()).getResultIntent());
        list.pause().stop().destroy();
    }

    /** Picks a line, clicks start (VPN permission held) and waits until the proxy runs. */
    private void connect(int position) throws Exception {
        pickLine(position);
        button().performClick();
        runService();
        await(() -> shows(R.string.button_service__stop));
    }

    /** Robolectric only records startService: run the service the app asked for. */
    private V2RayVpnService runService() throws Exception {
        await(() -> shadowOf(app).peekNextStartedService() != null);
        return Robolectric.buildService(V2RayVpnService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();
    }

    /** The "key" values of the app's broadcasts so far. */
    private List<Integer> keys() {
        List<Integer> keys = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (AppConfig.BROADCAST_ACTION_ACTIVITY.equals(intent.getAction())) {
                keys.add(intent.getIntExtra("key", 0));
            }
        }
        return keys;
    }
}
