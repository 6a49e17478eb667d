/*
 * Binds news list entries into rows that show the title, the summary and an image loaded with
 * rounded corners through RoundCorner.
 */
package net.velridex.learningtools.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.home.vo.HomeNewResult;
import net.velridex.learningtools.util.RoundCorner;

public class NewListAdapter extends BaseQuickAdapter<HomeNewResult.DataBean.DataListBean, BaseViewHolder> {

    private Context context;

    public NewListAdapter(List<HomeNewResult.DataBean.DataListBean> data, Context context) {
        super(R.layout.home_information_item2, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeNewResult.DataBean.DataListBean item) {
        TextView tvNewName = helper.getView(R.id.tvNewName);
        TextView tvTime = helper.getView(R.id.tvTime);
        ImageView ivInformation = helper.getView(R.id.ivInformation);
        tvNewName.setText(item.getNewsTitle());
        // The summary is shown in the view named tvTime; no time value is bound here.
        tvTime.setText(item.getSummary());
        // The image is loaded from getNewsUrl with radius argument 30, and its final shape depends
        // on RoundCorner.loadImageCircle.
        RoundCorner.loadImageCircle(context, ivInformation, item.getNewsUrl(), 30);
    }
}
