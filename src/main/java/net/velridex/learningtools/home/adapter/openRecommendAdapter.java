/*
 * Binds recommended open-class products into home_recommend_item rows, loading each product
 * picture into ivRecommend with Glide and writing the product name into tvRecommendName.
 */
package net.velridex.learningtools.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.home.vo.openClassRecommendResult;

public class openRecommendAdapter extends BaseQuickAdapter<openClassRecommendResult.DataBean.RecommendBean, BaseViewHolder> {
    /**
     * Context is kept only to pass to Glide.with when each row is bound.
     */
    private Context context;

    public openRecommendAdapter(int layoutResId, List<openClassRecommendResult.DataBean.RecommendBean> data,Context context) {
        super(R.layout.home_recommend_item, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, openClassRecommendResult.DataBean.RecommendBean item) {
        ImageView ivRecommend=helper.getView(R.id.ivRecommend);
        // Glide loads asynchronously, so the picture may appear after the name text is set;
        // loading into the same ImageView again replaces the earlier request when a row is
        // recycled.
        Glide.with(context)
                .load(item.getPictureUrl())
                .into(ivRecommend);
        TextView tvRecommendName=helper.getView(R.id.tvRecommendName);
        tvRecommendName.setText(item.getProductName());
        TextView tvPrice=helper.getView(R.id.tvPrice);
        TextView tvPrices=helper.getView(R.id.tvPrices);
        TextView tvPersonalBuyNum=helper.getView(R.id.tvPersonalBuyNum);

    }
}
