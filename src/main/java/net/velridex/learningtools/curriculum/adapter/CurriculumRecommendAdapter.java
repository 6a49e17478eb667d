/*
 * Binds recommended products to cards, each showing a name, two prices and a rounded picture
 * loaded with Glide. Tapping a card opens CurriculumDetailsActivity and passes the product's id,
 * name, picture and amounts as extras. The Context given to the constructor is used both for
 * loading images and for starting the activity.
 */
package net.velridex.learningtools.curriculum.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.curriculum.activity.CurriculumDetailsActivity;
import net.velridex.learningtools.curriculum.vo.CurriculumRecommendResult;

public class CurriculumRecommendAdapter extends BaseQuickAdapter<CurriculumRecommendResult.DataBean.RecommendBean, BaseViewHolder> {
    private Context context;

    public CurriculumRecommendAdapter(int layoutResId, List<CurriculumRecommendResult.DataBean.RecommendBean> recommendBeanList, Context context) {
        super(R.layout.curriculum_recommend_item, recommendBeanList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CurriculumRecommendResult.DataBean.RecommendBean recommendBean) {
        TextView tvRecommendName = helper.getView(R.id.tvRecommendName);
        TextView tvPrice = helper.getView(R.id.tvPrice);
        TextView tvPrices = helper.getView(R.id.tvPrices);
        ImageView ivRecommend = helper.getView(R.id.ivRecommend);

        CardView cardCurriculum = helper.getView(R.id.cardCurriculum);
        cardCurriculum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent courseDetailIntent = new Intent(context, CurriculumDetailsActivity.class);
                courseDetailIntent.putExtra("ProductId", recommendBean.getProductId());
                // CourseId is always an empty string here, whereas CurriculumAdapter passes the
                // item's own course id.
                courseDetailIntent.putExtra("CourseId", "");
                courseDetailIntent.putExtra("CourseName", recommendBean.getProductName());
                // Picture and amounts are sent as strings, and concatenating a null value gives
                // the text "null".
                courseDetailIntent.putExtra("CoursePicture", "" + recommendBean.getPictureUrl());
                courseDetailIntent.putExtra("CurrentAmount", "" + recommendBean.getCurrentAmount());
                courseDetailIntent.putExtra("OriginalAmount", "" + recommendBean.getOriginalAmount());
                // FLAG_ACTIVITY_NEW_TASK allows the start to work when context is not an Activity.
                courseDetailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(courseDetailIntent);
            }
        });
        // 圆角图片
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(15));
        // The corners are rounded with a radius of 15 pixels. No fallback drawable is set, so
        // Glide shows the error drawable when the picture URL is null.
        Glide.with(context).load(recommendBean.getPictureUrl()).error(context.getResources().getDrawable(R.drawable.ic_null_icon2))
                .placeholder(context.getResources().getDrawable(R.drawable.ic_null_icon2))
                .apply(options).into(ivRecommend);
        tvRecommendName.setText(recommendBean.getProductName());
        tvPrice.setText("￥" + recommendBean.getOriginalAmount());
        tvPrices.setText("￥" + recommendBean.getCurrentAmount());
    }
}
