/*
 * Lists question-bank entry names, and tapping a name opens the free question list screen. Nothing
 * about the tapped item is put in the intent, so every row leads to the same screen.
 */
package net.velridex.learningtools.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.home.activity.FreeQuestionListActivity;

/**
 * 首页 - 题库adapter
 */

public class ClassQuestionItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    /**
     * layoutResId is not used; rows always inflate home_class_question_item.
     */
    public ClassQuestionItemAdapter(int layoutResId, @Nullable List<String> data, Context context) {
        super(R.layout.home_class_question_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        TextView tvClassQuestionName = helper.getView(R.id.tvClassQuestionName);
        tvClassQuestionName.setText(item);
        tvClassQuestionName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(context, FreeQuestionListActivity.class);
                // NEW_TASK is needed because context may not be an Activity, and starting an
                // activity without it from such a context throws.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }
}
