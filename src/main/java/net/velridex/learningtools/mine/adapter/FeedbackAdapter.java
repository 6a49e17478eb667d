/*
 * Shows feedback types as checkboxes and remembers which beans are checked.
 */
package net.velridex.learningtools.mine.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.vo.FeedBackTypeResult;

/**
 * Shows feedback types as checkboxes. Checked entries turn blue and unchecked ones gray. The
 * choice is kept in the adapter, not in the bean.
 */
public class FeedbackAdapter extends BaseQuickAdapter<FeedBackTypeResult.DataBean.SuperviseTypeBean, BaseViewHolder> {
    private Context context;
    /**
     * Uses an identity-based set, so two beans whose fields are equal are still tracked apart, and
     * a bean's own equals or hashCode plays no part.
     */
    private final Set<FeedBackTypeResult.DataBean.SuperviseTypeBean> checkedItems =
            Collections.newSetFromMap(new IdentityHashMap<FeedBackTypeResult.DataBean.SuperviseTypeBean, Boolean>());

    public FeedbackAdapter(List<FeedBackTypeResult.DataBean.SuperviseTypeBean> data, Context context) {
        super(R.layout.feedback_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final FeedBackTypeResult.DataBean.SuperviseTypeBean item) {

        final CheckBox ckFeedBackName = (CheckBox) helper.getView(R.id.ckFeedBackName);
        ckFeedBackName.setText(item.getTypeName());
        // The listener is attached before setChecked below, so a recycled checkbox calls this
        // row's listener, not the old row's, when its state is restored.
        ckFeedBackName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    checkedItems.add(item);
                    ckFeedBackName.setTextColor(context.getResources().getColor(R.color.blue99FF));
                }else{
                    checkedItems.remove(item);
                    ckFeedBackName.setTextColor(context.getResources().getColor(R.color.gray999));
                }

            }
        });
        // This restores the stored state. It calls the listener only when the state actually
        // changes, and the listener then repeats an add or remove that the set already reflects.
        ckFeedBackName.setChecked(checkedItems.contains(item));

    }

    /**
     * Lets the owning screen read the selection, for example to collect the checked types before
     * sending.
     */
    public boolean isChecked(FeedBackTypeResult.DataBean.SuperviseTypeBean item) {
        return checkedItems.contains(item);
    }

}
