/*
 * Shows one order's number, date, amount, payment method and status, plus the list of its items.
 * The order id comes from the "PoId" extra and the data from a single request to the order
 * service. onCreate starts the request only for a non-empty id. The callback builds the item
 * adapter and fills the text views from the first order in the response.
 */
package net.velridex.learningtools.mine.activity.order;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.mine.adapter.OrderItemAdapter;
import net.velridex.learningtools.mine.orderprotocol.orderProtocol;
import net.velridex.learningtools.mine.vo.orderDetailsResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class orderDetailsActivity extends BaseActivity {


    @BindView(R.id.tvOrderNo)
    public TextView tvOrderNo;
    @BindView(R.id.tvOrderDate)
    public TextView tvOrderDate;
    @BindView(R.id.tvOrderPrice)
    public TextView tvOrderPrice;
    @BindView(R.id.tvOrderPayType)
    public TextView tvOrderPayType;
    @BindView(R.id.tvOrderPayState)
    public TextView tvOrderPayState;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.rvOrderItem)
    public RecyclerView rvOrderItem;
    private OrderItemAdapter orderItemAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        // PoId must be present in the intent, because equals is called on it. An empty id skips
        // the request and leaves the views as the layout defines them.
        PoId = getIntent().getStringExtra("PoId");
        rvOrderItem.setLayoutManager(new LinearLayoutManager(this));
        tvTitle.setText("订单详情");
        if (!PoId.equals("")) {
            // The request is asynchronous, so the views are filled later in the callback.
            getOrderDetails(PoId);
        }

    }

    /**
     * Set in onCreate. It is declared here, below the method that uses it.
     */
    private String PoId;
    private List<orderDetailsResult.DataBean.PoItemsBean> poItemsBeans;

    /**
     * Builds a new Retrofit client each time. It sends the stored session key and the order id.
     */
    private void getOrderDetails(String poId) {
        orderProtocol orderProtocol = new Retrofit.Builder().
                baseUrl("https://api.orders.example").
                addConverterFactory(GsonConverterFactory.create()).
                build().
                create(orderProtocol.class);
        Map<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        final Call<orderDetailsResult> orderDetails = orderProtocol.getOrderDetails(map, poId);
        Log.e("getOrderDetailsddd", poId);
        orderDetails.enqueue(new Callback<orderDetailsResult>() {
            @Override
            public void onResponse(Call<orderDetailsResult> call, Response<orderDetailsResult> response) {
                // A null body or a non-zero code leaves the screen unfilled, without any message.
                if (response.body() != null) {
                    orderDetailsResult result = response.body();
                    if(result.getCode()==0){
                        // Only the first order in the list is shown. The code expects the response
                        // to hold at least one.
                        orderDetailsResult.DataBean.PoBean poBean = result.getData().getPo().get(0);
                        poItemsBeans = result.getData().getPoItems();
                        // The adapter takes the item list as returned, with no filtering by order.
                        orderItemAdapter = new OrderItemAdapter(poItemsBeans);
                        rvOrderItem.setAdapter(orderItemAdapter);
                        initDataView(poBean);
                    }
                }
            }

            @Override
            public void onFailure(Call<orderDetailsResult> call, Throwable t) {
                // Runs on network or conversion errors. It logs the throwable and shows a toast.
                Log.e("getOrderDetails", "request failed", t);
                Toast.makeText(orderDetailsActivity.this, "获取订单详情失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Concatenating with "" turns the numeric final amount into text. The other fields are set
     * directly.
     */
    private void initDataView(orderDetailsResult.DataBean.PoBean poBean) {
        tvOrderNo.setText(poBean.getPono());
        tvOrderDate.setText(poBean.getCreatedDate());
        tvOrderPrice.setText(poBean.getFinalAmount() + "");
        tvOrderPayType.setText(poBean.getPaymentMethod());
        tvOrderPayState.setText(poBean.getPoStatus());

    }

    @OnClick(R.id.layoutBack)
    void back() {
        finish();
    }
}
