/*
 * Fills exam_user_doubt_item rows with discussion entries, each marked by its answer type as an
 * answer or a question. For each row, convert picks the name and icon from that type and then
 * shows the topic either as plain text or as HTML in an ExamWebView. It finishes by setting the
 * created date as formatted by DataHelp.
 */
package net.velridex.learningtools.exam.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.exam.vo.TestExamotherAnswerResult;
import net.velridex.learningtools.util.DataHelp;
import net.velridex.learningtools.util.ExamWebView;
import net.velridex.learningtools.util.GetImgSrc;

/**
 * @describe 其他人回答列表的适配器
 */

public class otherAnswerAdapter extends BaseQuickAdapter<TestExamotherAnswerResult.DataBean.DiscussBean,BaseViewHolder> {

    private Context context;

    public otherAnswerAdapter( List<TestExamotherAnswerResult.DataBean.DiscussBean> data, Context context) {
        super(R.layout.exam_user_doubt_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TestExamotherAnswerResult.DataBean.DiscussBean item) {

        ImageView ivAnswer = helper.getView(R.id.ivAnswer);
        TextView tvUserName = helper.getView(R.id.tvUserName);
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvOtherAnswer = helper.getView(R.id.tvOtherAnswer);
        String topic = item.getTopic();
        ExamWebView tvQuestionContent = helper.getView(R.id.tvQuestionContent);
        // Only the exact type "回答" counts as an answer, which shows the teacher's name and the
        // answer icon. Any other value is treated as a question and shows the user's nickname with
        // the question icon.
        if(item.getAnswerType().equals("回答")){ //答
            tvUserName.setText(item.getTeacher());
            ivAnswer.setImageDrawable(context.getResources().getDrawable(R.mipmap.video_answer_icon));

        }else{   //问
            tvUserName.setText(item.getNickname());
            ivAnswer.setImageDrawable(context.getResources().getDrawable(R.mipmap.video_question_icon));

        }
        // Topics in which GetImgSrc finds no image sources go to the TextView, and the rest load
        // into the web view. Each branch sets the visibility of both views because rows are
        // recycled and may still show the previous item's view.
        if(GetImgSrc.getImgSrc(topic).size()==0){
            tvQuestionContent.setVisibility(View.GONE);
            tvOtherAnswer.setVisibility(View.VISIBLE);
            tvOtherAnswer.setText(item.getTopic());
        }else{   //Html
            tvOtherAnswer.setVisibility(View.GONE);
            tvQuestionContent.setVisibility(View.VISIBLE);
            tvQuestionContent.loadData(item.getTopic(),"","");
        }
        tvTime.setText(DataHelp.getMyDate(item.getCreatedDate()));
    }
}
