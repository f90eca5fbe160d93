/*
 * Robolectric tests for LineListActivity against the local server. One test signs in a normal
 * account; another signs in an account made paid by a future validTime set before login. Each
 * checks the order of the lines and which ones can be used. A third runs the test-all menu action
 * and checks that every row gets a measured time. loaded waits until the list has its adapter, and
 * names reads each row's LineData name.
 */
package cn.com.weldedor.line;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import astarstub.PaidAccounts;

import cn.com.weldedor.TestEnv;
import cn.com.weldedor.asyncevent.LoginCodeEvent;
import cn.com.weldedor.asyncevent.LoginEvent;
import cn.com.weldedor.line.view.LineData;
import cn.com.weldedor.param.CacheObject;

import com.alibaba.fastjson.JSONObject;

import io.github.alrerel.igniterast.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The line list from the server, member order, picking a line and "test all". */
@RunWith(RobolectricTestRunner.class)
public class LineListActivityTest {

    @Test
    public void normalUserGetsNormalLinesFirstAndPremiumOnesDisabled() throws Exception {
        TestEnv.signIn();
        LineListActivity activity = Robolectric.buildActivity(LineListActivity.class).setup().get();
        ListView list = loaded(activity);
        assertEquals(Arrays.asList("United States", "Japan", "Singapore", "Germany"), names(list));

        // Row 2 (Singapore) is a premium line for a normal user, so clicking it toasts no_member
        // and leaves the screen open.
        shadowOf(list).performItemClick(2);
        assertEquals(activity.getString(R.string.no_member), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Row 1 (Japan) can be picked. The screen finishes with RESULT_OK and the chosen LineData
        // as the currentLine extra, and caches the same line as JSON, here with id 2.
        shadowOf(list).performItemClick(1);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        LineData picked = shadowOf(activity).getResultIntent().getParcelableExtra("currentLine");
        assertEquals("Japan", picked.getName());
        String saved = CacheObject.getInstance().getString("currentLine", "");
        assertEquals(2, JSONObject.parseObject(saved).getIntValue("id"));
    }

    @Test
    public void memberGetsPremiumLinesFirstAndEnabled() throws Exception {
        String email = TestEnv.newEmail();
        TestEnv.server().createAccount(email, "secret123");
        // The account is made paid before the login events run, so the login already sees it as a
        // member.
        PaidAccounts.setValidTime(TestEnv.server(), email, "2099-01-01 00:00:00");
        assertEquals(0, new LoginCodeEvent(null).doInBackground(email).getCode());
        assertEquals(0, new LoginEvent(null).doInBackground(email, "secret123").getCode());

        ListView list = loaded(Robolectric.buildActivity(LineListActivity.class).setup().get());
        assertEquals(Arrays.asList("Singapore", "Germany", "United States", "Japan"), names(list));
        // Enable 1 on the first row shows the premium line is usable for a member.
        assertEquals(1, ((LineData) list.getAdapter().getItem(0)).getEnable());
    }

    @Test
    public void testAllMeasuresEveryLine() throws Exception {
        TestEnv.signIn();
        LineListActivity activity = Robolectric.buildActivity(LineListActivity.class).setup().get();
        ListView list = loaded(activity);

        // onOptionsItemSelected returns true when it handles the item, and a dialog shows while
        // the lines are measured.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_test_all_proxy_server)));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        String end = activity.getString(R.string.action_test_connection_mes);
        // The end toast marks the measuring as done, and the dialog must be closed by then.
        TestEnv.waitFor(() -> end.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Every line's check address is the stand-in server itself, so each one gets a real time.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            String time = ((LineData) list.getAdapter().getItem(i)).getTime();
            // Each time reads like 123ms; the time itself goes in the failure message.
            assertTrue(time, time.matches("\\d+ms"));
        }
    }

    private static ListView loaded(LineListActivity activity) throws InterruptedException {
        ListView list = activity.findViewById(R.id.list_view);
        // The wait is for the adapter, not the view, because the adapter is set only after the
        // line list arrives.
        TestEnv.waitFor(() -> list.getAdapter() != null);
        return list;
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((LineData) list.getAdapter().getItem(i)).getName());
        }
        return names;
    }
}
