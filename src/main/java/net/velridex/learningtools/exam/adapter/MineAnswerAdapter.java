/*
 * Lists the user's question-and-answer thread. Each entry is labeled as a teacher's answer or as
 * the user's question and shown with its date. A topic that contains image sources goes to an
 * ExamWebView as markup; any other topic goes to a plain text view. The unused view is hidden.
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
import net.velridex.learningtools.exam.vo.MineAnswerResult2;
import net.velridex.learningtools.util.DataHelp;
import net.velridex.learningtools.util.ExamWebView;
import net.velridex.learningtools.util.GetImgSrc;

public class MineAnswerAdapter extends BaseQuickAdapter<MineAnswerResult2.DataBean.DiscussBean, BaseViewHolder> {
    private Context context;
    public MineAnswerAdapter(List<MineAnswerResult2.DataBean.DiscussBean> data, Context context) {
        super(R.layout.exam_user_doubt_item, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineAnswerResult2.DataBean.DiscussBean item) {
        ImageView ivAnswer=helper.getView(R.id.ivAnswer);
        TextView tvUserName=helper.getView(R.id.tvUserName);
        TextView tvTime=helper.getView(R.id.tvTime);
        TextView tvOtherAnswer=helper.getView(R.id.tvOtherAnswer);
        String topic = item.getTopic();
        ExamWebView tvQuestionContent=helper.getView(R.id.tvQuestionContent);
        // 区分回答或提问
        if(item.getAnswerType().equals("回答")){
            tvUserName.setText(item.getTeacher());
            ivAnswer.setImageDrawable(context.getResources().getDrawable(R.mipmap.video_answer_icon));
        }else{
            tvUserName.setText("我");
            ivAnswer.setImageDrawable(context.getResources().getDrawable(R.mipmap.video_question_icon));
        }
        // Only the emptiness of this list decides which view shows the topic; the sources
        // themselves are not used further.
        List<String> imgSrc = GetImgSrc.getImgSrc(topic);
        if (imgSrc.size()!=0) {//是图片
            // Both branches set both views, so exactly one content view is visible on a recycled
            // row.
            tvOtherAnswer.setVisibility(View.GONE);
            tvQuestionContent.setVisibility(View.VISIBLE);
            tvQuestionContent.loadData(item.getTopic()
                    ,"","");
        }else{//其他
            tvQuestionContent.setVisibility(View.GONE);
            tvOtherAnswer.setVisibility(View.VISIBLE);
            tvOtherAnswer.setText(item.getTopic());
        }
        tvTime.setText(DataHelp.getMyDate(item.getCreatedDate()));
    }
}
