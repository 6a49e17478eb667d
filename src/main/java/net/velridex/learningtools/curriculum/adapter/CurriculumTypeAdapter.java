/*
 * Shows each course type as a single text row holding its course name, using the fixed
 * curriculum_type_item layout.
 */
package net.velridex.learningtools.curriculum.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.curriculum.vo.CurriculumResult;

public class CurriculumTypeAdapter extends BaseQuickAdapter<CurriculumResult.DataBean.CourseBean, BaseViewHolder> {
    public CurriculumTypeAdapter(int layoutResId, List<CurriculumResult.DataBean.CourseBean> mList) {
        super(R.layout.curriculum_type_item, mList);
    }
    @Override
    protected void convert(BaseViewHolder helper, CurriculumResult.DataBean.CourseBean item) {
        // This is the only view bound; the row has no click handling of its own.
        TextView tvTypeName = helper.getView(R.id.tvTypeName);
        tvTypeName.setText(item.getCourseName());
    }
}
