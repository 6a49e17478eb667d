/*
 * Shows a confirmation screen for one order, whose id arrives in the "PoId" intent extra. It
 * fetches the order from the order service and fills the item count, price and discount views and
 * the item list. When the buy button is pressed, it passes the fetched data on to
 * orderPayActivity. The Retrofit callback is the only place that fills the fields buy() reads:
 * items, agreements, order bean, payment methods and both discount-card amounts. buy() therefore
 * relies on a successful response having arrived first, and its null check on paymentMethods is
 * the guard for that.
 */
package net.velridex.learningtools.mine.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.mine.adapter.ConfirmOrderAdapter;
import net.velridex.learningtools.mine.orderprotocol.orderProtocol;
import net.velridex.learningtools.mine.vo.SureOrderResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ConfirmOrderActivity extends BaseActivity {

    @BindView(R.id.rvOrder)
    public RecyclerView rvOrder;
    @BindView(R.id.tvOrderCount)
    public TextView tvOrderCount;
    @BindView(R.id.tvShopPrice)
    public TextView tvShopPrice;
    @BindView(R.id.tvDiscount)
    public TextView tvDiscount;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvPriceAll)
    public TextView tvPriceAll;
    private ConfirmOrderAdapter confirmOrderAdapter;
    /**
     * Starts empty so the callback can add to it. Each successful response appends one PoBean,
     * which buy() then sends as a one-element list.
     */
    private List<SureOrderResult.DataBean.PoItemsBean> poItemsBeans;
    private List<SureOrderResult.DataBean.AgreementBean> agreementBeans;
    private List<SureOrderResult.DataBean.PoBean> poBeans = new ArrayList<>();
    private List<SureOrderResult.DataBean.PaymentMethodBean> paymentMethods;
    /**
     * Order id from the launching intent. It is used both as the request parameter and as the
     * "PoNo" extra for the payment screen.
     */
    private String PoId;
    /**
     * Discount-card balance reported by the server, forwarded unchanged to the payment screen.
     */
    double discountCardAmount;
    /**
     * Discount-card amount already applied to this order. It is 0 when the response carries no
     * PoDiscountCardAmount.
     */
    private double UseDiscountCardAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        PoId = getIntent().getStringExtra("PoId");
        rvOrder.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        tvTitle.setText("确认订单");
        // The request is asynchronous, so the fields above are still null when onCreate returns.
        getConfirmOrder(PoId);

    }

    /**
     * Builds a fresh Retrofit client on every call. It sends the stored session key in a map next
     * to the order id.
     */
    private void getConfirmOrder(String PoId) {
        orderProtocol orderProtocol = new Retrofit.Builder().
                baseUrl("https://api.orders.example").
                addConverterFactory(GsonConverterFactory.create()).
                build().
                create(orderProtocol.class);
        Map<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        final Call<SureOrderResult> sureOrder = orderProtocol.getSureOrder(map, PoId);
        Log.e("testpodidd", PoId);
        sureOrder.enqueue(new Callback<SureOrderResult>() {
            @Override
            public void onResponse(Call<SureOrderResult> call, Response<SureOrderResult> response) {
                // A null body (for example an unsuccessful HTTP status) and a non-zero code are
                // both ignored silently. paymentMethods stays null, so buy() only shows a toast.
                if (response.body() != null) {
                    SureOrderResult result = response.body();
                    if (result.getCode() == 0) {
                        poItemsBeans = result.getData().getPoItems();
                        agreementBeans = result.getData().getAgreement();
                        poBeans.add(result.getData().getPo());
                        // The views and adapter are filled only when the order has items. The
                        // amounts and payment methods below are stored even when the list is
                        // empty.
                        if (poItemsBeans.size() > 0) {
                            tvOrderCount.setText(poItemsBeans.size() + "");
                            tvShopPrice.setText(result.getData().getPo().getFinalAmount() + "");
                            tvDiscount.setText(result.getData().getPo().getDiscountAmount() + "");
                            // The "¥" prefix is stripped again in buy(). For example, a final
                            // amount of 12.5 shows as "¥12.5" and is forwarded as "12.5".
                            tvPriceAll.setText("¥" + result.getData().getPo().getFinalAmount());
                            confirmOrderAdapter = new ConfirmOrderAdapter(R.layout.confirm_order_item, poItemsBeans, ConfirmOrderActivity.this);
                            rvOrder.setAdapter(confirmOrderAdapter);
                        }
                        discountCardAmount = result.getData().getDiscountCardAmount();
                        paymentMethods = result.getData().getPaymentMethod();

                        // PoDiscountCardAmount may be absent, so the applied amount falls back to
                        // 0 instead of dereferencing null.
                        if (result.getData().getPoDiscountCardAmount() != null) {
                            UseDiscountCardAmount = result.getData().getPoDiscountCardAmount().getDiscountCardAmount();
                            Log.e("ddd", UseDiscountCardAmount + "");
                        } else {
                            UseDiscountCardAmount = 0;
                            Log.e("dddd", UseDiscountCardAmount + "");
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<SureOrderResult> call, Throwable t) {
                // Runs on network errors or when the body cannot be converted. Nothing is stored,
                // so buy() keeps refusing.
                Log.e("testpodidd", "getSureOrder failed", t);
                Toast.makeText(ConfirmOrderActivity.this, "获取订单失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.layoutBack)
    void back() {
        finish();
    }

    @OnClick(R.id.btnBuy)
    void buy() {
        // paymentMethods is set only after a successful response with code 0, so this blocks
        // paying before the order has loaded.
        if (paymentMethods == null) {
            Toast.makeText(ConfirmOrderActivity.this, "获取订单失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(getApplicationContext(), orderPayActivity.class);
        intent.putExtra("PoNo", PoId);
        // The casts assume the lists are ArrayList instances of Parcelable beans. Any other list
        // type makes the cast throw ClassCastException.
        intent.putParcelableArrayListExtra("paymentMethods", (ArrayList<? extends Parcelable>) paymentMethods);
        intent.putParcelableArrayListExtra("agreementBeans", (ArrayList<? extends Parcelable>) agreementBeans);
        intent.putParcelableArrayListExtra("PoBean", (ArrayList<? extends Parcelable>) poBeans);
        // Reads the total back from the view rather than from the response, so the displayed value
        // is what gets passed on.
        intent.putExtra("PriceAll", tvPriceAll.getText().toString().replace("¥", ""));
        intent.putExtra("discountCardAmount", discountCardAmount);
        intent.putExtra("UseDiscountCardAmount", UseDiscountCardAmount);
        startActivity(intent);
        // Closes this screen so that going back from the payment screen does not return to the
        // confirmation.
        finish();
    }

}
