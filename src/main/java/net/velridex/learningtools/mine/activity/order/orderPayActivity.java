/*
 * Runs the order-payment screen. It reads the order number, total price, payment methods,
 * agreements, order items and discount-card amount from the launching Intent, and lists the
 * methods in a single-choice RecyclerView. On commit, which needs the agreement box ticked, it
 * maps the selected method's display name to a WeChat, Alipay or balance flow. The WeChat and
 * Alipay flows fetch signed pay parameters over Retrofit and pass them to the vendor SDK, while
 * the balance flow pays on the server. Each successful flow ends in getOrderState, and the WeChat
 * result arrives later as an EventBus event.
 */
package net.velridex.learningtools.mine.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velridex.learningtools.MainActivity;
import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.mine.orderprotocol.orderProtocol;
import net.velridex.learningtools.mine.vo.DQpayResult;
import net.velridex.learningtools.mine.vo.PayInfoWechatResult2;
import net.velridex.learningtools.mine.vo.PayInfoZFBResult2;
import net.velridex.learningtools.mine.vo.PayResult;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.mine.vo.SureOrderResult;
import net.velridex.learningtools.popup.mine.SurePopup;
import net.velridex.learningtools.util.Loading_View;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.StringEvent;
import net.velridex.learningtools.util.ToastUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 订单支付
 */
