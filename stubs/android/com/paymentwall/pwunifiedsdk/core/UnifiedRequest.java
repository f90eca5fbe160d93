// Stand-in for the Paymentwall SDK's payment request (com.paymentwall.pwunifiedsdk.core.UnifiedRequest),
// which is not served here (billing). It only holds the values the app sets; the stand-in
// PaymentSelectionActivity never pays.
package com.paymentwall.pwunifiedsdk.core;

import com.paymentwall.pwunifiedsdk.object.ExternalPs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class UnifiedRequest implements Serializable {
    private double amount;
    private String currency;
    private String itemName;
    private String itemId;
    private int signVersion;
    private int itemResID;
    private int timeout;
    private boolean testMode;
    private String pwProjectKey;
    private String pwSecretKey;
    private String userId;
    private boolean brick;
    private boolean mint;
    private boolean pwLocal;
    private final LinkedHashMap<String, String> pwLocalParams = new LinkedHashMap<>();
    private final ArrayList<ExternalPs> externalPsList = new ArrayList<>();

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setSignVersion(int signVersion) {
        this.signVersion = signVersion;
    }

    public void setItemResID(int itemResID) {
        this.itemResID = itemResID;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public void setPwProjectKey(String pwProjectKey) {
        this.pwProjectKey = pwProjectKey;
    }

    public void setPwSecretKey(String pwSecretKey) {
        this.pwSecretKey = pwSecretKey;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void addBrick() {
        brick = true;
    }

    public void addMint() {
        mint = true;
    }

    public void addPwLocal() {
        pwLocal = true;
    }

    public void addPwlocalParams(String key, String value) {
        pwLocalParams.put(key, value);
    }

    public void add(ExternalPs externalPs) {
        externalPsList.add(externalPs);
    }
}
