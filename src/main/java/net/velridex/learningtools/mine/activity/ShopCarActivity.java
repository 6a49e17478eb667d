/*
 * Shows the items of the first shopping cart returned by the server and lets the user select items
 * one at a time or all at once. The total of the selected items and the select-all checkbox are
 * kept in step with those selections. getShopCarInfo loads the cart and hands it to initDataView,
 * which builds the adapter and listens for its item events; every item event and every select-all
 * click ends in calc. The items list is shared state: delete and buy each collect the cart IDs of
 * selected items and post them as a JSON array. Delete then reloads the cart, and buy opens
 * ConfirmOrderActivity with the returned order number.
 */
package net.velridex.learningtools.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.mine.activity.order.ConfirmOrderActivity;
import net.velridex.learningtools.mine.adapter.ShopCarListAdapter;
import net.velridex.learningtools.mine.orderprotocol.orderProtocol;
import net.velridex.learningtools.mine.vo.SaveOrderResult;
import net.velridex.learningtools.mine.vo.ShopCarEvent;
import net.velridex.learningtools.mine.vo.ShopCarResult2;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ShopCarActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.rvShopCar)
    public RecyclerView rvShopCar;
    @BindView(R.id.ckShopSelected)
    public CheckBox ckShopSelected;
    @BindView(R.id.tvPriceAll)
    public TextView tvPriceAll;
    @BindView(R.id.layoutShopCarDel)
    public RelativeLayout layoutShopCarDel;
    @BindView(R.id.btnBuy)
    public Button btnBuy;
    @BindView(R.id.tvCount)
    TextView tvCount;

    private ShopCarListAdapter shopCarListAdapter;
    /**
     * Running total that calc rebuilds from zero each time it runs.
     */
    private Double price;
    /**
     * Items of the first cart from the latest load that had items; it stays null until such a
     * load, which the button handlers check before acting.
     */
    private List<ShopCarResult2.DataBean.ShoppingCartBean.ItemsBean> list;

    /**
     * Sized to the item count of the latest load and filled by position as selection events
     * arrive.
     */
    private String[] carList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_car);
        ButterKnife.bind(this);

        layoutShopCarDel.setVisibility(View.VISIBLE);
        tvTitle.setText("购物车");

        // A transparent drawable hides the checkbox's default button graphic.
        ckShopSelected.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        rvShopCar.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        getShopCarInfo();
    }

    private void getShopCarInfo() {

        orderProtocol orderProtocol = new Retrofit.Builder().baseUrl("https://androidtemp.example").addConverterFactory(GsonConverterFactory.create()).build().create(orderProtocol.class);
        Map<String, String> sessionkeyMap = new HashMap<>();
        sessionkeyMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());

        orderProtocol.getShopCarInfo(sessionkeyMap).enqueue(new Callback<ShopCarResult2>() {
            @Override
            public void onResponse(Call<ShopCarResult2> call, Response<ShopCarResult2> response) {
                if (response.body() != null) {
                    ShopCarResult2 shopCarResult2 = response.body();
                    // A body without data leaves the screen unchanged.
                    if (shopCarResult2.getData() != null) {
                        // Only the first cart is used; a missing or empty cart list, or a first
                        // cart without items, shows 0 as the total and hides the list.
                        if (shopCarResult2.getData().getShoppingCart() != null && shopCarResult2.getData().getShoppingCart().size() != 0 && shopCarResult2.getData().getShoppingCart().get(0).getItems() != null) {

                            carList = new String[shopCarResult2.getData().getShoppingCart().get(0).getItems().size()];
                            initDataView(shopCarResult2);

                        } else {
                            ShopCarActivity.this.tvPriceAll.setText("0");
                            rvShopCar.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ShopCarResult2> call, Throwable t) {

            }
        });
    }

    private void initDataView(ShopCarResult2 shopCarResult2) {

        list = shopCarResult2.getData().getShoppingCart().get(0).getItems();
        if (shopCarResult2.getData().getShoppingCart().size() > 0) {
            list = shopCarResult2.getData().getShoppingCart().get(0).getItems();

            // The adapter receives the same list that this activity later edits in place and reads
            // from in calc, delete and buy.
            shopCarListAdapter = new ShopCarListAdapter(list, getApplicationContext());
            rvShopCar.setAdapter(shopCarListAdapter);
            shopCarListAdapter.setOnItemClickListener(new ShopCarListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(ShopCarEvent shopCarEvent) {
                    // Event id 1900 carries a position and a selected flag; the item at that
                    // position takes the flag, and its cart ID is stored at the same index of
                    // carList.
                    if (shopCarEvent.getId() == 1900) {
                        list.get(shopCarEvent.getPos()).setSelected(shopCarEvent.isSelected());
                        carList[shopCarEvent.getPos()] = list.get(shopCarEvent.getPos()).getShoppingCartID();

                    } else if (shopCarEvent.getId() == 1902) {

                        // For id 1902, the first item whose cart ID equals the event's cart ID is
                        // removed and the loop stops there; if no item matches, the list is
                        // unchanged.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getShoppingCartID().equals(shopCarEvent.getCarId())) {
                                list.remove(i);
                                break;
                            }
                        }
                    }
                    // calc runs after every event, including ids other than these two, so the
                    // total and the checkbox always reflect the list after the change.
                    calc();
                }
            });
        }
    }

    /**
     * Sums getCurrentAmount over the selected items and checks the select-all box only if no item
     * is unselected; an empty list therefore shows 0 with the box checked.
     */
    public void calc() {
        price = 0.0;
        boolean isShopAllSelected = true;
        for (int j = 0; j < list.size(); j++) {
            if (!list.get(j).isSelected()) {
                isShopAllSelected = false;
            } else {
                price += list.get(j).getCurrentAmount();
            }
        }
        // Rounds to two decimals through Math.round on cents, so a sum of 19.999 becomes
        // Math.round(1999.9) = 2000 and is shown as 20.0; a sum at or below zero shows the text 0.
        tvPriceAll.setText((price <= 0.00 ? "0" : Math.round(price * 100) / 100.0) + "");
        ckShopSelected.setChecked(isShopAllSelected);
    }

    /**
     * Sends the cart IDs of all selected items as a JSON array body and reloads the cart when the
     * reply code is 0; other codes and failures change nothing on screen.
     */
    private void delShopCarOne() {
        orderProtocol orderProtocol = new Retrofit.Builder().baseUrl("https://androidtemp.example").addConverterFactory(GsonConverterFactory.create()).build().create(orderProtocol.class);
        Map<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());

        List<String> delList = new ArrayList<>();
        for (int m = 0; m < list.size(); m++) {
            if (list.get(m).isSelected()) {
                delList.add(list.get(m).getShoppingCartID());
            }
        }

        String[] carList2 = new String[delList.size()];
        carList2 = delList.toArray(carList2);

        // fastjson turns the array into JSON array text, so two IDs a and b become ["a","b"], and
        // no selection becomes [].
        String poList = ((JSONArray) JSONArray.toJSON(carList2)).toString();

        orderProtocol.delShopCarOne(map, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), poList)).enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body() != null) {
                    SuccessResponseResult successResponseResult = response.body();
                    if (successResponseResult.getCode() == 0) {
                        // The reload rebuilds the adapter and list from the server instead of
                        // removing rows locally.
                        getShopCarInfo();
                    }
                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {

            }
        });
    }

    /**
     * Builds the same selected-ID JSON array as delete and requests an order; on code 0 the
     * returned order number goes to ConfirmOrderActivity as the PoId extra.
     */
    private void saveOrder() {

        List<String> carList = new ArrayList<>();
        orderProtocol orderProtocol = new Retrofit.Builder().baseUrl("https://androidtemp.example").addConverterFactory(GsonConverterFactory.create()).build().create(orderProtocol.class);
        Map<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected()) {
                carList.add(list.get(i).getShoppingCartID());
            }
        }

        String[] carList1 = new String[carList.size()];
        carList1 = carList.toArray(carList1);

        String poList = ((JSONArray) JSONArray.toJSON(carList1)).toString();

        Log.e("fdsfdsfd", poList);
        orderProtocol.nowGetOrder(map, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), poList)).enqueue(new Callback<SaveOrderResult>() {
            @Override
            public void onResponse(Call<SaveOrderResult> call, Response<SaveOrderResult> response) {
                if (response.body() != null) {
                    SaveOrderResult saveOrderResult = response.body();
                    if (saveOrderResult.getCode() == 0) {
                        Intent intent = new Intent(ShopCarActivity.this, ConfirmOrderActivity.class);
                        intent.putExtra("PoId", saveOrderResult.getData().getPono());
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<SaveOrderResult> call, Throwable t) {

            }
        });
    }

    /**
     * A checkbox toggles before its click listener runs, so the new checked state is copied to
     * every item, the adapter is redrawn, and calc updates the total.
     */
    @OnClick(R.id.ckShopSelected)
    void selectAll() {
        // Does nothing until a cart with items has loaded and the adapter exists.
        if (list == null || shopCarListAdapter == null) {
            return;
        }
        if (ckShopSelected.isChecked()) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelected(true);
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelected(false);
            }
        }
        shopCarListAdapter.setList(list);
        shopCarListAdapter.notifyDataSetChanged();
        calc();
    }

    @OnClick(R.id.layoutShopCarDel)
    void delShopCar() {
        if (list != null) {
            delShopCarOne();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the adapter so the RecyclerView no longer references it once the screen is
        // destroyed.
        rvShopCar.setAdapter(null);
        super.onDestroy();
    }

    @OnClick(R.id.layoutBack)
    void back() {
        finish();
    }

    @OnClick(R.id.btnBuy)
    void goBuy() {
        // Buying goes ahead once a cart with items has loaded; with nothing selected, the request
        // is still sent with an empty array.
        if (list != null) {
            saveOrder();
        }
    }
}
