/*
 * Backs a list of live session entries built from the live_state_item layout. convert looks up six
 * text views from each row, with ids for name, teacher, time, homework, record and state.
 */
package net.velridex.learningtools.study.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.study.vo.LiveStateListResult;

public class LiveStateListAdapter extends BaseQuickAdapter<LiveStateListResult.DataBean.LiveCatalogBean.LiveBean, BaseViewHolder> {
    private Context context;

    public LiveStateListAdapter(List<LiveStateListResult.DataBean.LiveCatalogBean.LiveBean> data, Context context) {
        super(R.layout.live_state_item, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LiveStateListResult.DataBean.LiveCatalogBean.LiveBean item) {
        // BaseViewHolder.getView throws when an id is absent from the row, so all six ids must
        // stay in live_state_item.
        TextView tvLiveName = helper.getView(R.id.tvLiveName);
        TextView tvTeacher = helper.getView(R.id.tvTeacher);
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvHomeWork = helper.getView(R.id.tvHomeWork);
        TextView tvLiveRecord = helper.getView(R.id.tvLiveRecord);
        TextView tvLiveState = helper.getView(R.id.tvLiveState);


    }
}
