/*
 * Lists course entries in curriculum_type_item rows, one per CourseBean, showing only the course
 * name in tvTypeName; it keeps no context and sets no listeners of its own.
 */
package net.velridex.learningtools.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.home.vo.openClassAllResult;

public class openCoursePopupAdapter extends BaseQuickAdapter<openClassAllResult.DataBean.CourseBean, BaseViewHolder> {
    public openCoursePopupAdapter(List<openClassAllResult.DataBean.CourseBean> data) {
        super(R.layout.curriculum_type_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, openClassAllResult.DataBean.CourseBean item) {
        TextView tvTypeName=helper.getView(R.id.tvTypeName);
        tvTypeName.setText(item.getCourseName());
    }
}
