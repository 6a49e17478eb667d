/*
 * Binds each talk entry of a video note to a row with a speaker name, the creation time, the topic
 * text and an icon that marks the entry as an answer or a question. Rows use the
 * note_answer_talk_item layout, and the base adapter calls convert for each visible item.
 */
package net.velridex.learningtools.mine.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.vo.VideoNoteAnswerResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;

public class VideoNoteAnswerAdapter extends BaseQuickAdapter<VideoNoteAnswerResult.DataBean.TalkBean, BaseViewHolder> {
    private Context context;

    public VideoNoteAnswerAdapter(List<VideoNoteAnswerResult.DataBean.TalkBean> data, Context context) {
        super(R.layout.note_answer_talk_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoNoteAnswerResult.DataBean.TalkBean item) {
        TextView tvAnswerUserName = (TextView) helper.getView(R.id.tvAnswerUserName);
        // This name is only a default; both branches below set the name again.
        tvAnswerUserName.setText(SharedPreferencesUtils.getUserName());
        TextView tvAnswerTime = (TextView) helper.getView(R.id.tvAnswerTime);
        tvAnswerTime.setText(item.getCreatedDate());
        TextView tvAnswerContent = (TextView) helper.getView(R.id.tvAnswerContent);
        tvAnswerContent.setText(item.getTopic());
        ImageView ivAnswer = (ImageView) helper.getView(R.id.ivAnswer);
        // The 回答 type marks a teacher's reply, shown with the teacher's name and the answer icon.
        // Any other type is shown as the user's own question, with the stored user name and the
        // question icon.
        if (item.getAnswerType().equals("回答")){
            tvAnswerUserName.setText(item.getTeacher());
            ivAnswer.setImageDrawable(context.getResources().getDrawable(R.mipmap.video_answer_icon));
            tvAnswerContent.setText(item.getTopic());
        }else{
            tvAnswerUserName.setText(SharedPreferencesUtils.getUserName()+"");
            ivAnswer.setImageDrawable(context.getResources().getDrawable(R.mipmap.video_question_icon));
            tvAnswerContent.setText(item.getTopic());
        }
    }

}
