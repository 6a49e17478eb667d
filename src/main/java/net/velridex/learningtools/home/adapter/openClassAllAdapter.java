/*
 * Fills the full open-class list with each live class's image, name, end time, seat count and
 * price, and wires two taps. The price icon places an order through BuyOpenClass. BuyOpenClass
 * posts the product id with the stored session key and opens the order confirmation screen when
 * the reply code is 0. Tapping the card opens the class details screen with the product id and its
 * free flag.
 */
package net.velridex.learningtools.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.home.activity.openClassDetailsActivity;
import net.velridex.learningtools.home.interfaces.HomePageApis;
import net.velridex.learningtools.home.vo.openClassAllResult;
import net.velridex.learningtools.mine.activity.order.ConfirmOrderActivity;
import net.velridex.learningtools.mine.vo.SaveOrderResult;
import net.velridex.learningtools.util.RoundCorner;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 首页公开课-->更多公开课
 */
public class openClassAllAdapter extends BaseQuickAdapter<openClassAllResult.DataBean.LiveOpenBean, BaseViewHolder> {
    private Context context;


    /**
     * Unlike the home-page adapter, this one takes its row layout from the caller.
     */
    public openClassAllAdapter(int layoutResId, List<openClassAllResult.DataBean.LiveOpenBean> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, openClassAllResult.DataBean.LiveOpenBean item) {
        CardView layoutOpenView=helper.getView(R.id.layoutOpenView);
        ImageView ivOpen=helper.getView(R.id.ivOpen);
        RoundCorner.loadImageCircle(context, ivOpen, item.getPictureUrl(), 30);
        TextView tvOpenName=helper.getView(R.id.tvOpenName);
        TextView tvOpenTime=helper.getView(R.id.tvOpenTime2);
        tvOpenName.setText(item.getProductName());
        // Every T in the end date string is replaced by a space, so an ISO-style date and time
        // read as two space-separated parts.
        tvOpenTime.setText(item.getEndDate().replace("T"," "));
        TextView tvCounts=helper.getView(R.id.tvCounts);
        // The label shows the maximum people count framed as the number of places remaining.
        tvCounts.setText("剩余"+item.getMaxPeopleCount()+"名额");
        TextView tvOpenPrice=helper.getView(R.id.tvOpenPrice);
        ImageView ivOpenState=helper.getView(R.id.ivOpenState);
        // Free classes show the free label and the open_yu icon; paid ones show the yuan sign
        // before the current amount, e.g. 9.9 becomes ￥9.9, with the open_buy icon.
        if (item.isIsfree()){
            tvOpenPrice.setText("免费");
            ivOpenState.setImageDrawable(context.getResources().getDrawable(R.mipmap.open_yu));
        } else {
            tvOpenPrice.setText("￥"+item.getCurrentAmount());
            ivOpenState.setImageDrawable(context.getResources().getDrawable(R.mipmap.open_buy));
        }

        ivOpenState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both free and paid classes go through the same order request.
                if (item.isIsfree()){
                    BuyOpenClass(item.getProductId());
                } else {
                    BuyOpenClass(item.getProductId());

                }

            }
        });

        layoutOpenView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,openClassDetailsActivity.class);
                intent.putExtra("ProductId",item.getProductId());
                // The details screen gets the free flag as isFree, not the isBuy extra the
                // home-page adapter sends.
                intent.putExtra("isFree",item.isIsfree());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });


    }


    /**
     * Each call builds its own Retrofit client and enqueues the request, so the reply is handled
     * later on the callback, not in this method.
     */
    private void BuyOpenClass(String productId) {
        HashMap<String,String> headers=new HashMap<>();
        headers.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit=new Retrofit.Builder()
                .baseUrl("https://app-api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        HomePageApis apis =retrofit.create(HomePageApis.class);
        apis.buyOpenClass(headers,productId).enqueue(new Callback<SaveOrderResult>() {
            @Override
            public void onResponse(Call<SaveOrderResult> call, Response<SaveOrderResult> response) {
                if (response.body() != null){
                    SaveOrderResult result=response.body();
                    // Only a parsed body with code 0 leads on; other codes, an empty body and
                    // network failures end silently, with the user left on this list.
                    if (result.getCode()==0){
                            Intent intent=new Intent(context,ConfirmOrderActivity.class);
                            intent.putExtra("PoId",result.getData().getPono());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);

                    }
                }
            }
            @Override
            public void onFailure(Call<SaveOrderResult> call, Throwable t) {
            }
        });
    }


}
