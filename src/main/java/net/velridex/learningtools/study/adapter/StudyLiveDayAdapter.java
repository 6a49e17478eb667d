/*
 * Shows each string in the list unchanged in the tvDay text of study_live_day_item, with no
 * formatting or click handling.
 */
package net.velridex.learningtools.study.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;

public class StudyLiveDayAdapter extends BaseQuickAdapter<String, BaseViewHolder> {



    /**
     * No Context is kept; the list is handed straight to BaseQuickAdapter.
     */
    public StudyLiveDayAdapter(List<String> data) {
        super(R.layout.study_live_day_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        TextView tvDay = helper.getView(R.id.tvDay);
        tvDay.setText(item);
    }
}
