/*
 * Shows every shopping cart returned by the server through ShopCarListAdapter_2. The carts are
 * reloaded on create, on each resume, and whenever an event with id 222000 is posted on EventBus.
 * The activity registers itself with EventBus in onCreate and unregisters in onDestroy. Before a
 * new adapter replaces the old one, the old adapter is unregistered from the bus, and the current
 * adapter is unregistered on destroy. Responses without data, or whose first cart has no items,
 * leave the current list in place.
 */
package net.velridex.learningtools.mine.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.mine.adapter.ShopCarListAdapter_2;
import net.velridex.learningtools.mine.orderprotocol.orderProtocol;
import net.velridex.learningtools.mine.vo.ShopCarSuperviseResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.StringEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ShopCarActivity2 extends BaseActivity {

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.rvShop)
    RecyclerView rvShop;
    @BindView(R.id.layoutShopCarDel)
    public RelativeLayout layoutShopCarDel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_car2);
        ButterKnife.bind(this);
        // Registered once per activity instance and paired with the unregister in onDestroy, since
        // EventBus rejects registering the same object twice.
        EventBus.getDefault().register(this);

        tvTitle.setText("购物车");

        rvShop.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        getShopCarInfo2();


    }

    private void getShopCarInfo2() {

        orderProtocol orderProtocol = new Retrofit.Builder().baseUrl("https://androidtemp.example").addConverterFactory(GsonConverterFactory.create()).build().create(orderProtocol.class);
        Map<String, String> sessionKey = new HashMap<>();
        sessionKey.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        orderProtocol.getShopCarSuperviseCarInfo(sessionKey).enqueue(new Callback<ShopCarSuperviseResult>() {
            @Override
            public void onResponse(Call<ShopCarSuperviseResult> call, Response<ShopCarSuperviseResult> response) {
                if (response.body() != null) {
                    ShopCarSuperviseResult shopCarSuperviseResult = response.body();
                    if (shopCarSuperviseResult.getData() != null) {

                        if (shopCarSuperviseResult.getData().getShoppingCart() != null && shopCarSuperviseResult.getData().getShoppingCart().size() > 0) {
                            // All carts go to the adapter, but only the first cart's items decide
                            // whether the adapter is built.
                            if (shopCarSuperviseResult.getData().getShoppingCart().get(0).getItems() != null) {
                                ShopCarListAdapter_2 shopCarListAdapter_2 = new ShopCarListAdapter_2(shopCarSuperviseResult.getData().getShoppingCart(), ShopCarActivity2.this);
                                // The outgoing adapter is taken off EventBus before it is
                                // replaced, so a list no longer on screen receives no more events
                                // through it.
                                if (rvShop.getAdapter() != null) {
                                    EventBus.getDefault().unregister(rvShop.getAdapter());
                                }
                                rvShop.setAdapter(shopCarListAdapter_2);
                            }
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<ShopCarSuperviseResult> call, Throwable t) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shop(StringEvent stringEvent) {
        // Only id 222000 triggers a reload, and other StringEvents are ignored; ThreadMode.MAIN
        // delivers the event on the UI thread, where the adapter may be replaced.
        if (stringEvent.getId() == 222000) {
            getShopCarInfo2();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so opening the screen sends this request twice.
        getShopCarInfo2();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // The adapter on screen is unregistered too, matching what the replacement step does for
        // outgoing adapters.
        if (rvShop.getAdapter() != null) {
            EventBus.getDefault().unregister(rvShop.getAdapter());
        }
        super.onDestroy();
    }

    @OnClick(R.id.layoutBack)
    void back() {
        finish();
    }
}
