/*
 * Shows a list of category names. The item with ischeck equal to 1 gets bold, 15.5sp blue99FF text
 * on the qppBack2 background. Every other item gets 15sp gray777 text on white.
 */
package net.velridex.learningtools.login.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.login.vo.ClassViewResults;

public class ClassViewAdapter extends BaseQuickAdapter<ClassViewResults.DataBean.CategoryBean, BaseViewHolder> {

    private Context context;

    public ClassViewAdapter(int layoutResId,Context context, List<ClassViewResults.DataBean.CategoryBean> titles) {
        // Always inflates login_classview_title, whatever layoutResId is passed.
        super(R.layout.login_classview_title, titles);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, ClassViewResults.DataBean.CategoryBean item) {
        TextView title = (TextView) helper.getView(R.id.tvClassViewTitle);
        title.setText(item.getCategoryName());

        // Only the value 1 counts as selected. Any other value uses the plain style.
        if (item.getIscheck() == 1){
            title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            title.setTextSize(15.5f);
            // Colors are resolved through the stored context each time a row is bound.
            title.setTextColor(context.getResources().getColor(R.color.blue99FF));
            title.setBackgroundColor(context.getResources().getColor(R.color.qppBack2));
        }else {
            title.setTextSize(15);
            title.setTextColor(context.getResources().getColor(R.color.gray777));
            title.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

    }
}
