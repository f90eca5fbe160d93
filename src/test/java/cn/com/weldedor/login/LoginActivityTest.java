/*
 * Robolectric tests of LoginActivity's sign-in, register and password-reset flows against the
 * local server. start makes sure the server runs and the API points at it before the activity is
 * built. type fills a field, and clickForToast clicks and waits for a new toast, because answers
 * arrive after a work thread returns. The tests check the server's side through lastForm and
 * checkPassword, along with the cached userData, the next started activity and the loading dialog.
 * The last test checks that bad input is turned away with its own message before any request is
 * made.
 */
package cn.com.weldedor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import astarstub.AstarApiServer;
import cn.com.weldedor.TestEnv;
import cn.com.weldedor.param.CacheObject;

import com.alibaba.fastjson.JSONObject;
import com.belvetec.ang.AstarMainActivity;

import io.github.alrerel.igniterast.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * TestEnv.server must run before the activity is built, so anything the activity requests on
     * start goes to the local server.
     */
    private LoginActivity start() throws Exception {
        TestEnv.server();
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void type(LoginActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks the view and waits for the toast that answers it. */
    private static String clickForToast(LoginActivity activity, int id) throws Exception {
        // Counting toasts instead of reading the latest one means a repeated text still counts as
        // new.
        int shown = ShadowToast.shownToastCount();
        activity.findViewById(id).performClick();
        TestEnv.waitFor(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void signInOpensMainScreenAndCachesUser() throws Exception {
        LoginActivity activity = start();
        String email = TestEnv.newEmail();
        TestEnv.server().createAccount(email, "secret123");

        type(activity, R.id.et_user_name, email);
        type(activity, R.id.et_psw, "secret123");
        activity.findViewById(R.id.btn_login).performClick();
        // Login runs on a work thread; finishing shows that its result reached the main looper.
        TestEnv.waitFor(activity::isFinishing);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AstarMainActivity.class.getName(), next.getComponent().getClassName());
        JSONObject user = JSONObject.parseObject(CacheObject.getInstance().getString("userData", ""));
        assertEquals(email, user.getString("email"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() throws Exception {
        LoginActivity activity = start();
        String email = TestEnv.newEmail();
        TestEnv.server().createAccount(email, "secret123");

        type(activity, R.id.et_user_name, email);
        type(activity, R.id.et_psw, "wrong-pass");
        // The toast carries the server's own message text.
        assertEquals("Wrong email or password", clickForToast(activity, R.id.btn_login));

        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // An empty userData shows the failed login wrote no user to the cache.
        assertEquals("", CacheObject.getInstance().getString("userData", ""));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void registerReturnsToSignInWithEmailFilled() throws Exception {
        LoginActivity activity = start();
        AstarApiServer server = TestEnv.server();
        // createAccount returns a code for the new account, used here as the referrer code.
        String referrerCode = server.createAccount(TestEnv.newEmail(), "secret123");
        String email = TestEnv.newEmail();

        // tv_register swaps the sign-in fields for the register ones. After success the er_ fields
        // are gone, and the sign-in email field holds the new address with an empty password.
        activity.findViewById(R.id.tv_register).performClick();
        type(activity, R.id.er_user_name, email);
        type(activity, R.id.er_psw, "newpass1");
        type(activity, R.id.er_psw_r, "newpass1");
        type(activity, R.id.er_referrer_code, referrerCode);
        assertEquals(activity.getString(R.string.toast_success), clickForToast(activity, R.id.btn_register));

        assertTrue(server.checkPassword(email, "newpass1"));
        assertEquals(referrerCode, server.lastForm("/user/register").get("referrerCode"));
        assertNull(activity.findViewById(R.id.er_user_name));
        assertEquals(email, ((EditText) activity.findViewById(R.id.et_user_name)).getText().toString());
        assertEquals("", ((EditText) activity.findViewById(R.id.et_psw)).getText().toString());
    }

    @Test
    public void resetPasswordForKnownAndUnknownEmail() throws Exception {
        LoginActivity activity = start();
        String email = TestEnv.newEmail();
        TestEnv.server().createAccount(email, "secret123");

        type(activity, R.id.et_user_name, email);
        // tv_find_psw sends a reset for the email in the sign-in field. A known address gets
        // rp_send_success; an unknown one gets the server's message.
        assertEquals(activity.getString(R.string.rp_send_success), clickForToast(activity, R.id.tv_find_psw));

        type(activity, R.id.et_user_name, TestEnv.newEmail());
        assertEquals("This account does not exist", clickForToast(activity, R.id.tv_find_psw));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void invalidInputShowsItsMessageAndSendsNothing() throws Exception {
        LoginActivity activity = start();
        AstarApiServer server = TestEnv.server();
        // These forms are the baseline; equal forms afterwards show no request reached either
        // path. Both may be null if nothing was posted yet, and null equals null.
        Map<String, String> loginBefore = server.lastForm("/user/loginCode");
        Map<String, String> registerBefore = server.lastForm("/user/register");

        type(activity, R.id.et_psw, "secret123");
        // Checks run in order: empty email, then a malformed one, then a password of blanks, each
        // with its own message.
        assertEquals(activity.getString(R.string.rp_login_no_error), clickForToast(activity, R.id.btn_login));
        type(activity, R.id.et_user_name, "not-an-email");
        assertEquals(activity.getString(R.string.rp_login_format_error), clickForToast(activity, R.id.btn_login));
        type(activity, R.id.et_user_name, TestEnv.newEmail());
        type(activity, R.id.et_psw, "   ");
        assertEquals(activity.getString(R.string.rp_login_pass_error), clickForToast(activity, R.id.btn_login));

        activity.findViewById(R.id.tv_register).performClick();
        type(activity, R.id.er_user_name, TestEnv.newEmail());
        type(activity, R.id.er_psw, "secret123");
        type(activity, R.id.er_psw_r, "secret124");
        // A repeat password that differs is rejected before anything is sent.
        assertEquals(activity.getString(R.string.register_pass_no_same), clickForToast(activity, R.id.btn_register));

        assertEquals(loginBefore, server.lastForm("/user/loginCode"));
        assertEquals(registerBefore, server.lastForm("/user/register"));
        assertNotNull(activity.findViewById(R.id.er_user_name));
        // No dialog shows at all, consistent with no request being started.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
