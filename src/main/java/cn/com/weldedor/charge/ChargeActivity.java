/*
 * Subscription purchase screen. It loads the user's payment channels and the product prices, shows
 * three price buttons, and hands the chosen order to the Payssion or Paymentwall checkout. The
 * work runs as a chain of async events that all report to asyncInitDataResultListener, which reads
 * each answer from CacheObject by key. The pay channel answer fills the icon and pmId lists and
 * starts the price request, and the price answer labels the buttons. A button opens a dialog of
 * payment methods, and picking one submits the order. The submit answer picks the checkout, and
 * onActivityResult then reads the result code according to the pmId cached in payData.
 */
package cn.com.weldedor.charge;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import cn.com.weldedor.asyncevent.InitDataResultListener;
import cn.com.weldedor.asyncevent.PayChannelEvent;
import cn.com.weldedor.asyncevent.PaySubmitEvent;
import cn.com.weldedor.asyncevent.ProductPriceEvent;
import cn.com.weldedor.base.BaseAppCompatActivity;
import cn.com.weldedor.dialog.LoadingDialog;
import cn.com.weldedor.param.AstarConstants;
import cn.com.weldedor.param.CacheObject;
import cn.com.weldedor.param.ResultStatusCurrent;
import cn.com.weldedor.utils.ActivityUtils;
import cn.com.weldedor.utils.AstarUtility;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.paymentwall.alipayadapter.PsAlipay;
import com.paymentwall.pwunifiedsdk.core.PaymentSelectionActivity;
import com.paymentwall.pwunifiedsdk.core.UnifiedRequest;
import com.paymentwall.pwunifiedsdk.object.ExternalPs;
import com.payssion.android.sdk.PayssionActivity;
import com.payssion.android.sdk.model.PayRequest;
import com.payssion.android.sdk.model.PayResponse;

