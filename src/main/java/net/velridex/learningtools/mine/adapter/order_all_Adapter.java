/*
 * Shows the user's orders as rows, each with its number, time and total, plus a nested list of its
 * items drawn by order_item_adapter. The order status decides which buttons appear: finished
 * orders offer details, while unpaid or submitted ones offer payment and cancellation. Cancelling
 * sends a request through orderProtocol, and only a success code makes the adapter find the order
 * by id in its current data and remove that row. Payment and details open other activities and
 * pass the order's identifiers as extras.
 */
package net.velridex.learningtools.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.activity.order.ConfirmOrderActivity;
import net.velridex.learningtools.mine.activity.order.orderDetailsActivity;
import net.velridex.learningtools.mine.orderprotocol.orderProtocol;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.mine.vo.orderUserResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class order_all_Adapter extends BaseQuickAdapter<orderUserResult.DataBean.PoBean,BaseViewHolder>{
    private List<orderUserResult.DataBean.PoBean> data;
    private Context context;
    /**
     * Replaced on every bind, so it holds only the nested adapter of the row bound last.
     */
    private order_item_adapter order_item_adapter;

    public order_all_Adapter(List<orderUserResult.DataBean.PoBean> data, Context context){
        super(R.layout.mine_order,data);
        this.data = data;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, orderUserResult.DataBean.PoBean item) {
        TextView tvOrderNo = (TextView)helper.getView(R.id.tvOrderNo);
        TextView tvOrderTime = (TextView)helper.getView(R.id.tvOrderTime);
        TextView tvOrderPrice = (TextView)helper.getView(R.id.tvOrderPrice);
        RecyclerView rvOrderRecycler = (RecyclerView) helper.getView(R.id.rvOrder);
        LinearLayout layoutOrderState = (LinearLayout) helper.getView(R.id.layoutOrderState);
        ImageView ivOrderState = (ImageView) helper.getView(R.id.ivOrderState);
        TextView tvOrderState = (TextView) helper.getView(R.id.tvOrderState);
        TextView tvOrderPay = (TextView) helper.getView(R.id.tvOrderPay);
        TextView tvLookDetails = (TextView) helper.getView(R.id.tvLookDetails);

        //item列表
        rvOrderRecycler.setLayoutManager(new LinearLayoutManager(context));
        tvOrderNo.setText("订单号：" + item.getPono());
        tvOrderPrice.setText(item.getFinalAmount()+"");
        order_item_adapter = new order_item_adapter(item.getPoItems(),context);
        rvOrderRecycler.setAdapter(order_item_adapter);
        tvOrderTime.setText(item.getCreatedDate());
        // The status text picks the buttons: 已完成 hides pay and labels the second button as a
        // details link, while 未付款 and 已提交 show pay and label it as cancel.
        switch (item.getPoStatus()){
            case "已完成":
                tvOrderPay.setVisibility(View.GONE);
                tvLookDetails.setText("查看详情");
                break;
            case "未付款":
                tvOrderPay.setVisibility(View.VISIBLE);
                tvLookDetails.setText("取消订单");
                break;
                case "已提交":
                    tvOrderPay.setVisibility(View.VISIBLE);
                    tvLookDetails.setText("取消订单");
                    break;
        }
        tvLookDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getPoStatus().equals("未付款") || item.getPoStatus().equals("已提交")){
                    // The position is looked up at click time; the row removed later is found
                    // again by its order id when the reply arrives.
                    getClearOrder(item.getPoid(),getItemPosition(item));
                }else if (item.getPoStatus().equals("已完成")){
                    Intent intent = new Intent(context, orderDetailsActivity.class);
                    intent.putExtra("PoId",item.getPoid());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });

        tvOrderPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ConfirmOrderActivity.class);
                intent.putExtra("PoId",item.getPono());
                context.startActivity(intent);
            }
        });
    }

    /**
     * 取消订单 判断是否清除数据接口
     */
    private void getClearOrder(String orderId, int position){
        // A new Retrofit client and service are built for every cancel. Requests go to the fixed
        // base URL, and Gson parses each JSON reply into SuccessResponseResult.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")//设置请求的地址头
                .addConverterFactory(GsonConverterFactory.create())//指定解析数据的转换器
                .build();//初始化
        orderProtocol orderProtocol = retrofit.create(orderProtocol.class);
        Map<String,String> map = new HashMap<String,String>();
        // The session key is read fresh from SharedPreferencesUtils on each call and passed in the
        // map given to getClearOrder.
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Call<SuccessResponseResult> call = orderProtocol.getClearOrder(map,orderId);
        Log.e("poiditemss",orderId);
        // enqueue returns at once and the callbacks run later, by which time rows may have moved
        // or been removed.
        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                // A missing body or any code other than 0 leaves the list as it is and shows the
                // user nothing.
                if (response.body() != null) {
                    if (response.body().getCode() == 0){
                        // The search goes by poid rather than a stored index, so if an earlier row
                        // was removed in the meantime and this order moved from index 3 to index
                        // 2, the right row is still removed. Only the first match is removed.
                        for (int i = 0; i < getData().size(); i++) {
                            if (orderId.equals(getData().get(i).getPoid())) {
                                getData().remove(i);
                                notifyItemRemoved(i);
                                break;
                            }
                        }
                    }
                }
            }

            // Network failures show a short message and the row stays on screen.
            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
                Toast.makeText(context, "取消订单失败，请检查网络", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
