/*
 * Lists subject menus, each with its own nested list of courses, and reports a course tap to one
 * listener as the pair of menu position and course position. For each subject, convert() sets the
 * name and gives the row's inner RecyclerView a vertical layout and a new ClassMenuItemAdapter for
 * that subject's courses. A tap in the inner adapter becomes a call on the listener given to
 * setOnItemClickListener, after which the inner list is redrawn.
 */
package net.velridex.learningtools.home.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.home.vo.ClassTypeResult;
import net.velridex.learningtools.listener.OnItemClickListener;

public class ClassMenuAdapter extends BaseQuickAdapter<ClassTypeResult.DataBean.MenuBean , BaseViewHolder> {
    private Context context;
    private OnItemClickListener onItemClickListener;
    public ClassMenuAdapter(List<ClassTypeResult.DataBean.MenuBean> data, Context context) {
        super(R.layout.class_menu, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassTypeResult.DataBean.MenuBean menuBean) {
        TextView tvMenuName = (TextView) helper.getView(R.id.tvMenuName);
        tvMenuName.setText(menuBean.getSubjectType());
        RecyclerView rvMenuItem = (RecyclerView) helper.getView(R.id.rvMenuItem);
        rvMenuItem.setLayoutManager(new LinearLayoutManager(context));
        ClassMenuItemAdapter classMenuItemAdapter = new ClassMenuItemAdapter(menuBean.getCourse(),context);
        rvMenuItem.setAdapter(classMenuItemAdapter);
        classMenuItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int viewPosition, int position) {
                // The inner adapter sends -1 as its first value, and this row's position replaces
                // it. The position is read at tap time, so it stays right after the list shifts.
                // The listener must be set before a course is tapped, because it is used without a
                // null check.
                onItemClickListener.onItemClick(helper.getPosition(),position);
                // Redraws the courses so that any change the listener made to their check state
                // shows.
                classMenuItemAdapter.notifyDataSetChanged();
            }
        });
    }

public void setOnItemClickListener(OnItemClickListener onItemClickListener){
    this.onItemClickListener = onItemClickListener;
}

}
