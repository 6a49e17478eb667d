/*
 * Shows each question-bank type name as plain text in a single TextView per row.
 */
package net.velridex.learningtools.home.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;

/**
 * 首页 - 题库adapter
 */

public class ClassQuestionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * layoutResId is not used; every row always inflates home_class_question_type.
     */
    public ClassQuestionAdapter(int layoutResId, @Nullable List<String> data) {
        super(R.layout.home_class_question_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        TextView tvClassQuestionType = helper.getView(R.id.tvClassQuestionType);
        tvClassQuestionType.setText(item);
    }
}
