/*
 * Binds one discussion entry per row under a video: who wrote it, an icon for its kind, when it
 * was created, and its text. Entries whose answer type matches the fixed answer string show the
 * teacher's name with the answer icon. All others show the poster's nickname with the question
 * icon.
 */
package net.velridex.learningtools.study.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.exam.vo.TestExamotherAnswerResult;
import net.velridex.learningtools.util.DataHelp;

public class otherVideoAnswerAdapter extends BaseQuickAdapter<TestExamotherAnswerResult.DataBean.DiscussBean, BaseViewHolder> {
    private Context context;

    public otherVideoAnswerAdapter(List<TestExamotherAnswerResult.DataBean.DiscussBean> data, Context context) {
        super(R.layout.other_video_answer_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TestExamotherAnswerResult.DataBean.DiscussBean item) {
        ImageView ivAnswer = helper.getView(R.id.ivAnswer);
        TextView name = helper.getView(R.id.tvUserName);
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvQuestionContent = helper.getView(R.id.tvQuestionContent);
      // answerType must not be null, because equals is called on it; any other value, including an
      // empty one, falls to the question branch.
      if (item.getAnswerType().equals("回答")) {
          name.setText(item.getTeacher());
          ivAnswer.setImageDrawable(context.getResources().getDrawable(R.mipmap.video_answer_icon));
      }else {
          name.setText(item.getNickname());
          ivAnswer.setImageDrawable(context.getResources().getDrawable(R.mipmap.video_question_icon));
      }
         tvTime.setText(DataHelp.getMyDate(item.getCreatedDate()));
        tvQuestionContent.setText(item.getTopic());
    }


}
