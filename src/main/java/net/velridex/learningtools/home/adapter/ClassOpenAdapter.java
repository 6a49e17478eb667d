/*
 * Shows open classes as list rows and handles both opening a class's details and buying or booking
 * it. convert() fills each row with a rounded cover, the name, a time range, and a price and
 * button text chosen by the item's free flag. It then sets three tap handlers. Taps on the cover
 * or the row open openClassDetailsActivity, with flags chosen by whether the current amount is
 * above zero. A tap on the buy button calls BuyOpenClass, which asks the server for an order and,
 * when the answer's code is 0, opens ConfirmOrderActivity with the returned order number.
 */
package net.velridex.learningtools.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.home.activity.openClassDetailsActivity;
import net.velridex.learningtools.home.interfaces.HomePageApis;
import net.velridex.learningtools.home.vo.ClassOpenResult;
import net.velridex.learningtools.mine.activity.order.ConfirmOrderActivity;
import net.velridex.learningtools.mine.vo.SaveOrderResult;
import net.velridex.learningtools.util.DataHelp;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ClassOpenAdapter extends BaseQuickAdapter<ClassOpenResult.DataBean.ProductBean , BaseViewHolder> {
    private Context context;
    /**
     * Holds the request headers; BuyOpenClass replaces it with a new map on each call, so an
     * earlier request keeps its own map.
     */
    private HashMap<String, String> hashMap = new HashMap<>();
    public ClassOpenAdapter(List<ClassOpenResult.DataBean.ProductBean> data, Context context) {
        super(R.layout.class_open_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassOpenResult.DataBean.ProductBean productBean) {
        ImageView ivClassOpen = (ImageView) helper.getView(R.id.ivClassOpen);
        TextView tvClassOpenName = (TextView) helper.getView(R.id.tvClassOpenName);
        TextView tvClassOpenTeacherName = (TextView) helper.getView(R.id.tvClassOpenTeacherName);
        TextView tvClassOpenTime = (TextView) helper.getView(R.id.tvClassOpenTime);
        TextView tvClassOpenLabel = (TextView) helper.getView(R.id.tvClassOpenLabel);
        TextView tvClassOpenPrice = (TextView) helper.getView(R.id.tvClassOpenPrice);
        TextView tvClassOpenBuy = (TextView) helper.getView(R.id.tvClassOpenBuy);
        LinearLayout layoutOpen = (LinearLayout) helper.getView(R.id.layoutOpen);

        // The choice rests on the current amount: an amount of 0 or less sends isBuy and isFree
        // both false, and any amount above zero sends both true.
        ivClassOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (productBean.getCurrentAmount()>0.00){
                    Intent intent = new Intent(context, openClassDetailsActivity.class);
                    intent.putExtra("ProductId", productBean.getProductId());
                    intent.putExtra("ProductUrl", productBean.getPictureUrl());
                    intent.putExtra("isBuy",true);
                    intent.putExtra("isFree",true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }else {
                    Intent intent = new Intent(context, openClassDetailsActivity.class);
                    intent.putExtra("ProductId", productBean.getProductId());
                    intent.putExtra("ProductUrl", productBean.getPictureUrl());
                    intent.putExtra("isBuy",false);
                    intent.putExtra("isFree",false);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }

            }
        });

        // Uses the same logic as the cover's handler, so a tap anywhere on the row body opens the
        // same page with the same extras.
        layoutOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (productBean.getCurrentAmount()>0.00){
                    Intent intent = new Intent(context, openClassDetailsActivity.class);
                    intent.putExtra("ProductId", productBean.getProductId());
                    intent.putExtra("ProductUrl", productBean.getPictureUrl());
                    intent.putExtra("isBuy",true);
                    intent.putExtra("isFree",true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }else {
                    Intent intent = new Intent(context, openClassDetailsActivity.class);
                    intent.putExtra("ProductId", productBean.getProductId());
                    intent.putExtra("ProductUrl", productBean.getPictureUrl());
                    intent.putExtra("isBuy",false);
                    intent.putExtra("isFree",false);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }

            }
        });
        // The free flag alone picks the button text, the price text and whether the label shows,
        // and when the flag is set the amount is not displayed.
        if(productBean.isIsfree()){
            tvClassOpenBuy.setText("立即预约");
            tvClassOpenPrice.setText("免费");
            tvClassOpenLabel.setVisibility(View.GONE);
        }else{
            tvClassOpenBuy.setText("立即购买");
            tvClassOpenPrice.setText(""+productBean.getCurrentAmount());
            tvClassOpenLabel.setVisibility(View.VISIBLE);
        }

        // Only corner rounding, with a 12 pixel radius, is applied here, and no crop.
        Glide.with(context)
                .load(productBean.getPictureUrl())
                .apply(new RequestOptions().transforms(new RoundedCorners(12)))
                .into(ivClassOpen);
        tvClassOpenName.setText(productBean.getProductName());
        // The time text is set only when both dates are present. Otherwise the view is cleared so
        // a recycled row does not keep its previous text.
        if (!(productBean.getStartDate() == null || productBean.getEndDate() == null)){
            Log.e("getStartDate",productBean.getStartDate());
            Log.e("getStartDate",productBean.getEndDate());
            // The T between date and time is replaced by a space before conversion with
            // DataHelp.toTimestamp, and the dashes in its result become slashes below.
            String startTime = DataHelp.toTimestamp(productBean.getStartDate().replace("T"," "), "YYYY-MM-dd HH:mm");
            StringBuffer endTime = new StringBuffer(productBean.getEndDate());
            // For a value shaped like yyyy-MM-ddTHH:mm:ss, deleting the first 11 characters leaves
            // only HH:mm:ss. A string of 11 characters or fewer ends up empty, because delete
            // stops at the buffer's length.
            endTime.delete(0,11);
            // The text is the formatted start, a separator character, and then the end's time of
            // day.
            tvClassOpenTime.setText(startTime.replace("-","/")+"一"+endTime);
        } else {
            tvClassOpenTime.setText("");
        }

        tvClassOpenBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isPaid follows the same amount test as the detail taps: an amount of 0.00 gives
                // false and 19.90 gives true.
                if (productBean.getCurrentAmount() > 0.00){
                    BuyOpenClass(productBean.getProductId(),true);
                }else {
                    BuyOpenClass(productBean.getProductId(),false);
                }
            }
        });

    }
    /**
     * Builds a new Retrofit client on each call and sends the product id with the SessionKey
     * header. The request is asynchronous, and on Android its callbacks run on the main thread,
     * which lets the response handler start an activity.
     */
    private void BuyOpenClass(String productID, boolean isPaid) {
        hashMap  = new HashMap<>();
        hashMap.put("SessionKey",SharedPreferencesUtils.getSessionKey());
        //创建Retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")//统一网址前缀
                .addConverterFactory(GsonConverterFactory.create())//Json格式素材使用Gson作为解析工厂
                .build();
        //实例化HomePageApis服务模板对象
        HomePageApis homePageApis = retrofit.create(HomePageApis.class);
        //获得购买公开课的Call对象
        Call<SaveOrderResult> call = homePageApis.buyOpenClass(hashMap,productID);
        //发送请求获取JSON数据，使用异步模式添加回调函数
        call.enqueue(new Callback<SaveOrderResult>() {
            @Override
            public void onResponse(Call<SaveOrderResult> call, Response<SaveOrderResult> response) {
                // Nothing happens on a null body, which includes server error statuses, or on any
                // code other than 0.
                if (response.body() != null) {
                    SaveOrderResult saveOrderResult = response.body();
                    if (saveOrderResult.getCode() == 0 ){
                        // Either value of isPaid leads to ConfirmOrderActivity, with the order
                        // number from the answer's data under the PoId extra.
                        if (isPaid){
                            Intent intent = new Intent(context, ConfirmOrderActivity.class);
                            intent.putExtra("PoId", saveOrderResult.getData().getPono());
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }else {
                            Intent intent = new Intent(context, ConfirmOrderActivity.class);
                            intent.putExtra("PoId", saveOrderResult.getData().getPono());
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }
                }
            }

            // A request that gets no response, such as one that meets a network error, ends here
            // without any message or retry.
            @Override
            public void onFailure(Call<SaveOrderResult> call, Throwable t) {
            }
        });
    }
}
