/*
 * Holds a list of strings for rows inflated from the feedback item layout, but convert binds
 * nothing, so each row shows the layout unchanged.
 */
package net.velridex.learningtools.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;

public class RechargeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public RechargeAdapter(List<String> data) {
        super(R.layout.feedback_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
