/*
 * Parcelable holder for five Alipay setting strings (appId, paymentType, itbPay, forexBiz and
 * appenv) so they can be carried in a Parcel between Android components. writeToParcel and the
 * protected Parcel constructor handle the fields in the same fixed order, and CREATOR ties the two
 * together for unparcelling.
 */
package cn.com.weldedor.charge;

import android.os.Parcel;
import android.os.Parcelable;

public class AliPayData implements Parcelable{
    private String appId;
    private String paymentType;
    private String itbPay;
    private String forexBiz;
    private String appenv;
    public AliPayData(){

    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getItbPay() {
        return itbPay;
    }

    public void setItbPay(String itbPay) {
        this.itbPay = itbPay;
    }

    public String getForexBiz() {
        return forexBiz;
    }

    public void setForexBiz(String forexBiz) {
        this.forexBiz = forexBiz;
    }

    public String getAppenv() {
        return appenv;
    }

    public void setAppenv(String appenv) {
        this.appenv = appenv;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing one order without
     * the other would shift values into the wrong fields.
     */
    protected AliPayData(Parcel in) {
        appId = in.readString();
        paymentType = in.readString();
        itbPay = in.readString();
        forexBiz = in.readString();
        appenv = in.readString();
    }

    /**
     * Android calls CREATOR to rebuild single instances and arrays when a Parcel holding this type
     * is read.
     */
    public static final Creator<AliPayData> CREATOR = new Creator<AliPayData>() {
        @Override
        public AliPayData createFromParcel(Parcel in) {
            return new AliPayData(in);
        }

        @Override
        public AliPayData[] newArray(int size) {
            return new AliPayData[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeString(paymentType);
        dest.writeString(itbPay);
        dest.writeString(forexBiz);
        dest.writeString(appenv);
    }
}
