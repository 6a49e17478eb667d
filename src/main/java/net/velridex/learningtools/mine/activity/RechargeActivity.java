/*
 * Shows a recharge screen where the user picks an amount and a payment method, then starts a
 * WeChat or Alipay payment. On creation it fetches the available methods from the server and fills
 * a RecyclerView through the inner RechargeAdapter; tapping a row makes it the single selected
 * entry in the shared list. Preset amount views and a custom number field write the amount into
 * tvPrice, and recharge() parses that text into a number. recharge() finds the selected method by
 * its display name and calls WechatPay or ZFBPay, which each request order data from the server.
 * WeChat data is handed to the WeChat SDK, while the Alipay order is paid on a worker thread whose
 * result comes back to the main thread through mHandler.
 */
package net.velridex.learningtools.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.mine.orderprotocol.orderProtocol;
import net.velridex.learningtools.mine.vo.PayInfoWechatResult2;
import net.velridex.learningtools.mine.vo.PayInfoZFBResult2;
import net.velridex.learningtools.mine.vo.PayResult;
import net.velridex.learningtools.mine.vo.RechargeMethodResult2;
import net.velridex.learningtools.util.Loading_View;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

//充值页面
public class RechargeActivity extends BaseActivity {


    /**
     * Preset amount views. Each has a click handler below that writes a fixed amount into tvPrice
     * and highlights itself while resetting the other presets.
     */
    @BindView(R.id.tv1)
    TextView tv1;

    @BindView(R.id.tv1098)
    TextView tv1098;

    @BindView(R.id.tv2298)
    TextView tv2298;

    @BindView(R.id.tv3298)
    TextView tv3298;

    @BindView(R.id.tv4498)
    TextView tv4498;

    @BindView(R.id.tv5898)
    TextView tv5898;

    /**
     * Typing here overwrites tvPrice through the TextWatcher set up in onCreate, so the custom
     * amount and the presets share one price display.
     */
    @BindView(R.id.tvCustom)
    EditText tvCustom;//自定义金额

