/*
 * Shows each contract course in the study_curriculum_item layout, with the item name, a rounded
 * phone picture and an exam-time line. The row background is chosen from the contract's status
 * flags. Whether an exam time name is present decides both the exam-time text and its colour. Text
 * and image setup use the Context passed to the constructor. The background branch resolves
 * drawables through the adapter's own getContext().
 */
package net.velridex.learningtools.study.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.popup.study.ExaminationDatePopup;
import net.velridex.learningtools.study.vo.StudyCourseResult;

public class StudyCurriculumAdapter extends BaseQuickAdapter<StudyCourseResult.DataBean.ContractBean, BaseViewHolder> {
    private ExaminationDatePopup examinationDatePopup;
    /**
     * Caller-supplied Context used for colours, drawables and Glide requests.
     */
    private Context context;

    public StudyCurriculumAdapter(List<StudyCourseResult.DataBean.ContractBean> data, Context context) {
        super(R.layout.study_curriculum_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final StudyCourseResult.DataBean.ContractBean item) {
        ImageView ivCurriculum = helper.getView(R.id.ivStudyCurriculum);
        TextView tvTitle = helper.getView(R.id.tvCurriculumTitle);
        TextView tvTime = helper.getView(R.id.tvCurriculumTime);
        ImageView ivContract = helper.getView(R.id.ivStudyContract);
        LinearLayout layoutCourse = helper.getView(R.id.layoutCourse);
        RelativeLayout layoutStudyStateBg = helper.getView(R.id.layoutStudyStateBg);

        // Only a null exam time name counts as unset and gets the yellow prompt. Any other value,
        // including an empty string, is shown in gray after the "考试时间：" prefix. For example, a
        // name "Term 3" is displayed as "考试时间：Term 3".
        if (item.getExaminationTimeName() == null) {
            tvTime.setText("未设置考试期数");
            tvTime.setTextColor(context.getResources().getColor(R.color.yellow133));
        } else {
            tvTime.setText("考试时间：" + item.getExaminationTimeName());
            tvTime.setTextColor(context.getResources().getColor(R.color.gray999));
        }

        // The picture is clipped with 15 px rounded corners and uses one icon as both placeholder
        // and error image, the same as the other course adapters.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(15));
        tvTitle.setText(item.getItemName());
        Glide.with(context).load(item.getPictureUrlPhone())
                .error(context.getResources().getDrawable(R.drawable.ic_null_icon2))
                .placeholder(context.getResources().getDrawable(R.drawable.ic_null_icon2))
                .apply(requestOptions)
                .into(ivCurriculum);
        RelativeLayout layoutCurriculum = helper.getView(R.id.layoutCurriculum);
        // The flags are tested in the order closed, relieve, freezed, set-term, and the first true
        // one wins. A contract that is both closed and frozen therefore gets the study_close
        // image. Every branch except the closed one sets the backnull drawable.
        if (item.isIsClosed()) {
            layoutCurriculum.setBackground(getContext().getResources().getDrawable(R.mipmap.study_close));
        } else if (item.isIsRelieve()) {
            layoutCurriculum.setBackground(getContext().getResources().getDrawable(R.drawable.backnull));
        } else if (item.isIsFreezed()) {
            layoutCurriculum.setBackground(getContext().getResources().getDrawable(R.drawable.backnull));
        } else if (item.isIsSetTerm()) {
            layoutCurriculum.setBackground(getContext().getResources().getDrawable(R.drawable.backnull));
        } else {
            layoutCurriculum.setBackground(getContext().getResources().getDrawable(R.drawable.backnull));
        }
    }
}
