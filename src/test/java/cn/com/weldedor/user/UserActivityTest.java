/*
 * Robolectric tests for UserActivity, whose sections are groups in one ExpandableListView: 0
 * account, 1 route mode, 2 password, 3 sub email, 4 feedback, 5 language, 6 DNS mode. Each test
 * signs in, builds the activity with start, opens a group with open and works the views inside. It
 * then checks the form the server received, the app caches (CacheObject, AstarUtility, MMKV
 * settings) and whether the screen finishes. Requests run on work threads, so their results are
 * awaited with TestEnv.waitFor.
 */
package cn.com.weldedor.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import astarstub.AstarApiServer;
import astarstub.PaidAccounts;
import cn.com.weldedor.TestEnv;
import cn.com.weldedor.login.LoginActivity;
import cn.com.weldedor.param.CacheObject;
import cn.com.weldedor.utils.AstarUtility;

import com.belvetec.ang.AppConfig;
import com.belvetec.ang.AstarMainActivity;
import com.belvetec.ang.util.MmkvManager;
import com.tencent.mmkv.MMKV;

import io.github.alrerel.igniterast.R;

import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The user centre: each section of the list used through its own views, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class UserActivityTest {
    /**
     * Latest activity from start; open, text and click all use it.
     */
    private UserActivity activity;

    private UserActivity start() {
        activity = Robolectric.buildActivity(UserActivity.class).setup().get();
        return activity;
    }

    /** Clicks the group's header as a user would, scrolls it into view and lets the list lay out its child. */
    private void open(int group) {
        // Clicking the group's flat position takes the same path as a tap on its header. The
        // position is looked up because expanded groups above it shift it.
        ExpandableListView elv = activity.findViewById(R.id.lvExp1);
        elv.performItemClick(null, elv.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), group);
        assertTrue(elv.isGroupExpanded(group));
        // setSelectedGroup scrolls the group into view so its child row gets laid out, and idling
        // the looper lets that layout happen before findViewById runs.
        elv.setSelectedGroup(group);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TextView text(int id) {
        return activity.findViewById(id);
    }

    private void click(int id) {
        // performClick returns true only if the view has a click listener, so this also checks
        // that one is set.
        assertTrue(activity.findViewById(id).performClick());
    }

    private static MMKV settings() {
        // MMKV settings storage from MmkvManager, where the route and DNS choices are checked.
        return MmkvManager.INSTANCE.settingsStorage();
    }

    @Test
    public void accountDetailsAndLogout() throws Exception {
        String email = TestEnv.signIn();
        start();
        open(0);
        assertEquals(email, text(R.id.account_email_value).getText().toString());
        // A fresh account shows 0 as its time and no reward button.
        assertEquals("0", text(R.id.account_time_value).getText().toString());
        assertEquals(View.GONE, text(R.id.account_reward_get).getVisibility());

        click(R.id.account_out_value);
        // Sign-out runs in the background; the next started activity shows it has completed.
        TestEnv.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("", CacheObject.getInstance().getString("userData", ""));
        assertEquals(email, TestEnv.server().lastForm("/user/signOut").get("strlognid"));
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void routeModeIsStoredForTheProxy() throws Exception {
        TestEnv.signIn();
        start();
        open(1);
        // Clicking the third radio button (index 2) must store 2 as the route status, "2" as the
        // MMKV routing mode, and 1 in isChangeRoute.
        assertEquals(0, (int) AstarUtility.getRouteStatus());
        ((RadioGroup) activity.findViewById(R.id.routeRadioGroup)).getChildAt(2).performClick();

        assertEquals(2, (int) AstarUtility.getRouteStatus());
        assertEquals("2", settings().decodeString(AppConfig.PREF_ROUTING_MODE));
        assertEquals(1, CacheObject.getInstance().getInt("isChangeRoute", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changePasswordChecksFieldsThenChangesIt() throws Exception {
        String email = TestEnv.signIn();
        AstarApiServer server = TestEnv.server();
        start();
        open(2);
        // An empty submit gets the old-password message first. The checks then run new password,
        // then confirmation, each before any request.
        click(R.id.pass_update_submit);
        assertEquals(activity.getString(R.string.user_data_old_pass_error), ShadowToast.getTextOfLatestToast());
        ((EditText) text(R.id.old_pass)).setText("secret123");
        click(R.id.pass_update_submit);
        assertEquals(activity.getString(R.string.user_data_new_pass_error), ShadowToast.getTextOfLatestToast());
        ((EditText) text(R.id.new_pass)).setText("newsecret456");
        ((EditText) text(R.id.new_pass_confirm)).setText("newsecret457");
        click(R.id.pass_update_submit);
        assertEquals(activity.getString(R.string.user_data_pass_update_confirm_error), ShadowToast.getTextOfLatestToast());
        // No changePassword for this email has reached the server yet. lastForm may be null, or
        // hold another test's account.
        Map<String, String> sent = server.lastForm("/user/changePassword");
        assertTrue(sent == null || !email.equals(sent.get("strlognid")));

        ((EditText) text(R.id.new_pass_confirm)).setText("newsecret456");
        click(R.id.pass_update_submit);
        String success = activity.getString(R.string.user_data_pass_update_success);
        // The success toast comes after the request returns, and the server then accepts the new
        // password.
        TestEnv.waitFor(() -> ShadowToast.showedToast(success));
        assertTrue(server.checkPassword(email, "newsecret456"));
    }

    @Test
    public void feedbackAndSubEmailReachTheServer() throws Exception {
        String email = TestEnv.signIn();
        AstarApiServer server = TestEnv.server();
        start();
        // The feedback and sub-email success toasts both use the password-change success string.
        String success = activity.getString(R.string.user_data_pass_update_success);
        open(4);
        ((EditText) text(R.id.feedback_text)).setText("Lines are fast, thanks");
        click(R.id.feedback_submit);
        TestEnv.waitFor(() -> ShadowToast.showedToast(success));
        assertEquals(email, server.lastForm("/user/informationFeedback").get("strlognid"));
        assertEquals("Lines are fast, thanks", server.lastForm("/user/informationFeedback").get("message"));

        // Clearing the recorded toasts keeps the next wait from passing on the feedback toast,
        // which has the same text.
        ShadowToast.reset();
        open(3);
        String backup = TestEnv.newEmail();
        ((EditText) text(R.id.sub_email)).setText(backup);
        click(R.id.sub_email_submit);
        TestEnv.waitFor(() -> ShadowToast.showedToast(success));
        assertEquals(backup, server.lastForm("/user/setSubEmail").get("subEmail"));
        // The new sub email is sent to the server and also cached locally.
        assertEquals(backup, CacheObject.getInstance().getString("subEmail", ""));
        // The screens are closed and the main screen is opened fresh.
        assertTrue(activity.isFinishing());
        assertEquals(AstarMainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chineseLanguageIsSavedAndApplied() throws Exception {
        TestEnv.signIn();
        start();
        // The Chinese string must differ from the default, or the later checks could not tell the
        // language changed.
        String english = activity.getString(R.string.user_center);
        Configuration zh = new Configuration(activity.getResources().getConfiguration());
        // createConfigurationContext yields the Chinese resources without changing the activity's
        // own.
        zh.setLocale(new Locale("zh", "ZH"));
        String chinese = activity.createConfigurationContext(zh).getString(R.string.user_center);
        assertNotEquals(english, chinese);

        open(5);
        ((RadioGroup) activity.findViewById(R.id.langRadioGroup)).getChildAt(1).performClick();
        // The second radio button stores zh, and both the activity and the application resources
        // then resolve to the Chinese text.
        assertEquals("zh", AstarUtility.getLangCache());
        assertEquals(chinese, activity.getString(R.string.user_center));
        assertEquals(chinese, RuntimeEnvironment.getApplication().getString(R.string.user_center));
        // isChangeRoute must read 0 here, whereas the route and DNS choices set it to 1.
        assertEquals(0, CacheObject.getInstance().getInt("isChangeRoute", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void selfDnsModeIsOfferedWithRootDnsAndStored() throws Exception {
        TestEnv.signIn();
        start();
        ExpandableListView elv = activity.findViewById(R.id.lvExp1);
        // getChildView builds the DNS row straight from the adapter before rootDns is cached, so
        // the fourth option can be checked while hidden.
        View withoutRootDns = elv.getExpandableListAdapter().getChildView(6, 0, true, null, elv);
        RadioGroup modes = withoutRootDns.findViewById(R.id.dnsRadioGroup);
        assertEquals(View.GONE, modes.getChildAt(3).getVisibility());

        // With rootDns cached, opening group 6 builds the row again, and the fourth option shows.
        CacheObject.getInstance().putString("rootDns", "dns.example.invalid");
        open(6);
        modes = activity.findViewById(R.id.dnsRadioGroup);
        assertEquals(View.VISIBLE, modes.getChildAt(3).getVisibility());
        modes.getChildAt(3).performClick();

        // The fourth button (index 3) is DNS status 4. The cached rootDns becomes the self DNS
        // server, and local DNS is switched on.
        assertEquals(4, (int) AstarUtility.getDNSStatus());
        assertEquals("dns.example.invalid", settings().decodeString(AppConfig.PREF_VPN_DNS_SELF_SERVER));
        assertTrue(settings().decodeBool(AppConfig.PREF_LOCAL_DNS_ENABLED, false));
        assertEquals(1, CacheObject.getInstance().getInt("isChangeRoute", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void referrerBindingAndRewardTime() throws Exception {
        AstarApiServer server = TestEnv.server();
        // A second account supplies the code to bind; the signed-in account is the one given
        // reward time 3.
        String code = server.createAccount(TestEnv.newEmail(), "secret123");
        String email = TestEnv.signIn();
        PaidAccounts.setRewardTime(server, email, 3);
        start();
        open(0);
        ((EditText) text(R.id.referrer_edit)).setText(code);
        click(R.id.referrer_get);
        // Binding ends by showing referrer_value with the code. The edit box hides, and the reward
        // time reads 3 day.
        TestEnv.waitFor(() -> text(R.id.referrer_value).getVisibility() == View.VISIBLE);
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.referrer_code_bind)));
        assertEquals(code, text(R.id.referrer_value).getText().toString());
        assertEquals(View.GONE, text(R.id.referrer_edit).getVisibility());
        assertEquals("3 day", text(R.id.account_reward_time_value).getText().toString());

        // Opened again, the account section offers the reward it now knows of.
        open(1);
        open(0);
        assertEquals(View.VISIBLE, text(R.id.account_reward_get).getVisibility());
        PaidAccounts.setRewardTime(server, email, 0); // taken meanwhile: the server refuses
        click(R.id.account_reward_get);
        TestEnv.waitFor(() -> ShadowToast.showedToast("There is no reward time to receive"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the loading dialog closes on a refusal

        PaidAccounts.setRewardTime(server, email, 3);
        click(R.id.account_reward_get);
        // An accepted claim drops the reward time to 0 day, makes the account time non-zero and
        // hides the button.
        TestEnv.waitFor(() -> "0 day".equals(text(R.id.account_reward_time_value).getText().toString()));
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.account_reward_time_get)));
        assertNotEquals("0", text(R.id.account_time_value).getText().toString());
        assertFalse(text(R.id.account_reward_get).getVisibility() == View.VISIBLE);
    }
}
