/*
 * Shows the user's voucher balance and two switchable lists, income entries and usage entries, in
 * one RecyclerView under an XTabLayout. onCreate adds both tabs, starts the balance fetch,
 * attaches the tab listener, sets the layout manager and loads the income list. Each tab selection
 * refetches its list and swaps the RecyclerView's adapter. tabRequestSeq numbers the list requests
 * so that only the newest reply may set the adapter. Empty bodies and network failures change
 * nothing.
 */
package net.velridex.learningtools.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;

import java.util.HashMap;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.mine.adapter.CouponDataAdapter;
import net.velridex.learningtools.mine.adapter.DisburseAdapter;
import net.velridex.learningtools.mine.mineprotocol.PersonalProtocol;
import net.velridex.learningtools.mine.vo.CouponResult;
import net.velridex.learningtools.mine.vo.DisburseResult;
import net.velridex.learningtools.mine.vo.GetCouponResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * *************************************************
 * @general: 抵用金
 * *************************************************
 */
public class CouponActivity extends BaseActivity {
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.tabCoupon) XTabLayout tabCoupon;
    @BindView(R.id.rvCoupon) RecyclerView rvCoupon;
    @BindView(R.id.tvCoupon) TextView tvCoupon;
    /**
     * Incremented by every list request. Each callback keeps its own number and drops its reply
     * unless that number is still the latest. All reads and writes happen on the main thread.
     */
    private int tabRequestSeq;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        tvTitle.setText("抵用金");
        tabCoupon.addTab(tabCoupon.newTab().setText("收入明细"));
        tabCoupon.addTab(tabCoupon.newTab().setText("使用明细"));
        initCoupon();
        // The listener is attached after the tabs are added. The first list is loaded by the
        // explicit getCouponResult call below, not through a tab selection.
        initView();
        rvCoupon.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        getCouponResult();
    }

    private void initCoupon(){
        Retrofit retrofit=new Retrofit.Builder().baseUrl("https://learning-api.example")
                .addConverterFactory(GsonConverterFactory.create()).build();

        HashMap<String,String> headers=new HashMap<>();
        headers.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        PersonalProtocol personalProtocol=retrofit.create(PersonalProtocol.class);
        Call<CouponResult> call=personalProtocol.initCoupon(headers);
        call.enqueue(new Callback<CouponResult>() {
            @Override
            public void onResponse(Call<CouponResult> call, Response<CouponResult> response) {
                if (response!=null){
                    CouponResult couponResult=response.body();
                    // The amount is turned into text by string concatenation. Without a body or
                    // data, the balance label keeps its layout text.
                    if (couponResult!=null&&couponResult.getData()!=null)
                        tvCoupon.setText(""+couponResult.getData().getAmount());
                }
            }

            @Override
            public void onFailure(Call<CouponResult> call, Throwable t) {

            }
        });
    }

    private void getCouponResult(){
        Retrofit retrofit=new Retrofit.Builder().baseUrl("https://learning-api.example")
                .addConverterFactory(GsonConverterFactory.create()).build();

        HashMap<String,String> headers=new HashMap<>();
        headers.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        PersonalProtocol getCouponResultProtocol=retrofit.create(PersonalProtocol.class);
        Call<GetCouponResult> call=getCouponResultProtocol.getCouponResult(headers);
        // Taken before enqueue, so the number belongs to this request even if another request
        // starts before the reply arrives.
        final int seq=++tabRequestSeq;
        call.enqueue(new Callback<GetCouponResult>() {
            @Override
            public void onResponse(Call<GetCouponResult> call, Response<GetCouponResult> response) {
                // For example, onCreate sends the income request as 1, and tapping the usage tab
                // sends request 2. If the income reply then arrives, 1 != 2, so it is dropped and
                // the usage list stays shown.
                if (seq!=tabRequestSeq) return;
                if (response !=null){
                    GetCouponResult getCouponResult = response.body();
                    if (getCouponResult!=null&&getCouponResult.getData() !=null){
                        // A fresh adapter replaces whatever list was shown; no previous data is
                        // reused.
                        CouponDataAdapter couponDataAdapter = new CouponDataAdapter(getCouponResult.getData());
                        rvCoupon.setAdapter(couponDataAdapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetCouponResult> call, Throwable t) {

            }
        });
    }
    private void getDisburse(){
        Retrofit retrofit=new Retrofit.Builder().baseUrl("https://learning-api.example")
                .addConverterFactory(GsonConverterFactory.create()).build();

        HashMap<String,String> headers=new HashMap<>();
        headers.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        PersonalProtocol getCouponResultProtocol=retrofit.create(PersonalProtocol.class);
        Call<DisburseResult> call=getCouponResultProtocol.getDisburse(headers);
        // This shares the counter with getCouponResult, so a stale income reply and a stale usage
        // reply are dropped in the same way.
        final int seq=++tabRequestSeq;
        call.enqueue(new Callback<DisburseResult>() {
            @Override
            public void onResponse(Call<DisburseResult> call, Response<DisburseResult> response) {
                if (seq!=tabRequestSeq) return;
                if (response!=null){
                    DisburseResult disburseResult =response.body();
                    if (disburseResult!=null&&disburseResult.getData()!=null){
                        DisburseAdapter disburseAdapter=new DisburseAdapter(disburseResult.getData());
                        rvCoupon.setAdapter(disburseAdapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<DisburseResult> call, Throwable t) {

            }
        });
    }


    public void initView(){
        tabCoupon.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Tabs are told apart by their label text, so these cases must match the strings
                // given to addTab in onCreate; any other label loads nothing.
                switch (tab.getText().toString().trim()){
                    case "收入明细":
                        getCouponResult();
                        break;
                    case "使用明细":
                        getDisburse();
                        break;
                }

            }
            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }
            // Reselecting the current tab does not refetch its list.
            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
    }
    @OnClick({R.id.layoutBack})
    void back(){
        finish();
    }
}
