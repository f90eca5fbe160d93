// Stand-in for the Paymentwall SDK's payment screen
// (com.paymentwall.pwunifiedsdk.core.PaymentSelectionActivity), which is not served here (billing).
// It takes no payment: when started it finishes at once with the SDK's failure result 3, so every
// payment stays unpaid.
package com.paymentwall.pwunifiedsdk.core;

import android.app.Activity;
import android.os.Bundle;

public class PaymentSelectionActivity extends Activity {
    public static final int RESULT_FAILED = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_FAILED);
        finish();
    }
}
