/*
 * Lists class notices, one mine_class_details_item row per NoticesBean. Only the notice title is
 * written into the row.
 */
package net.velridex.learningtools.mine.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.vo.ClassNoticesResult;

public class MineClassDetailsAdapter extends BaseQuickAdapter<ClassNoticesResult.DataBean.NoticesBean, BaseViewHolder> {

    public MineClassDetailsAdapter(List<ClassNoticesResult.DataBean.NoticesBean> data) {
        super(R.layout.mine_class_details_item, data);

    }
    @Override
    protected void convert(BaseViewHolder helper, ClassNoticesResult.DataBean.NoticesBean dataBean) {

        TextView tvClassNotices = helper.getView(R.id.tvClassNotices);
        TextView tvClassNoticesTime = helper.getView(R.id.tvClassNoticesTime);
        TextView tvClassContent = helper.getView(R.id.tvClassContent);

        // Only the title view is filled. The time and content views are looked up but keep
        // whatever the layout or a recycled row holds.
        tvClassNotices.setText(dataBean.getNoticeTitle());



    }
}
