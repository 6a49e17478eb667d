/*
 * Binds a question-and-answer thread under a note, one row per talk entry, with a formatted
 * creation time and the entry's topic text. Each row's answer type decides who is shown as the
 * speaker and how the row looks.
 */
package net.velridex.learningtools.mine.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.vo.NoteAnswerQuestionResult;
import net.velridex.learningtools.util.DataHelp;
import net.velridex.learningtools.util.SharedPreferencesUtils;

public class NoteAnswerTalkAdapter extends BaseQuickAdapter<NoteAnswerQuestionResult.DataBean.talk, BaseViewHolder> {
    private Context context;

    public NoteAnswerTalkAdapter(int noteAnswerTalkItem,List<NoteAnswerQuestionResult.DataBean.talk> data,Context context) {
        super(R.layout.note_answer_talk_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NoteAnswerQuestionResult.DataBean.talk item) {
        TextView name = helper.getView(R.id.tvAnswerUserName);
        name.setText(SharedPreferencesUtils.getUserName());
        TextView time = helper.getView(R.id.tvAnswerTime);
        // The raw created date is turned into display text by DataHelp.getMyDate before it is
        // shown.
        String datetime = DataHelp.getMyDate(item.getCreatedDate());
        time.setText(datetime);
        TextView content = helper.getView(R.id.tvAnswerContent);
        ImageView iv = helper.getView(R.id.ivAnswer);

        // Rows typed "回答" are the teacher's answers: teacher name, answer icon, green text. Every
        // other type is treated as the user's own question, shown with the stored user name,
        // question icon and gray text, so both branches overwrite the name set above.
        if (item.getAnswerType().equals("回答")){
            name.setText(item.getTeacher());
            iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.video_answer_icon));
            content.setText(item.getTopic());
            content.setTextColor(context.getResources().getColor(R.color.green8181));
        }else {
            name.setText(SharedPreferencesUtils.getUserName()+"");
            iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.video_question_icon));
            content.setText(item.getTopic());
            content.setTextColor(context.getResources().getColor(R.color.gray333));
        }
    }
}
