/*
 * Fills lecturer rows with a name, a main course and a teaching description, and loads each head
 * photo with Glide cropped to a circle. The Context passed in is used only for the Glide request.
 */
package net.velridex.learningtools.curriculum.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.curriculum.vo.CurriculumTeacherResult;

/**
 * 课程老师
 */
public class CurriculumTeacherAdapter extends BaseQuickAdapter<CurriculumTeacherResult.DataBean.LecturerBean, BaseViewHolder> {
    private Context context;
    public CurriculumTeacherAdapter(int layoutResId, List<CurriculumTeacherResult.DataBean.LecturerBean> lecturerBeanList, Context context) {
        super(R.layout.freevideo_teacher_item, lecturerBeanList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CurriculumTeacherResult.DataBean.LecturerBean lecturerBean) {
        ImageView ivTeacher= helper.getView(R.id.ivTeacher);
        TextView tvTeacherName = helper.getView(R.id.tvTeacherName);
        TextView tvMainCourse = helper.getView(R.id.tvMainCourse);
        TextView tvTeacherDetails = helper.getView(R.id.tvTeacherDetails);

        tvTeacherName.setText(lecturerBean.getLecturerName());
        tvMainCourse.setText(lecturerBean.getMainCourse());
        tvTeacherDetails.setText(lecturerBean.getTeachingCharacteristics());
        // CircleCrop scales and crops the head photo to a circle. No placeholder or error drawable
        // is set here, unlike the course adapters.
        Glide.with(context).load(lecturerBean.getHeadPictureUrlPhone()) .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivTeacher);
    }
}
