// Stand-in for the Payssion SDK's payment request (com.payssion.android.sdk.model.PayRequest), which
// is not served here (billing). It only holds the values the app sets; the stand-in
// PayssionActivity never pays.
package com.payssion.android.sdk.model;

import java.io.Serializable;

public class PayRequest implements Serializable {
    private boolean liveMode;
    private String apiKey;
    private double amount;
    private String currency;
    private String pmId;
    private String description;
    private String orderId;
    private String payerEmail;

    public PayRequest setLiveMode(boolean liveMode) {
        this.liveMode = liveMode;
        return this;
    }

    public PayRequest setAPIKey(String apiKey) {
        this.apiKey = apiKey;
        return this;
    }

    public PayRequest setAmount(double amount) {
        this.amount = amount;
        return this;
    }

    public PayRequest setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public PayRequest setPMId(String pmId) {
        this.pmId = pmId;
        return this;
    }

    public PayRequest setDescription(String description) {
        this.description = description;
        return this;
    }

    public PayRequest setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public PayRequest setPayerEmail(String payerEmail) {
        this.payerEmail = payerEmail;
        return this;
    }
}
