// Stand-in for the Paymentwall Alipay adapter's parameters (com.paymentwall.alipayadapter.PsAlipay),
// which is not served here (billing). It only holds the values the app sets.
package com.paymentwall.alipayadapter;

import java.io.Serializable;

public class PsAlipay implements Serializable {
    private String appId;
    private String paymentType;
    private String itbPay;
    private String forexBiz;
    private String appenv;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setItbPay(String itbPay) {
        this.itbPay = itbPay;
    }

    public void setForexBiz(String forexBiz) {
        this.forexBiz = forexBiz;
    }

    public void setAppenv(String appenv) {
        this.appenv = appenv;
    }
}
