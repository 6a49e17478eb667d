/*
 * Shows a shopping cart as a list of shops, each with a nested list of its items, a total price, a
 * select-all box, a delete button and a buy button. Selection lives on the model objects: the shop
 * box sets every item, tapping an item toggles it, and both paths recompute the shop's total and
 * whether all its items are selected. Delete and buy collect the shoppingCartID of each selected
 * item in the row and send them as a JSON array to a Retrofit service. A successful order opens
 * ConfirmOrderActivity; a successful delete posts a sticky StringEvent on EventBus. The adapter
 * registers itself with EventBus when constructed.
 */
package net.velridex.learningtools.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.activity.order.ConfirmOrderActivity;
import net.velridex.learningtools.mine.orderprotocol.orderProtocol;
import net.velridex.learningtools.mine.vo.SaveOrderResult;
import net.velridex.learningtools.mine.vo.ShopCarSuperviseResult;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.StringEvent;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ShopCarListAdapter_2 extends BaseQuickAdapter<ShopCarSuperviseResult.DataBean.ShoppingCartBean, BaseViewHolder> {
    //    购物车里的商家对象集合
    private List<ShopCarSuperviseResult.DataBean.ShoppingCartBean> datacar;
    //    购物车里多个商品的列表
    private List<ShopCarSuperviseResult.DataBean.ShoppingCartBean.ItemsBean> data;
    /**
     * Replaced on every convert, so it refers to the item adapter of the row bound most recently.
     */
    ShopCarListAdapter_2_item shopCarListAdapter_2_item;
    private Context context;

    CheckBox ckCarSelect;

    /**
     * Scratch total shared by all rows; each listener and calc reset it to zero before summing.
     */
    private double price;

    private String[] carList;

    public ShopCarListAdapter_2(List<ShopCarSuperviseResult.DataBean.ShoppingCartBean> datacar, Context context) {
        super(R.layout.shopcar_2, datacar);
        this.datacar = datacar;
        this.context = context;
        // Registration needs at least one @Subscribe method on this class, which shop provides.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShopCarSuperviseResult.DataBean.ShoppingCartBean shoppingCartsBean) {

        //         把每个商户数据传进Item
        data = shoppingCartsBean.getItems();
        RecyclerView rvItem = baseViewHolder.findView(R.id.rvItem);
        rvItem.setLayoutManager(new LinearLayoutManager(context));
        rvItem.setFocusableInTouchMode(false);
        TextView tvPriceAll = baseViewHolder.findView(R.id.tvPriceAll);
        CheckBox ckShopSelected = baseViewHolder.getView(R.id.ckShopSelected);
        ImageView delCar = baseViewHolder.getView(R.id.delCar);
        ckShopSelected.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Built after data is set, since the item adapter takes its rows from that field.
        shopCarListAdapter_2_item = new ShopCarListAdapter_2_item(data, context);

        rvItem.setAdapter(shopCarListAdapter_2_item);

        Button btnBuy = baseViewHolder.findView(R.id.btnBuy);

        // One list per bound row, cleared and refilled on each delete or buy tap, so IDs from an
        // earlier tap never carry over.
        List<String> list = new ArrayList<>();


        delCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.clear();
                // The position is read again at tap time, so the handler acts on the shop the row
                // shows now rather than the position it had when bound. With no item selected the
                // array is empty and the request is still sent.
                for (int i = 0; i < datacar.get(baseViewHolder.getLayoutPosition()).getItems().size(); i++) {
                    if (datacar.get(baseViewHolder.getLayoutPosition()).getItems().get(i).isSelected()) {
                        list.add(datacar.get(baseViewHolder.getLayoutPosition()).getItems().get(i).getShoppingCartID());
                    }
                }
                String[] s = new String[list.size()];
                list.toArray(s);
                delShopCarOne(s);
            }
        });

        // A reused row first shows this shop's state, with the listener of the shop it showed before
        // cleared. Checking or clearing the shop box applies the same state to all its items, then
        // recomputes the total.
        ckShopSelected.setOnCheckedChangeListener(null);
        ckShopSelected.setChecked(shoppingCartsBean.isSelected());
        ckShopSelected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stored on the shop first; the loops below then copy the same state onto each of
                // its items.
                datacar.get(baseViewHolder.getLayoutPosition()).setSelected(isChecked);
                Log.e("fdfsdfeeeee", datacar.get(baseViewHolder.getLayoutPosition()).isSelected() + "");
                if (datacar.get(baseViewHolder.getLayoutPosition()).isSelected()) {
                    for (int i = 0; i < datacar.get(baseViewHolder.getLayoutPosition()).getItems().size(); i++) {
                        datacar.get(baseViewHolder.getLayoutPosition()).getItems().get(i).setSelected(true);
                    }
                } else {
                    for (int i = 0; i < datacar.get(baseViewHolder.getLayoutPosition()).getItems().size(); i++) {
                        datacar.get(baseViewHolder.getLayoutPosition()).getItems().get(i).setSelected(false);
                    }
                }
                // Rebinding every shop row makes the new item states visible in the nested lists.
                notifyDataSetChanged();
                shopCarListAdapter_2_item.setList(datacar.get(baseViewHolder.getLayoutPosition()).getItems());
                shopCarListAdapter_2_item.notifyDataSetChanged();
                boolean allSelected = true;
                price = 0;
                // Example: items at 10 and 5.5, both now selected, give price 15.5 and allSelected
                // true; if one stays unselected, allSelected becomes false and only the selected
                // amounts are added.
                for (int i = 0; i < datacar.get(baseViewHolder.getLayoutPosition()).getItems().size(); i++) {
                    if (!datacar.get(baseViewHolder.getLayoutPosition()).getItems().get(i).isSelected()) {
                        allSelected = false;
                    } else {
                        price += datacar.get(baseViewHolder.getLayoutPosition()).getItems().get(i).getCurrentAmount();
                    }
                }
                // The total is rounded to cents and shown as a double: 12.5 and 20 show 32.5, 30
                // and 20 show 50.0, 19.9 and 9.9 show 29.8; zero or less shows 0.
                tvPriceAll.setText((price <= 0 ? "0" : Math.round(price * 100) / 100.0) + "");
                // The shop box mirrors whether every item is selected; setChecked only calls the
                // listener when the value changes. With no items allSelected stays true, so the box turns
                // back on.
                ckShopSelected.setChecked(allSelected);
            }
        });

        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same collection as the delete handler, but the IDs go to saveOrder.
                list.clear();
                for (int i = 0; i < datacar.get(baseViewHolder.getLayoutPosition()).getItems().size(); i++) {
                    if (datacar.get(baseViewHolder.getLayoutPosition()).getItems().get(i).isSelected()) {
                        list.add(datacar.get(baseViewHolder.getLayoutPosition()).getItems().get(i).getShoppingCartID());
                    }
                }
                String[] s = new String[list.size()];
                list.toArray(s);
                saveOrder(s);
            }
        });

        shopCarListAdapter_2_item.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Example: items A at 10 selected and B at 5 not selected; tapping B selects it,
                // the loop below gives price 15 and allSelected true, and the shop becomes
                // selected.
                if(datacar.get(baseViewHolder.getLayoutPosition()).getItems().get(position).isSelected()){
                    datacar.get(baseViewHolder.getLayoutPosition()).getItems().get(position).setSelected(false);
                }else {
                    datacar.get(baseViewHolder.getLayoutPosition()).getItems().get(position).setSelected(true);
                }
                Log.e("textpostions",baseViewHolder.getLayoutPosition()+"////"+position+"----"+datacar.get(baseViewHolder.getLayoutPosition()).getItems().get(position).isSelected()+"");
                shopCarListAdapter_2_item.setList(datacar.get(baseViewHolder.getLayoutPosition()).getItems());
                shopCarListAdapter_2_item.notifyDataSetChanged();
                boolean allSelected = true;
                price = 0;
                for (int i = 0; i < datacar.get(baseViewHolder.getLayoutPosition()).getItems().size(); i++) {
                    if (!datacar.get(baseViewHolder.getLayoutPosition()).getItems().get(i).isSelected()) {
                        allSelected = false;
                    } else {
                        price += datacar.get(baseViewHolder.getLayoutPosition()).getItems().get(i).getCurrentAmount();
                    }
                }
                // Rounding to cents removes floating-point noise: 0.1 plus 0.2 sums to
                // 0.30000000000000004, which rounds to 30 cents and shows 0.3.
                tvPriceAll.setText((price <= 0 ? "0" : Math.round(price * 100) / 100.0) + "");
                // The shop follows its items; the rebind below shows it in the box without calling
                // the box's listener, which would apply it to every item of this shop.
                datacar.get(baseViewHolder.getLayoutPosition()).setSelected(allSelected);
                notifyDataSetChanged();
            }
        });

    }

    //    计算当前商户列表中选中商品的总价
    public void calc() {
        // The result is left in price, not returned; data holds the items of the shop bound most
        // recently, so only that shop's selected amounts are added.
        price = 0;
        for (int i = 0; i < data.size(); i++) {
//            当data里面的checkbox选中的时候
            if (data.get(i).isSelected()) {
                price += data.get(i).getCurrentAmount();
            }
        }
    }

    public void setList(List<ShopCarSuperviseResult.DataBean.ShoppingCartBean> mList) {
        // Keeps datacar and the displayed data the same list, since the listeners read datacar by
        // layout position.
        this.datacar = mList;
        setNewInstance(mList);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    class ShopCarListAdapter_2_item extends BaseQuickAdapter<ShopCarSuperviseResult.DataBean.ShoppingCartBean.ItemsBean, BaseViewHolder> {
        private List<ShopCarSuperviseResult.DataBean.ShoppingCartBean.ItemsBean> list2;

        private Context context;


        public ShopCarListAdapter_2_item(List<ShopCarSuperviseResult.DataBean.ShoppingCartBean.ItemsBean> list2, Context context) {
            // The rows come from the list handed to the superclass; convert sets data to this
            // shop's items and passes the same list as list2.
            super(R.layout.shopcar_2_item, data);
            this.context = context;
            this.list2 = list2;

            if (data != null && data.size() > 0) {
                carList = new String[data.size()];
            }
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, ShopCarSuperviseResult.DataBean.ShoppingCartBean.ItemsBean shopCartItem) {
            //         构建按钮，name，price
            ImageView ivCurriculum = baseViewHolder.getView(R.id.ivShopCurriculum);
            TextView tvName = baseViewHolder.getView(R.id.tvShopCurriculumName);
            TextView tvPrice = baseViewHolder.getView(R.id.tvShopCurriculumPrice);
            tvName.setText(shopCartItem.getProductName());
            tvPrice.setText("¥" + shopCartItem.getCurrentAmount());
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(15));
            Glide.with(context).load(shopCartItem.getPictureUrl()).apply(requestOptions).into(ivCurriculum);
            //             列表项中的购物车按钮。设置是否被选中，去掉按钮背景，并且不可单独点击
            ckCarSelect = baseViewHolder.getView(R.id.ckCarSelect);

            ckCarSelect.setChecked(shopCartItem.isSelected());

            ckCarSelect.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));

            // A box that is not clickable lets taps fall through to the row, where the item click
            // listener toggles the selection.
            ckCarSelect.setClickable(false);
        }

        public void setList(List<ShopCarSuperviseResult.DataBean.ShoppingCartBean.ItemsBean> mList) {
            this.list2 = mList;
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }
    }

    //    订单提交，confirmOrderActivity
    private void saveOrder(String[] params) {
        // A new Retrofit instance and service are built on every call.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://shop.example").addConverterFactory(GsonConverterFactory.create()).build();
        orderProtocol orderService = retrofit.create(orderProtocol.class);
        Map<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        // The IDs become a JSON array of strings, for example two IDs a1 and b2 become
        // ["a1","b2"].
        String json = ((JSONArray) JSONArray.toJSON(params)).toString();
        Log.e("fdsfdsfd", json);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<SaveOrderResult> call = orderService.nowGetOrder(map, requestBody);
        call.enqueue(new Callback<SaveOrderResult>() {
            @Override
            public void onResponse(Call<SaveOrderResult> call, Response<SaveOrderResult> response) {
                if (response.body() != null) {
                    SaveOrderResult result = response.body();
                    // Only a non-null body with code 0 opens ConfirmOrderActivity, passing the
                    // order number as the PoId extra; any other reply does nothing.
                    if (result.getCode() == 0) {
                        Intent intent = new Intent(context, ConfirmOrderActivity.class);
                        intent.putExtra("PoId", result.getData().getPono());
                        // Needed because context may not be an Activity, and Android requires this
                        // flag to start an activity from a non-Activity context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
            }

            // Network failures are dropped without any message.
            @Override
            public void onFailure(Call<SaveOrderResult> call, Throwable t) {

            }
        });
    }

    private void delShopCarOne(String[] params) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://shop.example").addConverterFactory(GsonConverterFactory.create()).build();
        orderProtocol delShopService = retrofit.create(orderProtocol.class);
        Map<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        String json = ((JSONArray) JSONArray.toJSON(params)).toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<SuccessResponseResult> call = delShopService.delShopCarOne(map, requestBody);
        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body() != null) {
                    SuccessResponseResult result = response.body();
                    if (result.getCode() == 0) {
                        // Posted sticky, so a subscriber that registers later still receives the
                        // last such event.
                        EventBus.getDefault().postSticky(new StringEvent(222000, ""));
                    }
                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {

            }
        });
    }

    /**
     * Delivered on the main thread for each StringEvent, including the sticky one posted after a
     * delete.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shop(StringEvent event) {
    }

    public void selectAll() {
    }
}
