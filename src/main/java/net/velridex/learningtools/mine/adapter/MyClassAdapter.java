/*
 * Lists the user's classes from ClassesLevelBean entries, showing each class name and, when
 * present, its join time.
 */
package net.velridex.learningtools.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.vo.MineClassListResult;

public class MyClassAdapter extends BaseQuickAdapter<MineClassListResult.DataBean.ClassesLevelBean, BaseViewHolder> {

    public MyClassAdapter(List<MineClassListResult.DataBean.ClassesLevelBean> data) {
        super(R.layout.mine_myclass_item, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, MineClassListResult.DataBean.ClassesLevelBean dataBean) {
        ImageView ivClass = helper.getView(R.id.ivClass);
        TextView tvClassName = helper.getView(R.id.tvClassName);
        TextView tvClassTime = helper.getView(R.id.tvClassTime);
        tvClassName.setText(dataBean.getClassesMainName());
        // The join date is treated as absent when it is null, the literal text "null" or empty. In
        // those cases the text is cleared, so a recycled row does not keep an old date.
        if (dataBean.getInsertDate() !=null && !dataBean.getInsertDate().equals("null") && !dataBean.getInsertDate().equals("")){
            // String.replace swaps every "T" for a space, so a value whose date and time are
            // joined by T shows them separated by a space.
            tvClassTime.setText("加入时间："+dataBean.getInsertDate().replace("T"," "));
        } else {
            tvClassTime.setText("");
        }


    }
}