public class orderPayActivity extends BaseActivity {

    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.ckWeChat) public
    CheckBox ckWeChat;
    @BindView(R.id.ckZFB) public
    CheckBox ckZFB;
    @BindView(R.id.ckDQ) public
    CheckBox ckDQ;
    @BindView(R.id.ckD)
    CheckBox ckD;
    @BindView(R.id.tvDiscountCardAmount)
    TextView tvDiscountCardAmount;
    @BindView(R.id.ckIsLook)
    CheckBox ckIsLook;
    @BindView(R.id.tvCoupon)
    TextView tvCoupon;
    @BindView(R.id.tvCouponPrice)
    TextView tvCouponPrice;
    @BindView(R.id.rvPayMethod)
    RecyclerView rvPayMethod;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.layoutxiYI)
    LinearLayout layoutxiYI;
    @BindView(R.id.layoutZFB)
    LinearLayout layoutZFB;
    @BindView(R.id.layoutWechat)
    LinearLayout layoutWechat;
    /**
     * Total price string from the Intent; it is shown as-is and parsed into a BigDecimal by ckd,
     * so it has to be a plain decimal number string.
     */
    private String PriceAll;
    private int DQPayId = 5;
    private int WeChatPayId = 4;
    private int ZFBPayId = 3;
    @BindView(R.id.tvPayOpId)
    public TextView tvPayOpId;
    @BindView(R.id.tvPayOrderPrice)
    public TextView tvPayOrderPrice;
    /**
     * Progress overlay that WechatPay and ZFBPay show before their request and dismiss in their
     * response or failure branches.
     */
    Loading_View loading_view;
    /**
     * Order number from the Intent, sent with every pay request and with the order-state query.
     */
    private String PoNo;
    /**
     * Payment methods from the Intent; each bean's selected flag records the choice, and the
     * adapter, the click listener and commitPay all read this same list.
     */
    private List<SureOrderResult.DataBean.PaymentMethodBean> paymentMethods;
    private List<SureOrderResult.DataBean.AgreementBean> agreementBeans;
    /**
     * Replaced in onCreate by the Intent extra, so it can be null; initView only reads the first
     * element.
     */
    private List<SureOrderResult.DataBean.PoBean> poBeans = new ArrayList<>();
    /**
     * Discount-card balance; it is shown in tvDiscountCardAmount and subtracted from the total by
     * ckd.
     */
    private double discountCardAmount;
    private SurePopup surePopup;
    private IWXAPI iwxapi;
    /**
     * Source id of the last clicked method; commitPay reads the id from the selected bean instead.
     */
    private int paymentSourceID;
    /**
     * Index of the selected method, found by commitPay; it keeps its previous value (0 at first)
     * when no bean is flagged.
     */
    int Checkposition;
    /**
     * Discount-card amount already applied to this order; a positive value hides the discount
     * checkbox.
     */
    private double UseDiscountCardAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        tvTitle.setText("订单支付");
        PoNo = getIntent().getStringExtra("PoNo");
        PriceAll = getIntent().getStringExtra("PriceAll");
        // Registers WechatBuy for StringEvent posts; onDestroy must unregister, or the bus keeps a
        // reference to the finished activity.
        EventBus.getDefault().register(this);
         // getParcelableArrayListExtra returns null when the extra is absent, which is why
         // paymentMethods and poBeans are null-checked later.
         paymentMethods= getIntent().getParcelableArrayListExtra("paymentMethods");
         agreementBeans= getIntent().getParcelableArrayListExtra("agreementBeans");
         poBeans = getIntent().getParcelableArrayListExtra("PoBean");
         // Both amounts fall back to 0.0 when the extra is missing.
         discountCardAmount = getIntent().getDoubleExtra("discountCardAmount",0.0);
        UseDiscountCardAmount=getIntent().getDoubleExtra("UseDiscountCardAmount",0.0);
        tvDiscountCardAmount.setText("¥"+discountCardAmount);
        rvPayMethod =(RecyclerView)findViewById(R.id.rvPayMethod);
        rvPayMethod.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        if (paymentMethods!=null){
            // Preselects the first method, so commitPay finds a selection even if the user never
            // taps a row.
            paymentMethods.get(0).setSelected(true);
            final orderMethodAdapter methodAdapter=new orderMethodAdapter(paymentMethods,this);
            rvPayMethod.setAdapter(methodAdapter);
            // Single choice: every flag is cleared, then the tapped row is set. The whole list is
            // redrawn because the previously selected row's position isn't tracked.
            methodAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    for(int i=0;i<paymentMethods.size();i++){
                        paymentMethods.get(i).setSelected(false);
                    }
                    //点击第几个item给第几个item.setcheck(true)
                    paymentMethods.get(position).setSelected(true);
                    //全部更新一下
                    methodAdapter.notifyDataSetChanged();

                    paymentSourceID = paymentMethods.get(position).getPaymentSourceID();
                }
            });
        }
        // When a discount has already been used, the checkbox is hidden, so ckd cannot run and the
        // pay requests send it unchecked.
        if (UseDiscountCardAmount > 0.0){
            ckD.setVisibility(View.GONE);
        }
        tvPrice.setText(PriceAll);
        //加载动画
        loading_view=new Loading_View(this);
        initView();

        if (paymentMethods!=null&&paymentMethods.size()>0){
            for(int i=0;i<paymentMethods.size();i++){
                if (paymentMethods.get(i).equals("Alipay")) {
                    ZFBPayId = paymentMethods.get(i).getPaymentMethodClassifyID();
                }else if (paymentMethods.get(i).equals("WeChat")){
                    WeChatPayId=paymentMethods.get(i).getPaymentMethodClassifyID();
                }
            }
        }
        // The three checkboxes act as a radio group. Checking one unchecks the other two, and
        // their listeners then receive false and do nothing, so there is no loop. Unchecking
        // leaves all three off.
        ckWeChat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    ckZFB.setChecked(false);
                    ckDQ.setChecked(false);
                }
            }
        });

        ckZFB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    ckWeChat.setChecked(false);
                    ckDQ.setChecked(false);
                }
            }
        });
        ckDQ.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    ckZFB.setChecked(false);
                    ckWeChat.setChecked(false);
                }
            }
        });


    }

    /**
     * Fills the order number and the first item's final amount; with a null or empty poBeans the
     * price view keeps its layout text.
     */
    private void initView() {
        //订单编号
        tvPayOpId.setText(PoNo+"");
        //订单金额
            if (poBeans!=null&&poBeans.size()>0){
                tvPayOrderPrice.setText("¥"+poBeans.get(0).getFinalAmount());
            }


    }

    /**
     * Builds a new Retrofit client per call and sends the session key as a query parameter and an
     * empty JSON object as the body. On code 0 with content, it registers the returned app id and
     * sends a PayReq built from the server-signed fields. The outcome comes back through
     * WechatBuy, not through this callback.
     */
    private void WechatPay(int paymentSourceId) {
        loading_view.show();
        orderProtocol protocol=new Retrofit.Builder().baseUrl("https://androidtemp.lekaowang.cn")
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(orderProtocol.class);

        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());

        JSONObject jsonob = new JSONObject();
        String json = jsonob.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        // The discount checkbox state is sent with the order number and source id, so the server
        // sees whether the card was chosen; the price shown by ckd is display only.
        boolean checked = ckD.isChecked();

        Call<PayInfoWechatResult2> payCall = protocol.getWechatPayInfo(queryMap, PoNo, paymentSourceId, checked, body);
        payCall.enqueue(new Callback<PayInfoWechatResult2>() {
            @Override
            public void onResponse(Call<PayInfoWechatResult2> call, Response<PayInfoWechatResult2> response) {
                //接收来自后台的传值
                if (response.body()!=null) {
                    PayInfoWechatResult2 payInfoWechatResult = response.body();
                    if (payInfoWechatResult.getCode()==0){
                        if (payInfoWechatResult.getData()!=null){
                            if (payInfoWechatResult.getData().getContent()!=null){
                                String appId= payInfoWechatResult.getData().getContent().getWeChat().getApp().getAppid();
                                // The API object is created and registered with the app id from
                                // this response before sendReq, so the request is tied to that id.
                                iwxapi = WXAPIFactory.createWXAPI(orderPayActivity.this, appId);
                                iwxapi.registerApp(appId);
                                PayReq req = new PayReq();
                                req.appId=appId;
                                req.nonceStr=payInfoWechatResult.getData().getContent().getWeChat().getApp().getNoncestr();
                                // Fixed package value the WeChat SDK expects for app payments;
                                // every other PayReq field comes from the server reply.
                                req.packageValue="Sign=WXPay";
                                req.partnerId=payInfoWechatResult.getData().getContent().getWeChat().getApp().getPartnerid();
                                req.prepayId=payInfoWechatResult.getData().getContent().getWeChat().getApp().getPrepayid();
                                req.sign=payInfoWechatResult.getData().getContent().getWeChat().getApp().getSign();
                                req.timeStamp=payInfoWechatResult.getData().getContent().getWeChat().getApp().getTimestamp();
                                iwxapi.sendReq(req);
                                loading_view.dismiss();
                            }else {
                                loading_view.dismiss();
                                ToastUtil.showShort(orderPayActivity.this.getApplicationContext(),"支付遇到问题，请稍后重试！");
                            }
                        }else {
                            loading_view.dismiss();
                            ToastUtil.showShort(orderPayActivity.this.getApplicationContext(),"支付遇到问题，请稍后重试！");
                        }
                    }else {
                        loading_view.dismiss();
                        ToastUtil.showShort(orderPayActivity.this.getApplicationContext(),payInfoWechatResult.getMsg());
                    }

                }else {
                    loading_view.dismiss();
                    ToastUtil.showShort(orderPayActivity.this.getApplicationContext(),"支付遇到问题，请稍后重试！");
                }

            }

            @Override
            public void onFailure(Call<PayInfoWechatResult2> call, Throwable throwable) {
                loading_view.dismiss();
                ToastUtil.showShort(orderPayActivity.this.getApplicationContext(),"支付遇到问题，请稍后重试！");
                Log.e("throwable",throwable.getLocalizedMessage());
            }
        });

    }

    /**
     * Balance payment needs no vendor SDK: a code 0 reply goes straight to getOrderState, a
     * non-zero code or a failure shows a toast, and a null body shows nothing.
     */
    private void getDQPay(int paymentMethodClassifyId) {
        orderProtocol protocol=new Retrofit.Builder().baseUrl("https://androidtemp.lekaowang.cn")
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(orderProtocol.class);
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        JSONObject jsonob = new JSONObject();
        String json = jsonob.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The classify id and discount flag go in the call; commitPay always passes 21 here.
        Call<DQpayResult> payCall = protocol.getDQPay(queryMap, PoNo, paymentMethodClassifyId,ckD.isChecked(), body);
        Log.e("ddddfef",PoNo+"/"+paymentMethodClassifyId+"/"+false);
        payCall.enqueue(new Callback<DQpayResult>() {
            @Override
            public void onResponse(Call<DQpayResult> call, Response<DQpayResult> response) {
                if (response.body()!=null){
                    DQpayResult dQpayResult = response.body();
                    if (dQpayResult.getCode()==0){
                        //支付成功后跳转
                        getOrderState();
                    }else {
                        toastOnUiThread(dQpayResult.getMsg());
                    }
                }

            }

            @Override
            public void onFailure(Call<DQpayResult> call, Throwable throwable) {
                Log.e("fsdsmessagethrowable",String.valueOf(throwable.getMessage()));
                toastOnUiThread(throwable.getMessage());
            }
        });
    }


    /**
     * Only checks that a body was parsed, not its contents. Any non-null reply sends the user to
     * MainActivity, and finish() removes this screen so Back cannot return to the paid order.
     */
    private void getOrderState() {
        orderProtocol protocol=new Retrofit.Builder().baseUrl("https://androidtemp.lekaowang.cn")
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(orderProtocol.class);
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Call<SuccessResponseResult> stateCall = protocol.getOrderState(queryMap, PoNo);
        stateCall.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body()!=null){
                    Intent intent = new Intent(orderPayActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }else {
                    ToastUtil.showShort(orderPayActivity.this.getApplicationContext(),"支付状态查询失败，请稍后重试！");
                }
            }
            @Override public void onFailure(Call<SuccessResponseResult> call, Throwable throwable) {
                ToastUtil.showShort(orderPayActivity.this.getApplicationContext(),"支付状态查询失败，请稍后重试！");
            }
        });
    }

    /**
     * Same request shape as WechatPay with the Alipay result type. On code 0 the overlay is
     * dismissed before the SDK opens its own UI.
     */
    private void ZFBPay(int paymentSourceId) {
        loading_view.show();
        orderProtocol zfbProtocol=new Retrofit.Builder().baseUrl("https://androidtemp.lekaowang.cn")
                                                        .addConverterFactory(GsonConverterFactory.create())
                                                        .build().create(orderProtocol.class);

        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());

        JSONObject jsonob = new JSONObject();
        String json = jsonob.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        boolean checked = ckD.isChecked();

        Call<PayInfoZFBResult2> payCall = zfbProtocol.getZFBPayInfo(queryMap, PoNo, paymentSourceId, checked, body);
        payCall.enqueue(new Callback<PayInfoZFBResult2>() {
            @Override
            public void onResponse(Call<PayInfoZFBResult2> call, Response<PayInfoZFBResult2> response) {
                    //接收来自后台的传值
                if (response.body()!=null){
                    PayInfoZFBResult2 payInfoZFBResult = response.body();
                    if (payInfoZFBResult.getCode()==0){
                        loading_view.dismiss();
                        if (payInfoZFBResult.getData()!=null){
                            if (payInfoZFBResult.getData().getContent()!=null){
                                // Signed order string from the server, passed unchanged to
                                // PayTask.payV2.
                                final String orderInfo = payInfoZFBResult.getData().getContent().getAlipay().getApp();
                                // payV2 blocks until the user finishes in the Alipay UI, so it
                                // runs on a new thread and posts the result map to mHandler for
                                // main-thread handling.
                                Runnable payRunnable = new Runnable() {
                                    @Override public void run() {
                                        PayTask alipay = new PayTask(orderPayActivity.this);
                                        Map<String, String> result = alipay.payV2(orderInfo, true);
                                        Message msg = new Message();
                                        // what = 0 is the only case mHandler handles.
                                        msg.what = 0;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };

                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            }else {
                                ToastUtil.showShort(orderPayActivity.this.getApplicationContext(),"支付遇到问题，请稍后重试！");
                            }
                        }else {
                            ToastUtil.showShort(orderPayActivity.this.getApplicationContext(),"支付遇到问题，请稍后重试！");
                        }
                    }else {
                        loading_view.dismiss();
                        ToastUtil.showShort(orderPayActivity.this.getApplicationContext(),"支付遇到问题，请稍后重试！");
                    }
                }else {
                    loading_view.dismiss();
                    ToastUtil.showShort(orderPayActivity.this.getApplicationContext(),"支付遇到问题，请稍后重试！");
                }

            }

            @Override public void onFailure(Call<PayInfoZFBResult2> call, Throwable throwable) {
                loading_view.dismiss();
                ToastUtil.showShort(orderPayActivity.this.getApplicationContext(),"支付遇到问题，请稍后重试！");
            }
        });
    }

    /**
     * Payment starts only when the agreement checkbox is ticked; otherwise a toast asks the user
     * to agree first.
     */
    @OnClick(R.id.btnCommit)
    void buy(){
        if (ckIsLook.isChecked()){
            commitPay();
        }else {

            ToastUtil.showShort(getApplicationContext(),"请先同意购买协议");
        }
    }
    /**
     * Returns silently when no methods arrived. It finds the flagged row, maps its display name to
     * an internal code, then dispatches. Example: a bean named "石家庄安卓微信" maps to 4 and calls
     * WechatPay with that bean's source id. An unknown name maps to -1, no case matches, and
     * nothing happens.
     */
    private void commitPay() {
        int paymentMethodClassifyId=0;
        if (paymentMethods == null) {
            return;
        }
        //根据拿到的数据做小逻辑处理
        for (int i = 0; i <paymentMethods.size(); i++) {
            if (paymentMethods.get(i).isSelected()== true){
                Checkposition=i;
            }
        }
        String name = paymentMethods.get(Checkposition).getName();
        switch (name){
            case "支付宝支付":
                paymentMethodClassifyId = 1;
                break;
            case "微信支付":
                paymentMethodClassifyId = 0;
                break;
            case "余额支付":
                paymentMethodClassifyId = 2;
                break;
            case "石家庄支付宝支付":
                paymentMethodClassifyId = 3;
                break;
            case "石家庄安卓微信":
                paymentMethodClassifyId = 4;
                break;
            default:
                paymentMethodClassifyId = -1;
                break;
        }
        switch (paymentMethodClassifyId){
            case 0:
                int paymentSourceID = paymentMethods.get(Checkposition).getPaymentSourceID();
                WechatPay(paymentSourceID);
                break;
            case 1:
                int paymentSourceId = paymentMethods.get(Checkposition).getPaymentSourceID();
                ZFBPay(paymentSourceId);
                break;
            case 2:
                // The balance flow ignores the selected bean's ids and passes a fixed 21.
                getDQPay(21);
                break;
            case 3:
                int shijiazhuangAlipaySourceId = paymentMethods.get(Checkposition).getPaymentSourceID();
                ZFBPay(shijiazhuangAlipaySourceId);
                break;
            case 4:
                int shijiazhuangWechatSourceId = paymentMethods.get(Checkposition).getPaymentSourceID();
                WechatPay(shijiazhuangWechatSourceId);
                break;
        }
    }

    /**
     * Builds a new popup on each tap from the agreements passed in the Intent.
     */
    @OnClick(R.id.tvReadAgreement)
    void lookAgreement(){
        surePopup = new SurePopup(this, agreementBeans);
        surePopup.showPopupWindow();
    };

    /**
     * Updates only the displayed price. Example: PriceAll "120.00" and card 30.33 give 120.0 -
     * 30.33 = 89.67000000000002. new BigDecimal(double) keeps that binary noise, and setScale(2)
     * trims it to 89.67. If the card covers the whole price, for example 150 against 120, the
     * price shows 0.0 and the coupon line shows the full PriceAll.
     */
    @OnClick(R.id.ckD)
    void ckd(){
        if (ckD.isChecked()){
            BigDecimal val1 = new BigDecimal(PriceAll);
            // Rounds half-up to two places, so "99.995" becomes 100.0 before the subtraction.
            double ds1 = val1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            double difference = ds1 - discountCardAmount;
            if (difference>0){
                BigDecimal val = new BigDecimal(difference);
                double ds = val.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                tvPrice.setText(ds+"");
                tvCouponPrice.setText("-￥" + discountCardAmount);
            }else {
                tvPrice.setText("0.0");
                tvCouponPrice.setText("-￥"+PriceAll);
            }

        }else if (!ckD.isChecked()){

            tvPrice.setText(PriceAll);
            tvCouponPrice.setText("未选中");
        }
    }

    @OnClick(R.id.ivBack)
    void back(){
        finish();
    }

    /**
     * Binds each payment method to recharge_item: its name, icon and a checkbox that mirrors the
     * bean's selected flag.
     */
    class orderMethodAdapter extends BaseQuickAdapter<SureOrderResult.DataBean.PaymentMethodBean,BaseViewHolder>{
        public Context context;

        public orderMethodAdapter(List<SureOrderResult.DataBean.PaymentMethodBean> data,Context context) {
            super(R.layout.recharge_item,data);
            this.context=context;
        }

        @Override protected void convert(BaseViewHolder helper, SureOrderResult.DataBean.PaymentMethodBean item) {
            TextView tvType = helper.findView(R.id.tvRecharge);
            ImageView iv = helper.findView(R.id.iv_Recharge);
            CheckBox cb = helper.findView(R.id.ckBox);
            // The name is set only when it is non-empty.
            if (item.getName()!=null&&!item.getName().equals("")){
                tvType.setText(item.getName()+"");
            }
            // The row checkbox is made non-clickable and non-focusable, so taps reach the item
            // click listener and its state follows only the bean flag.
            cb.setClickable(false);
            cb.setFocusable(false);
            // Glide loads the method icon from its URL into the row image, scoped to the passed
            // context.
            Glide.with(context).load(item.getPictureUrl()).into(iv);
            if (item.isSelected()){
                cb.setChecked(true);
            }else {
                cb.setChecked(false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, matching the register call in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread. An event with id 10081 triggers the order-state query, and any
     * other id is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WechatBuy(StringEvent event){
        if (event.getId()==10081){
            getOrderState();
        }
    }
    /**
     * The no-argument Handler binds to the looper of the thread that creates it. The activity's
     * fields are initialised there, so results posted by the Alipay thread are handled on that
     * thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Wraps the SDK's result map; a status of "9000" is the one treated as success
                    // and leads to the state query and a success toast, and any other status shows
                    // a failure toast.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //从后台获取支付状态
                        getOrderState();
                        Toast.makeText(orderPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(orderPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        };
    };
}
