/*
 * Binds recommended products into cards with the name, the price and a picture rounded with radius
 * 15. Only the first row shows the extra data panel and a special background. The other rows get
 * back the background their layout was inflated with, which is cached on each view the first time
 * it is bound.
 */
package net.velridex.learningtools.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.home.vo.HomePageResult;

public class RecommendAdapter extends BaseQuickAdapter<HomePageResult.DataBean.ProductRescommendBean, BaseViewHolder> {

    private Context context;

    public RecommendAdapter(int layoutResId, @Nullable List<HomePageResult.DataBean.ProductRescommendBean> data, Context context) {
        // The caller's layout id is used as given, so that layout must contain every id looked up
        // in convert.
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomePageResult.DataBean.ProductRescommendBean item) {
        ImageView ivRecommend = helper.getView(R.id.ivRecommend);
        TextView tvRecommendName = helper.getView(R.id.tvRecommendName);
        TextView tvRecommendPrice = helper.getView(R.id.tvRecommendPrice);
        ImageView ivRecommendLabel = helper.getView(R.id.ivRecommendLabel);
        LinearLayout layoutData = helper.getView(R.id.layoutData);
        RelativeLayout layoutRecommendBg = helper.getView(R.id.layoutRecommendBg);
        // The original background is cached in a tag keyed by the view's own id, and it is stored
        // on the first bind, before any background change.
        Object layoutBg = layoutRecommendBg.getTag(R.id.layoutRecommendBg);
        if (layoutBg == null) {
            // Wrapping the drawable in a one-element array keeps the tag non-null even when the
            // background is null, so a later bind never caches the special background by mistake.
            layoutBg = new Drawable[]{layoutRecommendBg.getBackground()};
            layoutRecommendBg.setTag(R.id.layoutRecommendBg, layoutBg);
        }

        // Only position 0 gets the panel and the special background. A view first bound at 0 and
        // later recycled to position 3 gets back its cached original background.
        if (helper.getAdapterPosition() == 0) {
            layoutData.setVisibility(View.VISIBLE);
            layoutRecommendBg.setBackground(context.getResources().getDrawable(R.mipmap.home_recommend_bg));
        } else {
            layoutData.setVisibility(View.GONE);
            layoutRecommendBg.setBackground(((Drawable[]) layoutBg)[0]);
        }
        tvRecommendName.setText(item.getProductName());
        tvRecommendPrice.setText(item.getCurrentAmount() + "");
        // Only rounded corners of radius 15 are applied, with no center crop.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(15));
        Glide.with(context).load(item.getPictureUrl()).apply(options).into(ivRecommend);
    }
}