    /**
     * The single source of the amount: recharge() reads this text, strips the currency character
     * and parses the rest, so both "1098元" and a plain "500" are valid here.
     */
    @BindView(R.id.tvPrice)
    TextView tvPrice;//充值金额

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.ckWeChat)
    CheckBox ckWeChat;

    @BindView(R.id.ckZFB)
    CheckBox ckZFB;

    @BindView(R.id.rvRecharge)
    RecyclerView rvRecharge;

    /**
     * Extra preset whose handler sets the amount to 0.01; it takes part in the same highlight
     * switching as the other presets.
     */
    @BindView(R.id.tv_Test)
    TextView tv_Test;

    /**
     * Payment source ID of the row the user last tapped, written by the item click listener in
     * getPayMethod().
     */
    private int paymentSourceID;

    private int AliPayMethod,WeChatMethod;

    /**
     * Shown at the start of each payment request and dismissed in every response and failure
     * branch of both payment callbacks.
     */
    Loading_View loading_view;

    /**
     * Created anew from the appId in each successful WeChat order response, so it holds no value
     * before the first WeChat payment.
     */
    private IWXAPI iwxapi;//微信支付api

    /**
     * Stays null until the method list request succeeds with code 0; recharge() checks for null
     * first. The adapter, the item click listener and recharge() all read and change this same
     * list.
     */
    private List<RechargeMethodResult2.DataBean> list;


    /**
     * Index of the selected method, recomputed by recharge() on each tap of the recharge button.
     */
    int Checkposition;//选中的支付方式位置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        // Created here so the payment methods can show and dismiss it from their network
        // callbacks.
        loading_view=new Loading_View(this);
        tvTitle.setText("充值");
        // Requests a numeric keyboard with no decimal flag, so custom amounts are typed as whole
        // numbers, for example "500", which recharge() parses to 500.0.
        tvCustom.setInputType(InputType.TYPE_CLASS_NUMBER);
        rvRecharge.setLayoutManager(new LinearLayoutManager(this));//线性管理器
        // The request is asynchronous; until it returns, list is null and the recharge button only
        // shows a toast.
        getPayMethod();
        //checkBox点击事件
        ckWeChat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    ckZFB.setChecked(false);//如果当前选中，另一个就取消勾选
                }
            }
        });

        //checkBox点击事件
        ckZFB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    ckWeChat.setChecked(false);//如果当前选中，另一个就取消勾选
                }
            }
        });

        //自定义金额和充值金额同步
        tvCustom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged (CharSequence s,int start, int count, int after) {}
            @Override
            public void onTextChanged (CharSequence s,int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // Editable.toString() never returns null here, so only the empty check matters in
                // practice.
                String Custom=s.toString();
                // Empty text is ignored on purpose: clearing the field leaves tvPrice at its last
                // value, so deleting "500" keeps "500" shown rather than blanking the price.
                if(Custom==null||Custom.equals("")){}else {
                    tvPrice.setText(Custom);
                }
            }
        });


    }

    /**
     * All seven preset handlers follow one pattern: set the amount text, give the tapped view the
     * recharge_select background and white text, and reset the other six to feedback_edit_select
     * with chapter_exam_color text. The custom field is not cleared, so whichever of preset or
     * custom input changed last decides the price.
     */
    @OnClick(R.id.tv1)
    void tv1(){
        // recharge() strips the currency character, so this text becomes 1.0 when the order is
        // placed.
        tvPrice.setText("1元");
        tv_Test.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.feedback_edit_select));
        tv_Test.setTextColor(getApplicationContext().getResources().getColor(R.color.chapter_exam_color));
        tv1.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.recharge_select));
        tv1.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
        tv1098.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.feedback_edit_select));
        tv1098.setTextColor(getApplicationContext().getResources().getColor(R.color.chapter_exam_color));
        tv2298.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.feedback_edit_select));
        tv2298.setTextColor(getApplicationContext().getResources().getColor(R.color.chapter_exam_color));
        tv3298.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.feedback_edit_select));
        tv3298.setTextColor(getApplicationContext().getResources().getColor(R.color.chapter_exam_color));
        tv4498.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.feedback_edit_select));
        tv4498.setTextColor(getApplicationContext().getResources().getColor(R.color.chapter_exam_color));
        tv5898.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.feedback_edit_select));
        tv5898.setTextColor(getApplicationContext().getResources().getColor(R.color.chapter_exam_color));
    }

    @OnClick(R.id.tv1098)
    void tv1098(){
        // Becomes 1098.0 after recharge() removes the currency character and parses the rest.
        tvPrice.setText("1098元");
        tv_Test.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.feedback_edit_select));
        tv_Test.setTextColor(getApplicationContext().getResources().getColor(R.color.chapter_exam_color));
        tv1098.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.recharge_select));
        tv1098.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
        tv1.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.feedback_edit_select));
        tv1.setTextColor(getApplicationContext().getResources().getColor(R.color.chapter_exam_color));
        tv2298.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.feedback_edit_select));
        tv2298.setTextColor(getApplicationContext().getResources().getColor(R.color.chapter_exam_color));
        tv3298.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.feedback_edit_select));
        tv3298.setTextColor(getApplicationContext().getResources().getColor(R.color.chapter_exam_color));
        tv4498.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.feedback_edit_select));
        tv4498.setTextColor(getApplicationContext().getResources().getColor(R.color.chapter_exam_color));
        tv5898.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.feedback_edit_select));
        tv5898.setTextColor(getApplicationContext().getResources().getColor(R.color.chapter_exam_color));
    }

    @OnClick(R.id.tv2298)
    void tv2298(){
        // Parsed by recharge() as 2298.0.
        tvPrice.setText("2298元");
        tv_Test.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.feedback_edit_select));
        tv_Test.setTextColor(getApplicationContext().getResources().getColor(R.color.chapter_exam_color));
        tv2298.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.recharge_select));
        tv2298.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
        tv1.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.feedback_edit_select));
        tv1.setTextColor(getApplicationContext().getResources().getColor(R.color.chapter_exam_color));
        tv1098.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.feedback_edit_select));
        tv1098.setTextColor(getApplicationContext().getResources().getColor(R.color.chapter_exam_color));
        tv3298.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.feedback_edit_select));
        tv3298.setTextColor(getApplicationContext().getResources().getColor(R.color.chapter_exam_color));
        tv4498.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.feedback_edit_select));
        tv4498.setTextColor(getApplicationContext().getResources().getColor(R.color.chapter_exam_color));
        tv5898.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.feedback_edit_select));
        tv5898.setTextColor(getApplicationContext().getResources().getColor(R.color.chapter_exam_color));
    }

    @OnClick(R.id.tv3298)
    void tv3298(){
        // Parsed by recharge() as 3298.0.
        tvPrice.setText("3298元");
        tv_Test.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.feedback_edit_select));
        tv_Test.setTextColor(getApplicationContext().getResources().getColor(R.color.chapter_exam_color));
        tv3298.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.recharge_select));
        tv3298.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
        tv1.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.feedback_edit_select));
        tv1.setTextColor(getApplicationContext().getResources().getColor(R.color.chapter_exam_color));
        tv1098.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.feedback_edit_select));
        tv1098.setTextColor(getApplicationContext().getResources().getColor(R.color.chapter_exam_color));
        tv2298.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.feedback_edit_select));
        tv2298.setTextColor(getApplicationContext().getResources().getColor(R.color.chapter_exam_color));
        tv4498.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.feedback_edit_select));
        tv4498.setTextColor(getApplicationContext().getResources().getColor(R.color.chapter_exam_color));
        tv5898.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.feedback_edit_select));
        tv5898.setTextColor(getApplicationContext().getResources().getColor(R.color.chapter_exam_color));
    }

    @OnClick(R.id.tv4498)
    void tv4498(){
        // Parsed by recharge() as 4498.0.
        tvPrice.setText("4498元");
        tv_Test.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.feedback_edit_select));
        tv_Test.setTextColor(getApplicationContext().getResources().getColor(R.color.chapter_exam_color));
        tv4498.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.recharge_select));
        tv4498.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
        tv1.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.feedback_edit_select));
        tv1.setTextColor(getApplicationContext().getResources().getColor(R.color.chapter_exam_color));
        tv1098.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.feedback_edit_select));
        tv1098.setTextColor(getApplicationContext().getResources().getColor(R.color.chapter_exam_color));
        tv3298.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.feedback_edit_select));
        tv3298.setTextColor(getApplicationContext().getResources().getColor(R.color.chapter_exam_color));
        tv2298.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.feedback_edit_select));
        tv2298.setTextColor(getApplicationContext().getResources().getColor(R.color.chapter_exam_color));
        tv5898.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.feedback_edit_select));
        tv5898.setTextColor(getApplicationContext().getResources().getColor(R.color.chapter_exam_color));
    }

    @OnClick(R.id.tv5898)
    void tv5898(){
        // Parsed by recharge() as 5898.0.
        tvPrice.setText("5898元");
        tv_Test.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.feedback_edit_select));
        tv_Test.setTextColor(getApplicationContext().getResources().getColor(R.color.chapter_exam_color));
        tv5898.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.recharge_select));
        tv5898.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
        tv1.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.feedback_edit_select));
        tv1.setTextColor(getApplicationContext().getResources().getColor(R.color.chapter_exam_color));
        tv1098.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.feedback_edit_select));
        tv1098.setTextColor(getApplicationContext().getResources().getColor(R.color.chapter_exam_color));
        tv3298.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.feedback_edit_select));
        tv3298.setTextColor(getApplicationContext().getResources().getColor(R.color.chapter_exam_color));
        tv4498.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.feedback_edit_select));
        tv4498.setTextColor(getApplicationContext().getResources().getColor(R.color.chapter_exam_color));
        tv2298.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.feedback_edit_select));
        tv2298.setTextColor(getApplicationContext().getResources().getColor(R.color.chapter_exam_color));
    }

    @OnClick(R.id.tv_Test)
    void tvTest(){
        // The only preset with a fractional amount; recharge() parses it to 0.01, which
        // parseDouble handles like any other value.
        tvPrice.setText("0.01元");
        tv_Test.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.recharge_select));
        tv_Test.setTextColor(getApplicationContext().getResources().getColor(R.color.white));
        tv5898.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.feedback_edit_select));
        tv5898.setTextColor(getApplicationContext().getResources().getColor(R.color.chapter_exam_color));
        tv1.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.feedback_edit_select));
        tv1.setTextColor(getApplicationContext().getResources().getColor(R.color.chapter_exam_color));
        tv1098.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.feedback_edit_select));
        tv1098.setTextColor(getApplicationContext().getResources().getColor(R.color.chapter_exam_color));
        tv3298.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.feedback_edit_select));
        tv3298.setTextColor(getApplicationContext().getResources().getColor(R.color.chapter_exam_color));
        tv4498.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.feedback_edit_select));
        tv4498.setTextColor(getApplicationContext().getResources().getColor(R.color.chapter_exam_color));
        tv2298.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.feedback_edit_select));
        tv2298.setTextColor(getApplicationContext().getResources().getColor(R.color.chapter_exam_color));
    }

    /**
     * 充值支付方式
     */
    private void getPayMethod() {
        // A new Retrofit instance is built per request with Gson conversion, so the response body
        // is mapped straight into RechargeMethodResult2.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://androidtemp.payapp.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        orderProtocol protocol = retrofit.create(orderProtocol.class);
        Map<String, String> map = new HashMap<>();
        // The stored session key travels as a map entry passed to the protocol call; the payment
        // requests below send it the same way.
        map.put("SessionKey",SharedPreferencesUtils.getSessionKey());
        Call<RechargeMethodResult2> call = protocol.getRechargeMethod(map);
        // enqueue runs the call off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so the adapter and views can be touched directly.
        call.enqueue(new Callback<RechargeMethodResult2>() {
            @Override
            public void onResponse(Call<RechargeMethodResult2> call, Response<RechargeMethodResult2> response) {
                // A null body or a non-zero code shows nothing and leaves list null, so a later
                // recharge tap reports that no methods were received.
                if (response.body()!=null) {
                    RechargeMethodResult2 result = response.body();

                    if (result.getCode()==0){
                        list = result.getData();
                        // Preselecting index 0 means recharge() pays with the first method if the
                        // user never taps a row.
                        list.get(0).setSelected(true);//默认选择第一项
                        RechargeAdapter rechargeAdapter=new RechargeAdapter(list,RechargeActivity.this);
                        rvRecharge.setAdapter(rechargeAdapter);
                        // The listener is attached after the adapter is set, so rows can only be
                        // selected once the list has arrived.
                        rechargeAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                // Clearing every flag before setting one keeps exactly one row
                                // selected, which is what recharge() relies on when it scans for
                                // the selected entry.
                                for (int i = 0; i <list.size() ; i++) {
                                    list.get(i).setSelected(false);
                                }

                                list.get(position).setSelected(true);
                                // Rebinds all rows so convert() redraws every checkbox from its
                                // selected flag, unchecking the previously chosen row.
                                rechargeAdapter.notifyDataSetChanged();
                                //支付Id
                                paymentSourceID=list.get(position).getPaymentSourceID();
                                Log.e("fdfsd",list.get(position).getPaymentSourceID()+"////"+paymentSourceID);

                            }
                        });


                    }

                }
            }

            @Override
            public void onFailure(Call<RechargeMethodResult2> call, Throwable t) {
                // Only the failure toast is shown; list stays null, and there is no retry besides
                // reopening the screen.
                ToastUtil.showShort(RechargeActivity.this.getApplicationContext(), "获取支付方式失败");
            }
        });
    }





    /**
     * Entry point for paying: needs a loaded method list and a non-empty price, then sends the
     * request through whichever method is selected.
     */
    @OnClick(R.id.tvRecharge)
    void recharge(){
        if (list == null) {
            ToastUtil.showShort(getApplicationContext(), "未获取到支付方式");
            return;
        }

        // The price comes from the displayed text rather than a stored number, so whatever a
        // preset or the custom field last wrote is what gets charged.
        String price = tvPrice.getText().toString();
        if (!price.equals("")){
          // Removing the currency character turns "4498元" into "4498" and then into 4498.0; custom
          // input such as "20" has no such character and parses directly to 20.0.
          Double TotalAmount=Double.parseDouble(price.replace("元",""));

            // Scans the whole list; with the single-selection rule above at most one flag is set,
            // and if none is set Checkposition keeps its previous value, which starts at 0.
            for (int i = 0; i <list.size() ; i++) {
                if (list.get(i).isSelected()){Checkposition=i;}
            }

            // The method is chosen by comparing the server-supplied display name with two fixed
            // strings; any other name matches no case, so no request is made and no message
            // appears.
            switch (list.get(Checkposition).getName()){

                case "微信支付":  //微信支付
                    // The empty string is passed as the discount coupon number, so recharges never
                    // apply a coupon.
                    WechatPay(list.get(Checkposition).getPaymentSourceID(),TotalAmount,"");
                    break;

                case "支付宝支付": //支付宝
                    ZFBPay(list.get(Checkposition).getPaymentSourceID(),TotalAmount,"");
                    break;
            }

     }else {
            ToastUtil.showShort(getApplicationContext(),"未选择充值金额");
        }

    }



    /**
     * 微信支付
     * @param paymentSourceID
     * @param TotalAmount
     */
    private void WechatPay(int paymentSourceID, double TotalAmount, String discountCouponNo) {
        // Shown before the request; every branch of both callbacks dismisses it, so it cannot stay
        // on screen after a response or a failure.
        loading_view.show();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://androidtemp.payapp.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        orderProtocol protocol = retrofit.create(orderProtocol.class);
        Map<String, String> map = new HashMap<>();
        map.put("SessionKey",SharedPreferencesUtils.getSessionKey());
        // Amount and source ID are passed as separate arguments next to the session map; the
        // orderProtocol interface defines how they reach the server.
        Call<PayInfoWechatResult2> wechat = protocol.getWechat(map, paymentSourceID, TotalAmount, discountCouponNo);
        Log.e("paymothisddd",paymentSourceID+"/"+TotalAmount+"/"+discountCouponNo);
        wechat.enqueue(new Callback<PayInfoWechatResult2>() {
            @Override
            public void onResponse(Call<PayInfoWechatResult2> call, Response<PayInfoWechatResult2> response) {
                    if (response.body() != null) {
                        PayInfoWechatResult2 result = response.body();
                        if (result.getCode() == 0) {
                            loading_view.dismiss();
                            // The appId comes from the order response rather than from local
                            // configuration, so the API object is built only after the server
                            // answers.
                            String appId = result.getData().getContent().getWeChat().getApp().getAppid();
                            // The application context is used so the API object does not hold the
                            // activity.
                            iwxapi = WXAPIFactory.createWXAPI(RechargeActivity.this.getApplicationContext(), appId);
                            // Registration has to happen before sendReq, otherwise the WeChat app
                            // does not accept requests from this API instance.
                            iwxapi.registerApp(appId);
                            // Every signed field except packageValue is copied unchanged from the
                            // server response; changing any of them would break the server-made
                            // signature.
                            PayReq request = new PayReq();
                            request.appId = appId;
                            request.nonceStr = result.getData().getContent().getWeChat().getApp().getNoncestr();
                            // A fixed package value that the WeChat app-pay request takes
                            // alongside the server-signed fields.
                            request.packageValue = "Sign=WXPay";
                            request.partnerId = result.getData().getContent().getWeChat().getApp().getPartnerid();
                            request.prepayId = result.getData().getContent().getWeChat().getApp().getPrepayid();
                            request.sign = result.getData().getContent().getWeChat().getApp().getSign();
                            request.timeStamp = result.getData().getContent().getWeChat().getApp().getTimestamp();
                            // Hands the request to the WeChat app; the call returns at once, and
                            // the user completes payment there.
                            iwxapi.sendReq(request);
                        } else {
                            loading_view.dismiss();
                            // A non-zero code shows the server's own message to the user.
                            ToastUtil.showShort(RechargeActivity.this, result.getMsg());
                        }
                    } else {
                        loading_view.dismiss();
                        ToastUtil.showShort(RechargeActivity.this, "支付请求失败");
                    }
            }

            @Override
            public void onFailure(Call<PayInfoWechatResult2> call, Throwable throwable) {
                // A network failure is only logged and the dialog dismissed, so the user sees no
                // message for this case.
                Log.e("throwable",String.valueOf(throwable.getLocalizedMessage()));
                loading_view.dismiss();
            }
        });
    }



    /**
     * 支付宝支付
     * @param paymentSourceID
     * @param TotalAmount
     */
    private void ZFBPay(int paymentSourceID, double TotalAmount, String discountCouponNo) {
        loading_view.show();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://androidtemp.payapp.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        orderProtocol protocol = retrofit.create(orderProtocol.class);
        Map<String, String> map = new HashMap<>();
        map.put("SessionKey",SharedPreferencesUtils.getSessionKey());
        Call<PayInfoZFBResult2> aliPay = protocol.getAliPay(map, paymentSourceID, TotalAmount, discountCouponNo);
        Log.e("dddfdsfs",paymentSourceID+"/"+TotalAmount+"/"+discountCouponNo);
        aliPay.enqueue(new Callback<PayInfoZFBResult2>() {
            @Override
            public void onResponse(Call<PayInfoZFBResult2> call, Response<PayInfoZFBResult2> response) {
                if (response.body() != null) {
                    PayInfoZFBResult2 result = response.body();
                    if (result.getCode() == 0) {
                        loading_view.dismiss();
                        // The server returns a ready-made, signed order string that is passed to
                        // the SDK as it is.
                        final String orderInfo = result.getData().getContent().getAlipay().getApp();

                        // payV2 blocks until the user finishes or leaves the Alipay flow, so it
                        // must not run on the main thread; a plain new Thread is started for each
                        // payment.
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(RechargeActivity.this);
                                // The result map is forwarded whole; PayResult picks out the
                                // status later on the main thread.
                                Map<String, String> result = alipay.payV2(orderInfo, true);
                                Message msg = new Message();
                                msg.what = 0;
                                msg.obj = result;
                                // Posting through the handler moves the result back to the main
                                // thread, where toasts can be shown.
                                mHandler.sendMessage(msg);
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();

                    } else {
                        loading_view.dismiss();
                        ToastUtil.showShort(RechargeActivity.this.getApplicationContext(), result.getMsg());
                    }
                } else {
                    loading_view.dismiss();
                    ToastUtil.showShort(RechargeActivity.this.getApplicationContext(), "支付请求失败");
                }
            }

            @Override
            public void onFailure(Call<PayInfoZFBResult2> call, Throwable throwable) {
                loading_view.dismiss();
                // Unlike the WeChat path, a network failure here shows the exception message to
                // the user.
                ToastUtil.showShort(RechargeActivity.this.getApplicationContext(), throwable.getMessage());
            }
        });
    }

    /**
     * Created when the activity is constructed on the main thread, so it is bound to the main
     * Looper and handleMessage runs there. Only what == 0, sent by the Alipay worker thread, is
     * handled.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 0:
                    // The cast matches what the worker thread puts in msg.obj: the map returned by
                    // payV2.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // Any status other than the success code, including a cancel by the user, ends
                    // up in the failure toast.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showShort(RechargeActivity.this, "支付成功");

                    } else {
                        ToastUtil.showShort(RechargeActivity.this, "支付失败");
                    }
                    break;

                default:
                    break;
            }
        }
    };

    //充值方式适配器
    class RechargeAdapter extends BaseQuickAdapter<RechargeMethodResult2.DataBean, BaseViewHolder> {
       public Context context;

        public RechargeAdapter( List<RechargeMethodResult2.DataBean> data, Context context) {
            super(R.layout.recharge_item,data);
            this.context=context;
        }

        @Override
        protected void convert(BaseViewHolder helper, RechargeMethodResult2.DataBean item) {
            TextView tvRecharge=(TextView) helper.findView(R.id.tvRecharge);
            ImageView iv=(ImageView) helper.findView(R.id.iv_Recharge);
            CheckBox checkBox=(CheckBox) helper.findView(R.id.ckBox);
           // A null or empty name leaves the row's previous text in place instead of setting an
           // empty one.
           if (item.getName()!=null&&!item.getName().equals("")){tvRecharge.setText(""+item.getName());}
            // Making the checkbox non-clickable and non-focusable lets taps reach the row's item
            // click listener, so selection only changes through the list flags.
            checkBox.setClickable(false);
            checkBox.setFocusable(false);

           // Loads the method icon from the server-supplied URL into the row's image view.
           Glide.with(context).load(item.getPictureUrl()).into(iv);

           // Both branches are needed because rows are recycled; setting only the checked state
           // would leave stale ticks on reused rows.
           if (item.isSelected()){checkBox.setChecked(true);}else {checkBox.setChecked(false);}

        }
    }



    @OnClick(R.id.back)
    void back(){
        // Closes the screen; any payment already handed to the WeChat or Alipay app continues
        // there.
        finish();
    }

}
