// Stand-in for the Payssion SDK's payment answer (com.payssion.android.sdk.model.PayResponse), which
// is not served here (billing). The stand-in PayssionActivity never answers paid, so nothing makes
// one; it exists for the app's result handling to compile.
package com.payssion.android.sdk.model;

import java.io.Serializable;

public class PayResponse implements Serializable {
    private String transactionId;
    private String orderId;

    public String getTransactionId() {
        return transactionId;
    }

    public String getOrderId() {
        return orderId;
    }
}
