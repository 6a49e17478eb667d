/*
 * Loads the signed-in user's orders from the order service and shows every one of them, whatever
 * its status, in a vertical list. onCreateView inflates the layout and calls initView, which sets
 * a linear layout manager on the RecyclerView. It then calls getOrderList, which queues an
 * asynchronous request. A successful reply goes to orderByOrder, which attaches each order's line
 * items and installs an order_all_Adapter with no status filter applied.
 */
package net.velridex.learningtools.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.adapter.order_all_Adapter;
import net.velridex.learningtools.mine.orderprotocol.orderProtocol;
import net.velridex.learningtools.mine.vo.orderUserResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 全部订单Frgment
 */
public class allStatePayFragment extends Fragment {
    /**
     * Assigned in initView and used only when the reply reaches orderByOrder, so the call order in
     * onCreateView matters.
     */
    private RecyclerView rvorder;
    private order_all_Adapter order_all_adapter;
    /**
     * Keep the header list and the flat item list from the most recent reply whose code was zero.
     */
    private List<orderUserResult.DataBean.PoBean> poBeans;
    private List<orderUserResult.DataBean.PoItemsBean> poItemsBeans;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_mine_all_order,container,false);
        // 初始化view控件
        initView(view);
        // Runs after initView so that rvorder exists by the time the asynchronous reply is
        // handled.
        getOrderList();
        return view;
    }

    private void initView(View view) {
        // 获取recyclerView对象
        rvorder=view.findViewById(R.id.rvorder);
        // 创建布局管理器对象，并且将布局管理器填充到recyclerView中
        rvorder.setLayoutManager(new LinearLayoutManager(getActivity()));

    }
    /**
     * Creates a Retrofit client with Gson conversion, sends the session key under the name
     * SessionKey, and queues the call. The list is only filled in later from onResponse.
     */
    private void getOrderList(){
        // 得到retrofit的对象
        Retrofit retrofit=new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // 得到接口实现类
        net.velridex.learningtools.mine.orderprotocol.orderProtocol orderProtocol=retrofit.create(net.velridex.learningtools.mine.orderprotocol.orderProtocol.class);
        // 将sessionKey传入
        Map<String,String > map=new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Call<orderUserResult> call=orderProtocol.getOrder(map);
        call.enqueue(new Callback<orderUserResult>() {
            @Override
            public void onResponse(Call<orderUserResult> call, Response<orderUserResult> response) {
                // No list is shown when the body is null or the reply code is non-zero, and
                // neither case produces a message.
                if (response.body()!=null){
                    orderUserResult body=response.body();
                    if (body.getCode()==0){
                        // 得到po对象
                        poBeans=body.getData().getPo();
                        // 得到poItems对象
                        poItemsBeans=body.getData().getPoItems();
                        // 处理po和poItems的关系
                        orderByOrder(poBeans,poItemsBeans);
                    }

                }
            }

            @Override
            public void onFailure(Call<orderUserResult> call, Throwable t) {
                // The toast is skipped once the fragment is detached, because getActivity is then
                // null.
                if (getActivity()!=null){
                    Toast.makeText(getActivity(), "订单加载失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 将订单得到的po和poItems的关系处理好
     */
    private void orderByOrder(List<orderUserResult.DataBean.PoBean> beans, List<orderUserResult.DataBean.PoItemsBean> itemsBeans) {
        // Pairs headers with items by poid. For each order in server order, every matching flat
        // item is copied into a new nested item holding poid, picture URL and product name. Orders
        // [A, B] with items [A1, B1, A2] give A [A1, A2] and B [B1]; an order with no matching
        // items keeps an empty list.
        List<orderUserResult.DataBean.PoBean> groupedOrders = new ArrayList();
        // 遍历po
        for (int i = 0; i < beans.size(); i++) {
            // 将未处理的poBean填入处理之后的list中
            groupedOrders.add(beans.get(i));
            // Index i is valid here because each iteration adds exactly one order, so this sets
            // the list on the reply's own order object and replaces any list it had.
            groupedOrders.get(i).setPoItems(new ArrayList<orderUserResult.DataBean.PoBean.PoItemsBean>());
            // 遍历poItems
            for (int j = 0; j < itemsBeans.size(); j++) {
                // 判断两个对象中id是否相等
                if (beans.get(i).getPoid().equals(itemsBeans.get(j).getPoid())) {
                    // Only three fields are carried from the flat item type into the nested type
                    // that the adapter reads.
                    orderUserResult.DataBean.PoBean.PoItemsBean itemsBean = new orderUserResult.DataBean.PoBean.PoItemsBean();
                    itemsBean.setPoid(itemsBeans.get(j).getPoid());
                    itemsBean.setPictureUrl(itemsBeans.get(j).getPictureUrl());
                    itemsBean.setProductName(itemsBeans.get(j).getProductName());
                    groupedOrders.get(i).getPoItems().add(itemsBean);


                }
            }
        }

        /**
         * 得到所有的订单信息
         */
        order_all_adapter = new order_all_Adapter(groupedOrders, getActivity());
        // 为recyclerView设置适配器
        rvorder.setAdapter(order_all_adapter);
    }
}
