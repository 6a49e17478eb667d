/*
 * Binds home-page open live classes into home_open_item rows and wires their taps. Tapping the
 * card checks the stored login flag, then requests an order for the product through BuyOpenClass.
 * BuyOpenClass sends the saved session key to the buyOpenClass endpoint and, on a success code,
 * opens the order confirmation screen. Tapping the teacher image or the enter-course area opens
 * the class details screen instead, telling it from the bean's current amount whether the class
 * counts as bought. Every screen launch uses the context passed in at construction.
 */
package net.velridex.learningtools.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.home.activity.openClassDetailsActivity;
import net.velridex.learningtools.home.interfaces.HomePageApis;
import net.velridex.learningtools.home.vo.HomePageResult;
import net.velridex.learningtools.mine.activity.order.ConfirmOrderActivity;
import net.velridex.learningtools.mine.vo.SaveOrderResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class openClassAdapter extends BaseQuickAdapter<HomePageResult.DataBean.OpenLiveBean, BaseViewHolder> {
    /**
     * Context is kept for image loading, toasts and starting activities from the row callbacks.
     */
    private Context context;

    public openClassAdapter(List<HomePageResult.DataBean.OpenLiveBean> data, Context context) {
        super(R.layout.home_open_item, data);
        this.context = context;
    }

    /**
     * Runs each time a row is bound; the listeners are set again on every bind, so a recycled view
     * always acts on the bean it currently shows.
     */
    @Override
    protected void convert(BaseViewHolder holder, HomePageResult.DataBean.OpenLiveBean openLiveBean) {
        ImageView ivTeacher=holder.getView(R.id.ivTeacher);
        TextView tvOpenName=holder.getView(R.id.tvOpenName);
        TextView tvTeacherName=holder.getView(R.id.tvTeacherName);
        TextView tvOpenStartTime=holder.getView(R.id.tvOpenStartTime);
        LinearLayout layoutGoOpen=holder.getView(R.id.layoutGoOpen);
        //立即抢购
        CardView cardView = holder.getView(R.id.cardView);
        // Only logged-in users can order; the amount decides isFree, so a current amount of 0
        // gives isFree true and any positive amount gives false.
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPreferencesUtils.getIsLogin()){
                    if (openLiveBean.getCurrentAmount()>0){
                        BuyOpenClass(openLiveBean.getProductId(),false);
                    } else {
                        BuyOpenClass(openLiveBean.getProductId(),true);
                    }
                } else {
                    // Logged-out users only get a short toast asking them to log in first; no
                    // request is sent.
                    ToastUtil.showShort(context, "请先登录！");
                }
            }
        });

        ivTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A positive current amount is passed to the details screen as isBuy true, zero or
                // below as false; the same rule holds for the enter-course area below.
                if (openLiveBean.getCurrentAmount()>0){
                    Intent intent=new Intent(context,openClassDetailsActivity.class);
                    intent.putExtra("ProductId",openLiveBean.getProductId());
                    intent.putExtra("ProductUrl",openLiveBean.getPictureUrl());
                    intent.putExtra("isBuy",true);
                    // NEW_TASK lets startActivity run even when the stored context is not an
                    // Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    Intent intent=new Intent(context,openClassDetailsActivity.class);
                    intent.putExtra("ProductId",openLiveBean.getProductId());
                    intent.putExtra("ProductUrl",openLiveBean.getPictureUrl());
                    intent.putExtra("isBuy",false);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });
        //进入课程
        layoutGoOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (openLiveBean.getCurrentAmount()>0){
                    Intent intent=new Intent(context,openClassDetailsActivity.class);
                    intent.putExtra("ProductId",openLiveBean.getProductId());
                    intent.putExtra("ProductUrl",openLiveBean.getPictureUrl());
                    intent.putExtra("isBuy",true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    Intent intent=new Intent(context,openClassDetailsActivity.class);
                    intent.putExtra("ProductId",openLiveBean.getProductId());
                    intent.putExtra("ProductUrl",openLiveBean.getPictureUrl());
                    intent.putExtra("isBuy",false);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });

        tvOpenName.setText(openLiveBean.getProductName());
        tvTeacherName.setText("讲师："+openLiveBean.getLecturerName());
        tvOpenStartTime.setText(openLiveBean.getLiveTime());
        // The row image is loaded from the phone-sized picture URL, while the details screen
        // receives the plain picture URL.
        Glide.with(context)
                .load(openLiveBean.getPictureUrlPhone())
                .into(ivTeacher);
    }

    /**
     * Builds a fresh Retrofit client on each call and sends the order request asynchronously, so
     * the result arrives later on the callback.
     */
    private void BuyOpenClass(String productId, boolean isFree) {
        HashMap<String,String> headers=new HashMap<>();
        // The order request carries the stored session key as the SessionKey header.
        headers.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit=new Retrofit.Builder()
                .baseUrl("https://app-api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        HomePageApis apis =retrofit.create(HomePageApis.class);
        apis.buyOpenClass(headers,productId).enqueue(new Callback<SaveOrderResult>() {
            @Override
            public void onResponse(Call<SaveOrderResult> call, Response<SaveOrderResult> response) {
                // Navigation happens only when a body was parsed and its code is 0; any other
                // code, an empty body or a call ending in onFailure leaves the user on this screen
                // with no message.
                if (response.body() != null){
                    SaveOrderResult result=response.body();
                    if (result.getCode()==0){
                        // Whichever isFree is, the order number from getPono is passed as PoId to
                        // ConfirmOrderActivity.
                        if (isFree){
                            Intent intent=new Intent(context, ConfirmOrderActivity.class);
                            intent.putExtra("PoId",result.getData().getPono());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } else {
                            Intent intent=new Intent(context,ConfirmOrderActivity.class);
                            intent.putExtra("PoId",result.getData().getPono());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<SaveOrderResult> call, Throwable t) {
            }
        });
    }
}
