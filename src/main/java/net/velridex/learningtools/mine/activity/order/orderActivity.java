/*
 * Shows the user's orders under three tabs, all, paid and unpaid. The tabs are backed by three
 * fragments in a ViewPager, built in a fixed order. The activity also requests the order list
 * separately. Each order is regrouped with the items that share its poid, and the refund link is
 * shown when the server asks for it. onCreate starts the request before initView, but Retrofit
 * delivers the callback on the main thread afterwards, so the tabs exist before any response is
 * handled.
 */
package net.velridex.learningtools.mine.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.mine.activity.RefundActivity;
import net.velridex.learningtools.mine.fragment.PayedFragment;
import net.velridex.learningtools.mine.fragment.PayoffFragment;
import net.velridex.learningtools.mine.fragment.allStatePayFragment;
import net.velridex.learningtools.mine.orderprotocol.orderProtocol;
import net.velridex.learningtools.mine.vo.orderUserResult;
import net.velridex.learningtools.util.MyPagerAdapter;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class orderActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tabOrder)
    public XTabLayout tabOrder;
    @BindView(R.id.vpOrder)
    public ViewPager vpOrder;
    /**
     * Becomes visible only when the response sets the show-refund flag. Clicking it opens the
     * refund screen.
     */
    @BindView(R.id.tvRePrice)
    TextView tvRePrice;

    private List<orderUserResult.DataBean.PoItemsBean> poItemsBeans;
    private List<orderUserResult.DataBean.PoBean> poBeans;
    private List<Fragment> fragmentList = new ArrayList<>();

    private allStatePayFragment allStatePayFragment;
    private PayedFragment payedFragment;
    private PayoffFragment payoffFragment;
    /**
     * Orders rebuilt with their own item lists by orderByOrder. It is never cleared, so a second
     * load would append to it.
     */
    List<orderUserResult.DataBean.PoBean> poBeanList = new ArrayList<>();
    /**
     * Set only together with showing the refund link. If the response never asked for it, the
     * value stays null.
     */
    private String workOrderID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        tvTitle.setText("我的订单");
        getOrderList();
        initView();
    }

    /**
     * The titles and fragments are added in the same order, so tab i shows fragment i. Changing
     * one list without the other mismatches labels and pages.
     */
    private void initView() {
        allStatePayFragment = new allStatePayFragment();
        payedFragment = new PayedFragment();
        payoffFragment = new PayoffFragment();
        fragmentList.add(allStatePayFragment);
        fragmentList.add(payedFragment);
        fragmentList.add(payoffFragment);
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("已支付");
        list.add("未支付");
        for (int i = 0; i < list.size(); i++) {
            tabOrder.addTab(tabOrder.newTab().setText(list.get(i)));
        }
        // The adapter receives the same titles, so the tab labels can come from the pager when the
        // two are linked below.
        vpOrder.setAdapter(new MyPagerAdapter(getSupportFragmentManager(),fragmentList,list));
        //将TabLayout和ViewPager关联起来
        tabOrder.setupWithViewPager(vpOrder);

    }

    private void getOrderList() {
        orderProtocol orderProtocol = new Retrofit.Builder().
                baseUrl("https://api.orders.example").
                addConverterFactory(GsonConverterFactory.create()).
                build().
                create(orderProtocol.class);
        Map<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Call<orderUserResult> call = orderProtocol.getOrder(map);
        call.enqueue(new Callback<orderUserResult>() {
            @Override
            public void onResponse(Call<orderUserResult> call, Response<orderUserResult> response) {
                if (response.body() != null) {
                    orderUserResult result = response.body();
                    // Only a zero code is treated as success. Other codes, like a null body, leave
                    // the screen unchanged.
                    if (result.getCode() == 0) {
                        poBeans = result.getData().getPo();
                        poItemsBeans = result.getData().getPoItems();
                        orderByOrder(poBeans, poItemsBeans);
                        if(result.getData().isShowRefundButton()){
                            tvRePrice.setVisibility(View.VISIBLE);
                            workOrderID = result.getData().getWorkOrderID();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<orderUserResult> call, Throwable t) {
                Toast.makeText(orderActivity.this, "获取订单失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Groups items under their orders with a nested scan costing orders × items comparisons. Each
     * order gets a new empty PoItems list, then copies of every item with an equal poid, carrying
     * only poid, picture URL and product name. For example, orders A and B with items (A,x),
     * (B,y), (A,z) give A the items x and z, and B the item y. Index i is used on poBeanList, so
     * this relies on poBeanList being empty before the call.
     */
    private void orderByOrder(List<orderUserResult.DataBean.PoBean> poBeans, List<orderUserResult.DataBean.PoItemsBean> poItemsBeans) {
        for (int i = 0; i < poBeans.size(); i++) {
            poBeanList.add(poBeans.get(i));
            poBeanList.get(i).setPoItems(new ArrayList<>());

            for (int x = 0; x < poItemsBeans.size(); x++) {
                // The order's poid must be non-null, since equals is called on it.
                if (poBeans.get(i).getPoid().equals(poItemsBeans.get(x).getPoid())) {
                    orderUserResult.DataBean.PoBean.PoItemsBean poItemsBean = new orderUserResult.DataBean.PoBean.PoItemsBean();
                    poItemsBean.setPoid(poItemsBeans.get(x).getPoid());
                    poItemsBean.setPictureUrl(poItemsBeans.get(x).getPictureUrl());
                    poItemsBean.setProductName(poItemsBeans.get(x).getProductName());
                    poBeanList.get(i).getPoItems().add(poItemsBean);
                }
            }
        }
    }

    @OnClick(R.id.layoutBack)
    void back() {
        finish();
    }

    /**
     * Passes workOrderID, which was captured when the refund link was made visible.
     */
    @OnClick(R.id.tvRePrice)
    void rePrice() {
        Intent intent = new Intent(getApplicationContext(), RefundActivity.class);
        intent.putExtra("workOrderID",workOrderID);
        startActivity(intent);
    }
}
