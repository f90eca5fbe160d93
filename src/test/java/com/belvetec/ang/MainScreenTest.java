/*
 * Drives AstarMainActivity under Robolectric against the TestEnv server and inspects the dialogs
 * it showed through ShadowDialog. A paid account is made by creating it on the server, setting its
 * validity time and running the login-code and login events directly; the others sign in through
 * TestEnv. Static TempCacheObject fields and the sysMessageIds cache value carry over between
 * visits. The tests reset the former first and write the latter before each step that depends on
 * it.
 */
package com.belvetec.ang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import astarstub.AstarApiServer;
import astarstub.PaidAccounts;
import cn.com.weldedor.TestEnv;
import cn.com.weldedor.asyncevent.LoginCodeEvent;
import cn.com.weldedor.asyncevent.LoginEvent;
import cn.com.weldedor.charge.ChargeActivity;
import cn.com.weldedor.param.CacheObject;
import cn.com.weldedor.param.TempCacheObject;
import cn.com.weldedor.utils.MessageDialog;

import io.github.alrerel.igniterast.R;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's title, messages and activity offer. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * These fields are static and shared by every test in the JVM, so ids and counts left by one
     * test could change what the next screen shows.
     */
    @Before
    public void clearSharedState() {
        TempCacheObject.userMessage = "";
        TempCacheObject.userMessageId = -1;
        TempCacheObject.sysMessage = "";
        TempCacheObject.sysMessageId = -1;
        TempCacheObject.currentActivityShowNumber = 0;
        TempCacheObject.lineClickBack = false;
    }

    @Test
    public void normalAccountGetsPlainTitleAndTheOfferLeadingToCharge() throws Exception {
        TestEnv.signIn();
        AstarMainActivity main = Robolectric.buildActivity(AstarMainActivity.class).setup().get();
        // A normal account's title is a leading space plus user_norm_msg, with no date.
        assertEquals(" " + main.getString(R.string.user_norm_msg), main.getSupportActionBar().getTitle().toString());

        View banner = main.findViewById(R.id.activity_config_img);
        // Waits for both the banner and the offer dialog, which is recognised by its
        // activityCharge view.
        TestEnv.waitFor(() -> banner.getVisibility() == View.VISIBLE && offer() != null);
        offer().findViewById(R.id.activityCharge).performClick();
        // assertOpened takes the started intent off the queue, so the banner click below is
        // checked on its own start, not the offer's.
        assertOpened(main, ChargeActivity.class);
        banner.performClick();
        assertOpened(main, ChargeActivity.class);
    }

    @Test
    public void paidAccountGetsVipTitleWithDateAndNoOfferPopUp() throws Exception {
        String email = TestEnv.newEmail();
        TestEnv.server().createAccount(email, "secret123");
        // A validity time far ahead makes the account paid; both events run before the screen
        // opens, so it starts with that state.
        PaidAccounts.setValidTime(TestEnv.server(), email, "2099-01-01 00:00:00");
        assertEquals(0, new LoginCodeEvent(null).doInBackground(email).getCode());
        assertEquals(0, new LoginEvent(null).doInBackground(email, "secret123").getCode());

        AstarMainActivity main = Robolectric.buildActivity(AstarMainActivity.class).setup().get();
        // Title: a leading space, user_vip_msg, a colon, then the validity time exactly as the
        // server holds it.
        assertEquals(" " + main.getString(R.string.user_vip_msg) + ": 2099-01-01 00:00:00",
                main.getSupportActionBar().getTitle().toString());
        View banner = main.findViewById(R.id.activity_config_img);
        TestEnv.waitFor(() -> banner.getVisibility() == View.VISIBLE);
        // The banner still shows, but no dialog with the charge button has been shown.
        assertNull(offer());
    }

    @Test
    public void messagesShowAndOkAcknowledgesThem() throws Exception {
        AstarApiServer server = TestEnv.server();
        String email = TestEnv.signIn();
        // Visit 1: the notice was closed before, so only the welcome message of the new account shows.
        CacheObject.getInstance().putString("sysMessageIds", ",1,");
        ActivityController<AstarMainActivity> controller = Robolectric.buildActivity(AstarMainActivity.class).setup();
        TestEnv.waitFor(() -> showing(R.string.user_message, "Welcome") != null);
        clickOk(showing(R.string.user_message, "Welcome"));
        // The notice check and the acknowledgement both answer before the next visit.
        TestEnv.waitForWork();
        // lastForm gives the fields of the latest form posted to that path: the acknowledgement
        // must name the signed-in email and carry a lid.
        Map<String, String> seen = server.lastForm("/NewVPN/seeUserMess");
        assertEquals(email, seen.get("strlognid"));
        assertNotNull(seen.get("lid"));

        // Visit 2: id 11 closed before (",11," must not hide id 1); OK appends the notice id.
        CacheObject.getInstance().putString("sysMessageIds", ",11,");
        // Pause, stop, restart and resume on the same controller run the screen's message checks
        // again without building a new activity.
        controller.pause().stop().restart().resume();
        TestEnv.waitFor(() -> showing(R.string.sys_message, "running normally") != null);
        clickOk(showing(R.string.sys_message, "running normally"));
        // OK appends the id and a comma: ",11," plus "1," gives ",11,1,".
        assertEquals(",11,1,", CacheObject.getInstance().getString("sysMessageIds", ""));

        // Visit 3: the welcome message is read (the new one is the first unread) and the notice stays hidden.
        server.addUserMessage(email, "Third message");
        // Reset so the wait below passes only after this visit's notice check sets the id to 1
        // again.
        TempCacheObject.sysMessageId = -1;
        controller.pause().stop().restart().resume();
        TestEnv.waitFor(() -> showing(R.string.user_message, "Third message") != null
                && TempCacheObject.sysMessageId == 1);
        // Shown dialogs accumulate over the whole test, so a count of 1 proves the notice appeared
        // in visit 2 only.
        long notices = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof MessageDialog && title(d).equals(text(R.string.sys_message))).count();
        assertEquals(1, notices);
    }

    /**
     * First MessageDialog still showing whose title equals the given string and whose text
     * contains the fragment; null if none.
     */
    private static Dialog showing(int titleRes, String textPart) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof MessageDialog && d.isShowing() && title(d).equals(text(titleRes))
                    && ((TextView) d.findViewById(R.id.text_view)).getText().toString().contains(textPart)) {
                return d;
            }
        }
        return null;
    }

    /**
     * Any dialog shown so far that contains the activityCharge view, whether or not it is still
     * showing.
     */
    private static Dialog offer() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.activityCharge) != null) {
                return d;
            }
        }
        return null;
    }

    /**
     * Clicking OK must also dismiss the dialog.
     */
    private static void clickOk(Dialog dialog) {
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());
    }

    private static String title(Dialog d) {
        return ((TextView) d.findViewById(R.id.title_name)).getText().toString();
    }

    private static String text(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    /**
     * Compares only the class name of the next started activity, consuming that entry.
     */
    private static void assertOpened(Activity from, Class<?> screen) {
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }
}
