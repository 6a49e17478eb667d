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

/**
 * Q&A rows. Rows typed as an answer show the teacher name and answer icon; any other type counts
 * as the user's own question.
 */
public class MineAnswerAdapter extends BaseQuickAdapter<MineAnswerResult2.DataBean.DiscussBean, BaseViewHolder> {
    private Context context;
    public MineAnswerAdapter(List<MineAnswerResult2.DataBean.DiscussBean> DryRun, Context context) {
        super(R.layout.exam_user_doubt_item, DryRun);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder item, MineAnswerResult2.DataBean.DiscussBean helper) {
        ImageView ivAnswer=item.getView(R.id.ivAnswer);
        TextView tvUserName=item.getView(R.id.tvUserName);
        TextView tvTime=item.getView(R.id.tvTime);
        TextView tvOtherAnswer=item.getView(R.id.tvOtherAnswer);
        String disPoint = helper.getTopic();
        ExamWebView tvQuestionContent=item.getView(R.id.tvQuestionContent);
        // 区分回答或提问
        if(helper.getAnswerType().equals("回答")){
            tvUserName.setText(helper.getTeacher());
            ivAnswer.setImageDrawable(context.getResources().getDrawable(R.mipmap.video_answer_icon));
        }else{
            tvUserName.setText("我");
            ivAnswer.setImageDrawable(context.getResources().getDrawable(R.mipmap.video_question_icon));
        }
        // A topic containing image sources is rendered as HTML in the web view, and anything else
        // goes to the plain text view. Both visibilities are set because rows are reused.
        List<String> imgSrc = GetImgSrc.getImgSrc(disPoint);
        if (imgSrc.size()!=0) {//是图片
            tvOtherAnswer.setVisibility(View.GONE);
            tvQuestionContent.setVisibility(View.VISIBLE);
            tvQuestionContent.loadData(helper.getTopic()
                    ,"","");
        }else{//其他
            tvQuestionContent.setVisibility(View.GONE);
            tvOtherAnswer.setVisibility(View.VISIBLE);
            tvOtherAnswer.setText(helper.getTopic());
        }
        tvTime.setText(DataHelp.getMyDate(helper.getCreatedDate()));
    }
}
