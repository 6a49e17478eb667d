/*
 * Shows exam terms as single text rows in the same examination_date_item layout used for
 * provinces, each displaying the term's examination time name.
 */
package net.velridex.learningtools.study.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.study.vo.ExamTimeResult;

public class ExaminationTimeAdapter2 extends BaseQuickAdapter<ExamTimeResult.DataBean.TermBean, BaseViewHolder> {


    public ExaminationTimeAdapter2(int layoutResId, @Nullable List<ExamTimeResult.DataBean.TermBean> data) {
        super(R.layout.examination_date_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExamTimeResult.DataBean.TermBean item) {
        TextView tvExaminationTime = helper.getView(R.id.tvExaminationTime);
        // A null time name shows as empty text, since TextView treats null as an empty string.
        tvExaminationTime.setText(item.getExaminationTimeName());

    }
}
