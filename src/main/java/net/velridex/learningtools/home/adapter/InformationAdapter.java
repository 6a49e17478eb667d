/*
 * Inflates a news row layout for each home-page entry and looks up its title, image and time
 * views. No data is set on them, so every row shows what the layout defines by default.
 */
package net.velridex.learningtools.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.home.vo.HomePageResult;

public class InformationAdapter extends BaseQuickAdapter<HomePageResult.DataBean, BaseViewHolder> {

    private Context context;
    public InformationAdapter(List<HomePageResult.DataBean> data,Context context) {
        super(R.layout.home_information_item, data);
        this.context=context;
    }

    /**
     * The views are fetched but left unfilled, and a recycled row keeps whatever its views showed
     * before.
     */
    @Override
    protected void convert(BaseViewHolder helper, final HomePageResult.DataBean item) {

        TextView textView = helper.getView(R.id.tvNewName);
        ImageView ivInformation = helper.getView(R.id.ivInformation);
        TextView tvTime = helper.getView(R.id.tvTime);

    }
}
