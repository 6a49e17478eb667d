/*
 * Shows only the current user's completed orders. onCreateView finds rvorder by id, gives it a
 * vertical layout manager and sends an order request carrying the session key. On a code-0 reply
 * the callback stores the order and item lists in fields and passes them to orderByOrder.
 * orderByOrder attaches each order's items by matching poid, keeps orders whose status is the
 * literal "已完成" and installs an order_all_Adapter. A failed request shows a short toast if the
 * fragment is still attached.
 */
package net.velridex.learningtools.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class PayedFragment extends Fragment {
    private RecyclerView rvorder;
    private order_all_Adapter order_all_adapter;
    /**
     * Raw order and item lists from the last code-0 reply; they are replaced on each load.
     */
    private List<orderUserResult.DataBean.PoBean> poBeans;
    private List<orderUserResult.DataBean.PoItemsBean> poItemsBeans;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_mine_all_order,container,false);
        initView(view);
        getOrderList();
        return view;
    }
    private void getOrderList(){
        orderProtocol orderProtocol = new Retrofit.Builder()
                .baseUrl("https://app.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(orderProtocol.class);
        Map<String,String> map=new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Call<orderUserResult> call=orderProtocol.getOrder(map);
        call.enqueue(new Callback<orderUserResult>() {
            @Override
            public void onResponse(Call<orderUserResult> call, Response<orderUserResult> response) {
                // Only a parsed body with code 0 goes further; any other reply changes nothing on
                // screen.
                if (response.body()!=null){
                    orderUserResult result=response.body();
                    if (result.getCode()==0){
                        poBeans=result.getData().getPo();
                        poItemsBeans=result.getData().getPoItems();
                        orderByOrder(poBeans,poItemsBeans);
                    }

                }
            }

            @Override
            public void onFailure(Call<orderUserResult> call, Throwable t) {
                // getActivity returns null once the fragment is detached, so the toast is shown
                // only while it still has a host.
                if (getActivity()!=null){
                    Toast.makeText(getActivity(), "订单加载失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Groups items under their orders with nested loops over orders and items. For order i, each
     * item whose poid equals the order's poid is copied into a new nested PoItemsBean holding
     * poid, picture URL and product name. The orders themselves are not copied, so setPoItems
     * changes the objects from the response. Example: orders A and B with items A1, B1 and A2 give
     * A [A1, A2] and B [B1]; an item whose poid matches no order is left out.
     */
    private void orderByOrder(List<orderUserResult.DataBean.PoBean> poBeans, List<orderUserResult.DataBean.PoItemsBean> poItemsBeans) {
        List<orderUserResult.DataBean.PoBean> allPoBeans = new ArrayList<>();
        for (int i = 0; i < poBeans.size(); i++) {
            allPoBeans.add(poBeans.get(i));

            // Starting from an empty list means a repeated call rebuilds the items instead of
            // appending to earlier ones.
            allPoBeans.get(i).setPoItems(new ArrayList<orderUserResult.DataBean.PoBean.PoItemsBean>());
            for (int j = 0; j < poItemsBeans.size(); j++) {
                if (poBeans.get(i).getPoid().equals(poItemsBeans.get(j).getPoid())) {
                    orderUserResult.DataBean.PoBean.PoItemsBean poItemsBean = new orderUserResult.DataBean.PoBean.PoItemsBean();
                    poItemsBean.setPoid(poItemsBeans.get(j).getPoid());
                    poItemsBean.setPictureUrl(poItemsBeans.get(j).getPictureUrl());
                    poItemsBean.setProductName(poItemsBeans.get(j).getProductName());
                    allPoBeans.get(i).getPoItems().add(poItemsBean);
                }
            }
        }
        List<orderUserResult.DataBean.PoBean> completedOrders=new ArrayList<>();
        for (int i = 0; i < allPoBeans.size(); i++) {
            String poStatus=allPoBeans.get(i).getPoStatus();
            // Filtering after grouping keeps each kept order's items attached; orders with any
            // other status are dropped.
            if (poStatus.equals("已完成")){
                completedOrders.add(allPoBeans.get(i));
            }
        }


        order_all_adapter=new order_all_Adapter(completedOrders,getActivity());
        rvorder.setAdapter(order_all_adapter);
    }
    private void initView(View view) {
        rvorder=view.findViewById(R.id.rvorder);
        rvorder.setLayoutManager(new LinearLayoutManager(getActivity()));
    }
}
