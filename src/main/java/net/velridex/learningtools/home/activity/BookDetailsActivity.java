/*
 * Shows the details screen for one textbook product whose id and name arrive as intent extras: a
 * one-tab pager holding the intro fragment, and a cover image loaded from the server. onCreate
 * binds views, fills the tabs and pager, then requests the details. Two buttons send the same
 * product id to the add-to-cart and buy-now endpoints. Each request builds its own Retrofit
 * client, sends the stored session key in a map, and handles its reply in an asynchronous callback
 * that acts on the data only when the body is present and its code is 0.
 */
package net.velridex.learningtools.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.home.fragment.BookIntroduceFragment;
import net.velridex.learningtools.home.fragment.BookRecommendFragment;
import net.velridex.learningtools.home.interfaces.HomePageApis;
import net.velridex.learningtools.home.vo.AddorderResult;
import net.velridex.learningtools.home.vo.BookDetailsResult;
import net.velridex.learningtools.mine.activity.ShopCarActivity2;
import net.velridex.learningtools.mine.activity.order.ConfirmOrderActivity;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.util.MyPagerAdapter;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 教材商城商品详情
 */
public class BookDetailsActivity extends BaseActivity {

    private BookIntroduceFragment bookIntroduceFragment;
    private BookRecommendFragment bookRecommendFragment;
    /**
     * Tab titles in page order; entry 0 (介绍) pairs with the intro fragment at entry 0 of
     * fragmentList, and both lists go to the same adapter.
     */
    private List<String> stringList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.vpBook)
    public ViewPager vpBook;
    @BindView(R.id.tab)
    public XTabLayout tab;
    @BindView(R.id.ivBook)
    public ImageView ivBook;
    /**
     * Both are read from the launching intent in onCreate, and ProductId is reused by every
     * request on this screen; getStringExtra gives null when an extra is absent.
     */
    private String ProductName;
    private String ProductId ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_details);
        // Must run before any bound field is touched; until then tvTitle, tab, vpBook and ivBook
        // are null.
        ButterKnife.bind(this);

        ProductName = getIntent().getStringExtra("ProductName");
         ProductId = getIntent().getStringExtra("ProductId");
        tvTitle.setText(ProductName);
        stringList.add("介绍");
        // Overwrites the product name set just above, so the header ends up showing this fixed
        // label.
        tvTitle.setText("教材详情");
        Log.e("BookDetailsResultcdcd",ProductId);
        tab.setTabMode(XTabLayout.MODE_SCROLLABLE);
        // Adds one tab per title; with the single entry in stringList this creates one tab.
        for (int i = 0; i < stringList.size(); i++) {
            tab.addTab(tab.newTab().setText(stringList.get(i)));
        }

        // The pager is set up after the tab mode and titles, and the details request comes last
        // because its callback writes into ivBook.
        initView();
        getBookDetails(ProductId);
    }


    private void initView() {
        bookIntroduceFragment = new BookIntroduceFragment();
        fragmentList.add(bookIntroduceFragment);
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList, stringList);
        vpBook.setAdapter(adapter);
        tab.setupWithViewPager(vpBook);
    }

    /**
     * 获取商品详情
     */
    private void getBookDetails(String strProductId) {
        // The Gson converter turns the JSON reply into BookDetailsResult before onResponse runs.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://androidtemp.example").addConverterFactory(GsonConverterFactory.create()).build();
        HomePageApis service = retrofit.create(HomePageApis.class);
        Map<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Call<BookDetailsResult> BookDetailsResultCall = service.getBookDetails(map,strProductId);

        BookDetailsResultCall.enqueue(new Callback<BookDetailsResult>() {
            @Override
            public void onResponse(Call<BookDetailsResult> call, Response<BookDetailsResult> response) {

                // Retrofit leaves the body null for non-2xx responses; that case, a non-zero code
                // and onFailure all leave the screen without a cover image.
                if (response.body() != null) {

                    BookDetailsResult result = response.body();
                    if (result.getCode() == 0) {
                        // Loads the cover URL from data.bookstore into ivBook; Retrofit delivers
                        // this callback on the main thread, so the view can be touched directly.
                        Glide.with(getApplicationContext()).load(result.getData().getBookstore().getPictureUrl()).into(ivBook);
                    }
                }
            }

            @Override
            public void onFailure(Call<BookDetailsResult> call, Throwable t) {

            }
        });

    }


    /**
     * 添加商品到购物车
     */
    @OnClick(R.id.tvAddCar)
    void addCar() {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://androidtemp.example").addConverterFactory(GsonConverterFactory.create()).build();
        HomePageApis service = retrofit.create(HomePageApis.class);
        Map<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        // Sends the same session map and ProductId as the details call; the reply only reports
        // success or failure through its code.
        Call<SuccessResponseResult> SuccessResponseResultCall = service.addBookDetails(map, ProductId);
        SuccessResponseResultCall.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {

                // Three outcomes share the failure toast: a null body (non-2xx status), a non-zero
                // code, and a transport error in onFailure; only code 0 confirms the add.
                if (response.body() != null) {
                    SuccessResponseResult result = response.body();
                    if (result.getCode() == 0){
                        Toast.makeText(getApplicationContext(), "已加入购物车", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "加入购物车失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "加入购物车失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "加入购物车失败", Toast.LENGTH_SHORT).show();
            }
        });

    }
    @OnClick(R.id.layoutShopCar)
    void ShopCar(){
        // Opens the cart screen without passing the product; this screen stays on the back stack
        // underneath.
        startActivity(new Intent(getApplicationContext(), ShopCarActivity2.class));
    }

    @OnClick(R.id.layoutBack)
    void back() {
        finish();
    }


    /**
     * 立即购买
     */
    @OnClick(R.id.tvGoOrder)
    void buyNow() {
        // Delegates to buyBooKNow, which creates the order on the server before any confirmation
        // screen opens.
        buyBooKNow();
    }

    /**
     * 立即购买接口
     */
    private void buyBooKNow() {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://androidtemp.example").addConverterFactory(GsonConverterFactory.create()).build();
        HomePageApis service = retrofit.create(HomePageApis.class);
        Map<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        // Creates an order for ProductId; a successful reply carries the order number that the
        // next screen receives.
        Call<AddorderResult> AddorderResultCall = service.addBookDetailsOrder(map, ProductId);
        AddorderResultCall.enqueue(new Callback<AddorderResult>() {
            @Override
            public void onResponse(Call<AddorderResult> call, Response<AddorderResult> response) {

                if (response.body() != null) {
                    AddorderResult result = response.body();
                    if (result.getCode() == 0){
                       Intent  intent = new Intent(getApplicationContext(), ConfirmOrderActivity.class);
                        // The order number from data.pono is passed under the extra key PoId; on
                        // every other path no screen opens and only the 购买失败 toast is shown.
                        intent.putExtra("PoId",result.getData().getPono());
                        startActivity(intent);
                    } else {
                        Toast.makeText(getApplicationContext(), "购买失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "购买失败", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<AddorderResult> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "购买失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
