/*
 * Shows one open class. onCreate reads the product id, image URL, the free and bought flags and an
 * "is" flag from the intent, then starts fetching the sign-up state, sets up the commit button and
 * header image, and builds three tab pages. The button's text is first chosen from isBuy and is
 * replaced by the sign-up state when the details reply arrives. Tapping the button while logged in
 * places an order with buyOpenClass and opens ConfirmOrderActivity with the returned order number.
 */
package net.velridex.learningtools.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.home.fragment.openIntroduceFragment;
import net.velridex.learningtools.home.fragment.openRecommendFragment;
import net.velridex.learningtools.home.fragment.openTimeTableFragment;
import net.velridex.learningtools.home.interfaces.HomePageApis;
import net.velridex.learningtools.home.vo.openLiveDetailsResult;
import net.velridex.learningtools.mine.activity.order.ConfirmOrderActivity;
import net.velridex.learningtools.mine.vo.SaveOrderResult;
import net.velridex.learningtools.util.MyPagerAdapter;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class openClassDetailsActivity extends BaseActivity {


    @BindView(R.id.tabView)
    public XTabLayout tabView;
    @BindView(R.id.vp)
    public ViewPager vp;
    @BindView(R.id.btnCommit)
    public Button btnCommit;
    @BindView(R.id.ivOpen)
    public ImageView ivOpen;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.layout)
    LinearLayout layout;

    /**
     * Tab titles, index-matched with fragmentList; initView fills both lists once, in the same
     * order.
     */
    private List<String> strTitle = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    private openIntroduceFragment openIntroduceFragment;
    private openTimeTableFragment openTimeTableFragment;
    private openRecommendFragment openRecommendFragment;
    private String ProductId;
    /**
     * Header map for the order request; BuyOpenClass replaces it with a new map on each tap.
     */
    private HashMap<String,String> hashMap=new HashMap<>();
    /**
     * Used only to pick the button's first label.
     */
    private boolean isBuy;
    private boolean isFree;
    /**
     * Value of the "is" extra, 0 when it is absent; 1 hides the commit button.
     */
    private int openedFromStudy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_class_details);
        ProductId = getIntent().getStringExtra("ProductId");
        Log.e("ProductIdssss",ProductId);
        String ProductUrl = getIntent().getStringExtra("ProductUrl");
        isFree = getIntent().getBooleanExtra("isFree", false);
        isBuy = getIntent().getBooleanExtra("isBuy", false);
        openedFromStudy = getIntent().getIntExtra("is", 0);
        // The request is only enqueued here and its callback runs later, so the labels set just
        // below are only the first ones; a successful reply overwrites them.
        getOpenClassDetails();
        //判断按钮是否显示
        if (openedFromStudy == 1) {
            btnCommit.setVisibility(View.GONE);
            // With the button gone, the bottom margin that left room for it is removed. The cast
            // needs the layout's parent to be a RelativeLayout, or a ClassCastException is thrown.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
            params.bottomMargin = 0;
            layout.setLayoutParams(params);
        } else {
            btnCommit.setVisibility(View.VISIBLE);
            if (!isBuy) {
                btnCommit.setText("立即预约");
            } else {
                btnCommit.setText("立即购买");
            }
        }


        //Glide加载图片
        Glide.with(this.getApplicationContext()).load(ProductUrl).into(ivOpen);
        initView();
    }

    private void initView() {
        tvTitle.setText("公开课详情");
        strTitle.add("介绍");
        strTitle.add("课表");
        strTitle.add("推荐");
        openIntroduceFragment = new openIntroduceFragment();
        openTimeTableFragment = new openTimeTableFragment();
        openRecommendFragment = new openRecommendFragment();
        fragmentList.add(openIntroduceFragment);
        fragmentList.add(openTimeTableFragment);
        fragmentList.add(openRecommendFragment);
        // Tabs are added in title order, so tab i reads strTitle i.
        for (int i = 0; i < strTitle.size(); i++) {
            tabView.addTab(tabView.newTab().setText(strTitle.get(i)));
        }
        // The pager adapter gets the same two lists, so page i pairs fragmentList i with strTitle
        // i.
        vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragmentList, strTitle));
        tabView.setupWithViewPager(vp);
    }

    @OnClick(R.id.btnCommit)
    void commit() {
        // Login is judged only from the stored flag; when it is false, a toast is shown and no
        // request is sent.
        if (SharedPreferencesUtils.getIsLogin() == true) {
            BuyOpenClass();
        } else {
            ToastUtil.showShort(this.getApplicationContext(), "请先登录！");
        }

    }

    private void BuyOpenClass() {
        hashMap = new HashMap<>();
        hashMap.put("SessionKey",SharedPreferencesUtils.getSessionKey());
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl("https://learning-api.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build();
   HomePageApis homePageApis = retrofit.create(HomePageApis.class);
   // The order request carries only the session key and ProductId; the order number in the reply
   // becomes the "PoId" extra.
   Call<SaveOrderResult> call = homePageApis.buyOpenClass(hashMap,ProductId);
        Log.e("fdsfrr",ProductId+"////"+SharedPreferencesUtils.getAppSubjectId());
   call.enqueue(new Callback<SaveOrderResult>() {
       @Override
       public void onResponse(Call<SaveOrderResult> call, Response<SaveOrderResult> response) {
           if(response.body() != null){
               SaveOrderResult result = response.body();
               // Both isFree branches open ConfirmOrderActivity with the same extra. A non-zero
               // code or a null body shows nothing; only a network failure shows a toast.
               if(result.getCode() == 0){
                   if (isFree) {
                       Intent intent = new Intent(getApplicationContext(), ConfirmOrderActivity.class);
                       intent.putExtra("PoId", result.getData().getPono());
                       startActivity(intent);
                   }else {
                       Intent intent = new Intent(getApplicationContext(), ConfirmOrderActivity.class);
                       intent.putExtra("PoId", result.getData().getPono());
                       startActivity(intent);
                   }

               }
           }
       }

       @Override
       public void onFailure(Call<SaveOrderResult> call, Throwable t) {
           ToastUtil.showShort(getApplicationContext(), "网络异常，请稍后重试");
       }
   });
    }

    private void getOpenClassDetails() {
        HashMap<String,String> sessionData = new HashMap<>();
        sessionData.put("SessionKey",SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://learning-api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        HomePageApis homePageApis = retrofit.create(HomePageApis.class);
        Call<openLiveDetailsResult> call = homePageApis.getOpenClassDetails(sessionData,ProductId);
        Log.e("fdfsdproodd",ProductId);
        call.enqueue(new Callback<openLiveDetailsResult>() {
            @Override
            public void onResponse(Call<openLiveDetailsResult> call, Response<openLiveDetailsResult> response) {
                // On success, isIsSignUp picks "已预约" or "立即预约", which also replaces an earlier
                // "立即购买" label set from isBuy.
                if(response.body() != null){
                    openLiveDetailsResult result = response.body();
                    if(result.getCode() == 0){
                        if (result.getData().isIsSignUp()) {
                            btnCommit.setText("已预约");
                        }else {
                            btnCommit.setText("立即预约");
                        }
                    }
                }
            }

            // A failure is ignored, so the button keeps the first label it was given.
            @Override
            public void onFailure(Call<openLiveDetailsResult> call, Throwable t) {

            }
        });

    }



    @OnClick(R.id.layoutBack)
    void back() {
        finish();
    }
}
