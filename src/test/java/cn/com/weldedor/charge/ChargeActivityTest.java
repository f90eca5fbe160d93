/*
 * Robolectric test that drives ChargeActivity against the local AstarApiServer. It waits for the
 * prices to load, then orders two plans through the pay-type dialog and runs the payment activity
 * each order starts. order clicks a plan, checks the dialog, picks a pay type and returns the
 * started intent. pay builds the payment activity from that intent and hands its result code and
 * intent back through receiveResult, keeping the intent in answer for later checks. A last visit,
 * with the API on a closed port, checks the message shown when pay channels cannot load.
 */
package cn.com.weldedor.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import astarstub.AstarApiServer;
import cn.com.weldedor.TestEnv;

import com.paymentwall.pwunifiedsdk.core.PaymentSelectionActivity;
import com.payssion.android.sdk.PayssionActivity;

import io.github.alrerel.igniterast.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The charge screen: channels and prices, an order per pay type, the payment screen and its result. */
@RunWith(RobolectricTestRunner.class)
public class ChargeActivityTest {
    /**
     * Set by each buildActivity call; text, order and pay all act on the latest instance.
     */
    private ChargeActivity activity;
    /**
     * Result intent of the last pay call, read afterwards to build the expected toast.
     */
    private Intent answer;

    @Test
    public void orderGoesToThePaymentScreenAndItsResultIsShown() throws Exception {
        String email = TestEnv.signIn();
        AstarApiServer server = TestEnv.server();
        activity = Robolectric.buildActivity(ChargeActivity.class).setup().get();
        // Buttons show a $ price only after the price request returns, so this waits before any
        // label is read.
        TestEnv.waitFor(() -> text(R.id.btn_charge_2).getText().toString().startsWith("$"));
        assertEquals("$9.99/month", text(R.id.btn_charge_2).getText().toString());
        assertEquals("$24.99/quarter", text(R.id.btn_charge_3).getText().toString());
        assertEquals("$69.99/year", text(R.id.btn_charge_1).getText().toString());
        assertTrue(text(R.id.charge_act_mess).getText().toString().contains("5.83"));
        assertTrue(text(R.id.charge_act_mess).getText().toString().endsWith(" 42%"));

        // Monthly plan through Paymentwall ("pmw", first in the pay type dialog).
        Intent request = order(R.id.btn_charge_2, 0, "9.99");
        // lastForm returns the last form posted to that path, so these checks see this order's
        // fields.
        Map<String, String> sent = server.lastForm("/user/othercharge");
        assertEquals(email, sent.get("strlognid"));
        assertEquals("1", sent.get("productPriceId"));
        assertEquals("pmw", sent.get("pmId"));
        assertEquals(PaymentSelectionActivity.class.getName(), request.getComponent().getClassName());
        // The test expects result code 3 from PaymentSelectionActivity for this order, followed by
        // the charge_fail toast.
        assertEquals(3, pay(PaymentSelectionActivity.class, request));
        assertEquals(activity.getString(R.string.charge_fail), ShadowToast.getTextOfLatestToast());

        // Quarterly plan through Payssion (any other channel, here "alipay_cn").
        request = order(R.id.btn_charge_3, 2, "24.99");
        assertEquals("2", server.lastForm("/user/othercharge").get("productPriceId"));
        assertEquals("alipay_cn", server.lastForm("/user/othercharge").get("pmId"));
        assertEquals(PayssionActivity.class.getName(), request.getComponent().getClassName());
        // Here the expected code is 772, and the toast text is built from the description extra of
        // the returned intent.
        assertEquals(772, pay(PayssionActivity.class, request));
        assertEquals("RESULT_ERROR " + answer.getStringExtra("description"), ShadowToast.getTextOfLatestToast());

        // Prices cached from this visit, but the next visit can't reach the API for its pay channels.
        TestEnv.pointApiAtClosedPort();
        activity = Robolectric.buildActivity(ChargeActivity.class).setup().get();
        // waitForWork waits until the app's work threads are idle and then runs what they posted,
        // so the failed channel load has settled before the click.
        TestEnv.waitForWork();
        assertTrue(text(R.id.btn_charge_2).performClick());
        assertEquals(activity.getString(R.string.charge_product_error), ShadowToast.getTextOfLatestToast());
    }

    private TextView text(int id) {
        return activity.findViewById(id);
    }

    /** Clicks a plan, checks the pay type dialog and picks a pay type; returns the payment screen's intent. */
    private Intent order(int plan, int payType, String price) throws Exception {
        assertTrue(text(plan).performClick());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView types = dialog.findViewById(R.id.lv);
        // Each plan's dialog lists three pay types, and row payType must show the plan's price.
        assertEquals(3, types.getAdapter().getCount());
        TextView shown = types.getAdapter().getView(payType, null, types).findViewById(R.id.type_price);
        assertEquals(price, shown.getText().toString());
        // The click goes through the list's item listener, which places the order; the started
        // payment screen is then awaited on the looper.
        types.performItemClick(null, payType, 0);
        ShadowActivity shadow = shadowOf(activity);
        TestEnv.waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        // getNextStartedActivityForResult removes the entry it returns, so the next order call
        // waits for a new one.
        return shadow.getNextStartedActivityForResult().intent;
    }

    /** Runs the payment stand-in with the intent and hands its answer back to the charge screen. */
    private int pay(Class<? extends Activity> screen, Intent request) {
        // setup runs the payment activity through create, start and resume, so a result it sets
        // during those can be read at once.
        Activity standIn = Robolectric.buildActivity(screen, request).setup().get();
        int code = shadowOf(standIn).getResultCode();
        answer = shadowOf(standIn).getResultIntent();
        // receiveResult delivers onActivityResult to the charge screen for this request, as the
        // platform would.
        shadowOf(activity).receiveResult(request, code, answer);
        return code;
    }
}
