// Stand-in for the Paymentwall SDK's external payment system entry
// (com.paymentwall.pwunifiedsdk.object.ExternalPs), which is not served here (billing). It only holds
// what the app gives it.
package com.paymentwall.pwunifiedsdk.object;

import java.io.Serializable;

public class ExternalPs implements Serializable {
    private final String id;
    private final String displayName;
    private final int iconResId;
    private final Serializable params;

    public ExternalPs(String id, String displayName, int iconResId, Serializable params) {
        this.id = id;
        this.displayName = displayName;
        this.iconResId = iconResId;
        this.params = params;
    }
}