import io.github.alrerel.igniterast.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ChargeActivity extends BaseAppCompatActivity implements InitDataResultListener {

    private AlertDialog alertDialog;
    private View view;
    private ListView listView;
    private List<String> data = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private Button btn_charge_1;
    private TextView btn_charge_2;
    private TextView btn_charge_3;
    private TextView charge_act_mess;
    private Dialog mLoadingDialog;

    /**
     * Parallel lists built in one loop from the cached payTypeList, so the same index names the
     * same pay type in both. They stay null until the pay channel answer arrives, and
     * showTypeDialog treats null as not ready.
     */
    private List<String> iconsList = null;
    private List<String> pmIdList = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen in ActivityUtils. onDestroy removes it again, so the two calls
        // must stay paired.
        ActivityUtils.addActivity(this);
        setContentView(R.layout.activity_charge);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // Showing only the custom view replaces the default title with line_title_layout,
            // whose display_title text is set below. The up arrow enabled here is handled in
            // onOptionsItemSelected.
            supportActionBar.setDisplayOptions(
                    ActionBar.DISPLAY_SHOW_CUSTOM);
            supportActionBar.setCustomView(R.layout.line_title_layout);
            View view = supportActionBar.getCustomView();
            TextView titleView = view.findViewById(R.id.display_title);
            titleView.setText(getString(R.string.charge_product_title));
            supportActionBar.setHomeButtonEnabled(true);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowCustomEnabled(true);
        }

        btn_charge_1 = findViewById(R.id.btn_charge_1);
        btn_charge_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buttons map to product entries out of order: btn_charge_1 uses entry 2,
                // btn_charge_2 entry 0 and btn_charge_3 entry 1. This matches the labels written
                // by setProductPriceText, so each button buys the price it displays.
                showTypeDialog(2);
            }
        });

        charge_act_mess = findViewById(R.id.charge_act_mess);


        btn_charge_2 = findViewById(R.id.btn_charge_2);
        btn_charge_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTypeDialog(0);
            }
        });

        btn_charge_3 = findViewById(R.id.btn_charge_3);
        btn_charge_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTypeDialog(1);
            }
        });

        // Starts the request chain. The price request is only sent once the pay channel answer
        // arrives.
        getPayChannel();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtils.removeActivity(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home and closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Called from the pay channel branch of asyncInitDataResultListener. Its answer comes back
     * through the same listener with type PRODUCT_PRICE.
     */
    public void getProductPrice(){
        ProductPriceEvent productPriceEvent = new ProductPriceEvent(ChargeActivity.this);
        productPriceEvent.setInitDataResultListener(this);
        productPriceEvent.execute();
    }

    /**
     * Reads the email from the cached userData JSON and sends it with the pay channel request. The
     * answer returns with type PAY_CHANNEL.
     */
    public void getPayChannel(){
        String userInfo = CacheObject.getInstance().getString("userData", "");
        JSONObject userObj = JSONObject.parseObject(userInfo);
        String email = userObj.getString("email");
        PayChannelEvent payChannelEvent = new PayChannelEvent(ChargeActivity.this);
        payChannelEvent.setInitDataResultListener(this);
        payChannelEvent.execute(email);
    }


    /**
     * Fills the three price buttons and the savings line from the cached productPrice JSON. If the
     * cache is blank, it only shows an error toast.
     */
    public void showProductPrice(){
        String productPriceJson = CacheObject.getInstance().getString("productPrice", "");
        if(StringUtils.isBlank(productPriceJson)){
            Toast.makeText(ChargeActivity.this, R.string.charge_product_error, Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject productObj = JSONObject.parseObject(productPriceJson);
        // The list is expected to hold at least three entries, because indexes 0, 1 and 2 are read
        // below.
        JSONArray productList = productObj.getJSONArray("productPriceList");

        setProductPriceText(productList, 0);
        setProductPriceText(productList, 1);
        setProductPriceText(productList, 2);
        String aveMonthMoney = productObj.getString("aveMonthMoney");
        String per = productObj.getString("per");

        // Example: aveMonthMoney "5" and per "20" produce charge_youhui_1 + "5" + charge_youhui_2
        // + " 20%".
        String message = getString(R.string.charge_youhui_1)+aveMonthMoney+getString(R.string.charge_youhui_2)+ " "+per+"%";
        charge_act_mess.setText(message);
    }

    /**
     * Builds a label such as "$9.99/Month" from the entry's price plus its name for the "en"
     * locale, or its cnName otherwise. The label goes to the button that showTypeDialog ties to
     * the same index.
     */
    private void setProductPriceText(JSONArray productList, int index){
        String language = AstarUtility.getParamLocal(ChargeActivity.this);
        JSONObject productObj = productList.getJSONObject(index);
        String cnName = productObj.getString("cnName");
        String month = "en".equals(language) ? productObj.getString("name"):cnName;
        String price = "$"+productObj.getString("price")+"/"+month;
        if(index == 0){
            btn_charge_2.setText(price);
        }else if(index == 1){
            btn_charge_3.setText(price);
        }else if(index == 2){
            btn_charge_1.setText(price);
        }
    }

    @Override
    public void asyncInitDataResultListener(ResultStatusCurrent resultStatusCurrent) {
        if(resultStatusCurrent.getCode() != 0){
            Toast.makeText(ChargeActivity.this, resultStatusCurrent.getMsg(), Toast.LENGTH_SHORT).show();
            dismissLoading();
            return ;
        }
        if(resultStatusCurrent.getType() == AstarConstants.PRODUCT_PRICE){
            showProductPrice();
        }else if(resultStatusCurrent.getType() == AstarConstants.PAY_CHANNEL){
            // Chains the price request, then rebuilds both lists from the cached payTypeList.
            // Entry i of iconsList and entry i of pmIdList always describe the same pay type.
            getProductPrice();
            iconsList = new ArrayList<>();
            pmIdList = new ArrayList<>();

            String payTypeListJson = CacheObject.getInstance().getString("payTypeList", "");
            JSONArray payTypeList = JSONObject.parseArray(payTypeListJson);
            for(int i=0; i < payTypeList.size(); i++){
                JSONObject pay = payTypeList.getJSONObject(i);
                String pic = pay.getString("pic");
                String pmId = pay.getString("pmId");
                iconsList.add(pic);
                pmIdList.add(pmId);
            }
        }else if(resultStatusCurrent.getType() == AstarConstants.PAY_SUBMIT){
            // The submit answer is read from the cached payData. Its pmId also decides later how
            // onActivityResult interprets the result code.
            String payDataJson = CacheObject.getInstance().getString("payData", "");
            if(StringUtils.isBlank(payDataJson))
                return ;
            JSONObject ret = JSONObject.parseObject(payDataJson);
            String pmId = ret.getString("pmId");
            // "pmw" and "fst" go through Paymentwall, every other channel through Payssion
            if(!pmId.equals("pmw") && !pmId.equals("fst")){
                gotoCharge(ret);
            }else {
                gotoPaymentwallCharge(ret);
            }
        }
    }


    /**
     * index selects the product entry, 0 to 2. The dialog lists every pay type icon with that
     * product's price, and tapping a row submits the order with the pmId at the same position.
     */
    private void showTypeDialog (int index){
        String productPriceJson = CacheObject.getInstance().getString("productPrice", "");
        // The pay types come from this screen's own pay channel answer; prices may be cached earlier.
        if(StringUtils.isBlank(productPriceJson) || iconsList == null){
            Toast.makeText(ChargeActivity.this, R.string.charge_product_error, Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject productObj = JSONObject.parseObject(productPriceJson);
        JSONArray productList = productObj.getJSONArray("productPriceList");


        final JSONObject monthObj = productList.getJSONObject(index);
        String price = monthObj.getString("price");


        view = getLayoutInflater().inflate(R.layout.activity_charge_type, null);


        // The positive button's listener is empty, so the button only closes the dialog, since
        // AlertDialog dismisses itself after a button click.
        alertDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.charge_type)
                .setIcon(R.mipmap.ic_launcher)
                .setView(view)
                .setPositiveButton(R.string.charge_type_return, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create();


        listView = view.findViewById(R.id.lv);

        // The adapter shows one row per icon. Because iconsList and pmIdList are filled in the
        // same loop, a row position maps straight to pmIdList.
        ChargeBaseAdapter chargeBaseAdapter = new ChargeBaseAdapter(this, iconsList, price);
        listView.setAdapter(chargeBaseAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position,
                                    long id) {
                // The loading dialog stays up until the submit answer launches a checkout or comes
                // back with a non-zero code.
                showLoading();
                String productPriceId = monthObj.getString("productPriceId");
                String pmId = pmIdList.get(position);
                String userInfo = CacheObject.getInstance().getString("userData", "");
                JSONObject userObj = JSONObject.parseObject(userInfo);
                String email = userObj.getString("email");
                paySubmit(email, productPriceId, pmId);

            }
        });

        alertDialog.show();

        // The width is set on the window after show(). 800 is in pixels, and the height follows
        // the content.
        alertDialog.getWindow().setLayout(800, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    private void paySubmit(String email, String productPriceId, String pmId){
        PaySubmitEvent paySubmitEvent = new PaySubmitEvent(ChargeActivity.this);
        paySubmitEvent.setInitDataResultListener(this);
        paySubmitEvent.execute(email, productPriceId, pmId);
    }


    /**
     * Creates the loading dialog once and reuses it. Back presses and outside taps cannot cancel
     * it, so only dismissLoading closes it.
     */
    private void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mContext);
            mLoadingDialog.setCancelable(false);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingDialog.show();
    }

    private void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing())
            mLoadingDialog.dismiss();
    }



    /**
     * Starts the Payssion checkout for the submitted order. The order number, amount, currency and
     * pmId come from the submit answer, and the email comes from the cached userData.
     */
    private void gotoCharge(JSONObject ret){


        String userInfo = CacheObject.getInstance().getString("userData", "");
        JSONObject userObj = JSONObject.parseObject(userInfo);
        String email = userObj.getString("email");

        String pmId = ret.getString("pmId");
        String orderSn = ret.getString("strSN");
        String amountStr = ret.getString("amount");
        // BigDecimal parses the server's amount string, so a non-numeric amount throws
        // NumberFormatException before any checkout starts. The SDK then receives the value as a
        // double.
        BigDecimal amount = new BigDecimal(amountStr);
        String currency = ret.getString("currency");

        Intent intent = new Intent(ChargeActivity.this, PayssionActivity.class);
        PayRequest request = new PayRequest()
                .setLiveMode(true)
                .setAPIKey("YOUR_PAYSSION_API_KEY")
                .setAmount(amount.doubleValue())
                .setCurrency(currency)
                .setPMId(pmId)
                .setDescription("")
                .setOrderId(orderSn)
                .setPayerEmail(email);
        intent.putExtra("request", request);
        // Request code 0 is not checked in onActivityResult, which branches on the cached pmId
        // instead.
        startActivityForResult(intent, 0);
        dismissLoading();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String payDataJson = CacheObject.getInstance().getString("payData", "");
        if(StringUtils.isBlank(payDataJson))
            return ;
        JSONObject payObj = JSONObject.parseObject(payDataJson);
        String pmId = payObj.getString("pmId");
        if(!pmId.equals("pmw") && !pmId.equals("fst")){
            // Payssion result codes: 770 = success, 772 = error
            switch (resultCode){

                // Codes other than the two handled here fall through without a message.
                case 772: {
                    if (data != null) {
                        Toast.makeText(ChargeActivity.this, "RESULT_ERROR " + data.getStringExtra("description"), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case 770: {
                    if (data != null) {
                        // The Payssion response arrives as a Serializable extra under "data". A
                        // missing intent or a null response is skipped.
                        PayResponse response = (PayResponse) data.getSerializableExtra("data");
                        if (response != null) {

                            String transactionId = response.getTransactionId();
                            String orderId = response.getOrderId();

                        }
                    }
                    break;
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        } else {
                // Paymentwall result codes: 1 = success, 2 = error, 3 = failure, 5 = canceled
                switch (resultCode){
                    case 2:{
                        Toast.makeText(this, R.string.charge_error, Toast.LENGTH_SHORT).show();
                        break;
                    }
                    case 1:{
                        Toast.makeText(this, R.string.charge_success, Toast.LENGTH_SHORT).show();
                        break;
                    }
                    case 3:{
                        Toast.makeText(this, R.string.charge_fail, Toast.LENGTH_SHORT).show();
                        break;
                    }
                    case 5:{
                        Toast.makeText(this, R.string.charge_cancel, Toast.LENGTH_SHORT).show();
                        break;
                    }

                }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Builds a Paymentwall UnifiedRequest for the submitted order. The amount comes from the
     * answer, the currency is fixed to USD, the item name is chosen by locale and the item id is
     * the order number.
     */
    private void gotoPaymentwallCharge(JSONObject ret){
        String userInfo = CacheObject.getInstance().getString("userData", "");
        JSONObject userObj = JSONObject.parseObject(userInfo);
        String email = userObj.getString("email");


        String cnTitle = ret.getString("cnTitle");
        String title = "en".equals(AstarUtility.getParamLocal(ChargeActivity.this)) ? ret.getString("title"):cnTitle;
        String orderSn = ret.getString("strSN");
        String amountStr = ret.getString("amount");
        BigDecimal amount = new BigDecimal(amountStr);
        String pmId = ret.getString("pmId");

        UnifiedRequest request = new UnifiedRequest();
        request.setAmount(amount.doubleValue());
        request.setCurrency("USD");
        request.setItemName(title);
        request.setItemId(orderSn);
        request.setSignVersion(3);
        request.setItemResID(R.drawable.link_logo2);

        request.setTimeout(30000);
        request.setTestMode(false);

        // Brick and Mint are added for both channels. The pmId branch below then adds either the
        // PW local widget or Alipay as an external payment system, each with its own project keys
        // and user id format.
        request.addBrick();
        request.addMint();

        if(pmId.equals("pmw")){
            request.setPwProjectKey("YOUR_PAYMENTWALL_PROJECT_KEY");
            request.setPwSecretKey("YOUR_PAYMENTWALL_SECRET_KEY");
            request.setUserId(email);


            request.addPwLocal();
            request.addPwlocalParams("email", "fixed");
            request.addPwlocalParams("widget", "pw");
            request.addPwlocalParams("evaluation", "1");

        }else if(pmId.equals("fst")){
            request.setPwProjectKey("YOUR_ALIPAY_PROJECT_KEY");
            request.setPwSecretKey("YOUR_ALIPAY_SECRET_KEY");
            request.setUserId("astar_"+email);

            // PsAlipay carries the Alipay settings that the ExternalPs entry, registered under the
            // id "alipay", passes to the checkout.
            PsAlipay alipay = new PsAlipay();
            alipay.setAppId("external");
            alipay.setPaymentType("1");
            alipay.setItbPay("30m");
            alipay.setForexBiz("FP");
            alipay.setAppenv("system=android^version=3.0.1.2");

            request.add(new ExternalPs(
                    "alipay",
                    "Alipay",
                    R.drawable.ic_alipay_2x,
                    alipay));
        }

        Intent checkoutIntent = new Intent(getApplicationContext(), PaymentSelectionActivity.class);
        checkoutIntent.putExtra("request_message", request);
        // Loading is dismissed once the checkout is launched, because the outcome only arrives
        // later in onActivityResult.
        startActivityForResult(checkoutIntent,9477);
        dismissLoading();
    }

}
