/*
 * Binds course products to cards in a RecyclerView. Each card shows the name, the current price,
 * the original price struck through and a rounded picture. The add-to-cart button posts a request
 * through CurriculumProtocol, and tapping the card opens CurriculumDetailsActivity with the
 * product's fields. A successful cart response becomes a sticky StringEvent on EventBus. The
 * adapter keeps itself registered on EventBus while its RecyclerView is attached to a window.
 */
package net.velridex.learningtools.curriculum.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.curriculum.activity.CurriculumDetailsActivity;
import net.velridex.learningtools.curriculum.curriculumprotocol.CurriculumProtocol;
import net.velridex.learningtools.curriculum.vo.CurriculumResult;
import net.velridex.learningtools.mine.vo.SaveOrderResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.StringEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CurriculumAdapter extends BaseQuickAdapter<CurriculumResult.DataBean.ProductBean, BaseViewHolder> {
    private Context mContext;

    public CurriculumAdapter(List<CurriculumResult.DataBean.ProductBean> courseBeans, Context context) {
        super(R.layout.home_recommend_item2, courseBeans);
        // Registering here subscribes the adapter before any RecyclerView attach. The attach
        // listener below checks isRegistered first, because EventBus throws if the same object is
        // registered twice.
        EventBus.getDefault().register(this);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CurriculumResult.DataBean.ProductBean item) {
        TextView tvRecommendName = helper.getView(R.id.tvRecommendName);
        TextView tvPrice = helper.getView(R.id.tvPrice);
        TextView tvPrices = helper.getView(R.id.tvPrices);
        TextView tvPersonalBuyNum = helper.getView(R.id.tvPersonalBuyNum);
        ImageView ivRecommend = helper.getView(R.id.ivRecommend);
        // setFlags replaces every paint flag, leaving the original price struck through and
        // antialiased; it is set again on each bind, so recycled rows always carry it.
        tvPrices.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvRecommendName.setText(item.getProductName());
        // Amounts are concatenated as they are, with no rounding or currency formatting.
        tvPrice.setText("¥" + item.getCurrentAmount());
        tvPrices.setText("¥" + item.getOriginalAmount());

        // The corner radius of 15 is in pixels. The same drawable serves as placeholder while
        // loading, as error image on a failed load and as fallback when the URL is null.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(15));
        Glide.with(mContext).load(item.getPictureUrl()).error(mContext.getResources().getDrawable(R.drawable.ic_null_icon2))
                .placeholder(mContext.getResources().getDrawable(R.drawable.ic_null_icon2))
                .fallback(mContext.getResources().getDrawable(R.drawable.ic_null_icon2))
                .apply(options).into(ivRecommend);

        TextView tvAddCar = helper.getView(R.id.tvAddCar);
        tvAddCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The product id comes from the item bound to this row, so each button adds its
                // own row's product.
                addCar(item.getProductId());
            }
        });

        CardView cardCurriculum = helper.getView(R.id.cardCurriculum);
        cardCurriculum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent courseDetailIntent = new Intent(mContext, CurriculumDetailsActivity.class);
                courseDetailIntent.putExtra("ProductId", item.getProductId());
                courseDetailIntent.putExtra("CourseId", item.getCourseId());
                courseDetailIntent.putExtra("CourseName", item.getProductName());
                // These extras travel as strings; concatenating a null value yields the text
                // "null".
                courseDetailIntent.putExtra("CoursePicture", "" + item.getPictureUrl());
                courseDetailIntent.putExtra("CurrentAmount", "" + item.getCurrentAmount());
                courseDetailIntent.putExtra("OriginalAmount", "" + item.getOriginalAmount());
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when mContext is not an
                // Activity, such as an application context.
                courseDetailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(courseDetailIntent);
            }
        });
    }

    /**
     * 课程添加购物车
     *
     * @param productId 产品ID
     */
    private void addCar(String productId) {
        // The stored session key is sent as the SessionKey header, and a new Retrofit instance
        // with a Gson converter is built on every call.
        HashMap<String, String> header = new HashMap<>();
        header.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        CurriculumProtocol curriculumProtocol = new Retrofit.Builder()
                .baseUrl("https://androidtemp.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(CurriculumProtocol.class);
        // enqueue runs the request off the main thread, and on Android Retrofit delivers these
        // callbacks back on the main thread.
        curriculumProtocol.addCourseToCar(header, productId).enqueue(new Callback<SaveOrderResult>() {
            @Override
            public void onResponse(Call<SaveOrderResult> call, Response<SaveOrderResult> response) {
                // Only a parsed body with code 0 counts as success. An HTTP error gives a null
                // body and produces no event, and a network failure in onFailure produces none
                // either.
                if (response.body() != null && response.body().getCode() == 0) {
                    // Because the event is sticky, a subscriber that registers later still
                    // receives it; it carries the code 900 and an empty string.
                    EventBus.getDefault().postSticky(new StringEvent(900, ""));
                }
            }

            @Override
            public void onFailure(Call<SaveOrderResult> call, Throwable t) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reCarList(StringEvent stringEvent) {
    }

    /**
     * Ties the subscription to the window: attaching the RecyclerView registers the adapter if
     * needed and detaching unregisters it, so a detached list receives no events.
     */
    private final View.OnAttachStateChangeListener mAttachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            if (!EventBus.getDefault().isRegistered(CurriculumAdapter.this)) {
                EventBus.getDefault().register(CurriculumAdapter.this);
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            if (EventBus.getDefault().isRegistered(CurriculumAdapter.this)) {
                EventBus.getDefault().unregister(CurriculumAdapter.this);
            }
        }
    };

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnAttachStateChangeListener(mAttachListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnAttachStateChangeListener(mAttachListener);
        // Once the listener is removed, no later detach callback will arrive, so it is called
        // directly here to unregister the adapter at once.
        mAttachListener.onViewDetachedFromWindow(recyclerView);
    }

}
