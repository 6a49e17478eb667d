/*
 * Shows the lecturers of an open live class, one per row of open_lecturer_item. Each row gets the
 * head photo, loaded by Glide from the phone-sized URL, the name after a teacher-introduction
 * label, and the main subject after a subject label.
 */
package net.velridex.learningtools.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.home.vo.openLiveDetailsResult;

public class openIntroduceAdapter extends BaseQuickAdapter<openLiveDetailsResult.DataBean.LecturerBean, BaseViewHolder> {
    /**
     * Context is handed to Glide.with for each row's image load.
     */
    private Context context;


    public openIntroduceAdapter(int layoutResId, List<openLiveDetailsResult.DataBean.LecturerBean> data,Context context) {
        super(R.layout.open_lecturer_item, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, openLiveDetailsResult.DataBean.LecturerBean item) {
        ImageView ivTeacher=helper.getView(R.id.ivTeacher);
        TextView tvTeacherName=helper.getView(R.id.tvTeacherName);
        TextView tvTeacherDetails=helper.getView(R.id.tvTeacherDetails);
        Glide.with(context)
                .load(item.getHeadPictureUrlPhone())
                .into(ivTeacher);
        // The labels read, in English, featured teacher and main subject, each followed by the
        // lecturer's value.
        tvTeacherName.setText("名师介绍："+item.getLecturerName());
        tvTeacherDetails.setText("主讲科目："+item.getMainCourse());
    }
}
