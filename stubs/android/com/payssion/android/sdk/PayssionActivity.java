// Stand-in for the Payssion SDK's payment screen (com.payssion.android.sdk.PayssionActivity), which
// is not served here (billing). It takes no payment: when started it finishes at once with the
// SDK's error result 772 and a "description" extra saying so, so every payment stays unpaid.
package com.payssion.android.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayssionActivity extends Activity {
    public static final int RESULT_ERROR = 772;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra("description", "payment is not available in this build");
        setResult(RESULT_ERROR, data);
        finish();
    }
}
