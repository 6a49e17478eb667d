package net.velridex.learningtools.mine.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.vo.FeedBackTypeResult;

/**
 * Shows feedback types as checkboxes. Checked entries turn blue and unchecked ones gray. The
 * choice is kept only in the view, not in the bean.
 */
public class FeedbackAdapter extends BaseQuickAdapter<FeedBackTypeResult.DataBean.SuperviseTypeBean, BaseViewHolder> {
    private Context context;

    public FeedbackAdapter(List<FeedBackTypeResult.DataBean.SuperviseTypeBean> data, Context context) {
        super(R.layout.feedback_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackTypeResult.DataBean.SuperviseTypeBean item) {

        final CheckBox tvFeedBackName = (CheckBox) helper.getView(R.id.ckFeedBackName);
        tvFeedBackName.setText(item.getTypeName());
        // The color changes only when the box is toggled. Before the first toggle, the color comes
        // from the layout.
        tvFeedBackName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    tvFeedBackName.setTextColor(context.getResources().getColor(R.color.blue99FF));
                }else{
                    tvFeedBackName.setTextColor(context.getResources().getColor(R.color.gray999));
                }

            }
        });

    }

}
