/*
 * Draws one course row inside a subject menu and highlights the selected course. A course whose
 * ischeck value is 1 gets a white background, the highlight text color and a visible marker view.
 * Any other value gives gray text, the other background and a hidden marker. A tap passes -1 and
 * the row's position to the listener from setOnItemClickListener, and the outer menu adapter
 * supplies its own position in place of the -1.
 */
package net.velridex.learningtools.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.home.vo.ClassTypeResult;
import net.velridex.learningtools.listener.OnItemClickListener;

public class ClassMenuItemAdapter extends BaseQuickAdapter<ClassTypeResult.DataBean.MenuBean.CourseBean , BaseViewHolder> {
    private Context context;
    private OnItemClickListener onItemClickListener;
    public ClassMenuItemAdapter(List<ClassTypeResult.DataBean.MenuBean.CourseBean> data, Context context) {
        super(R.layout.class_menu_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassTypeResult.DataBean.MenuBean.CourseBean menuItemBean) {
        TextView tvMenuItemName = (TextView) helper.getView(R.id.tvMenuItemName);
        tvMenuItemName.setText(menuItemBean.getCourseName());
        RelativeLayout layoutView = (RelativeLayout) helper.getView(R.id.layoutView);
        View view = helper.getView(R.id.view);
        // Both branches set all three properties, so a recycled row never keeps the look of the
        // course it showed before.
        if (menuItemBean.getIscheck() == 1){
            layoutView.setBackgroundColor(context.getResources().getColor(R.color.white));
            tvMenuItemName.setTextColor(context.getResources().getColor(R.color.class_click_text_color));
            view.setVisibility(View.VISIBLE);
        }else{
            tvMenuItemName.setTextColor(context.getResources().getColor(R.color.gray_81));
            layoutView.setBackgroundColor(context.getResources().getColor(R.color.qppBack2));
            view.setVisibility(View.GONE);
        }
        layoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before the first tap, because it is not checked for
                // null.
                onItemClickListener.onItemClick(-1,helper.getPosition());
            }
        });
    }

public void setOnItemClickListener(OnItemClickListener onItemClickListener){
    this.onItemClickListener = onItemClickListener;
}

}
