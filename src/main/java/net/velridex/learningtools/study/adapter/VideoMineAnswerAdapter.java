/*
 * Shows a video's discussion as rows, each with the entry's topic text, its creation time
 * formatted by DataHelp.getMyDate, and a name and icon chosen by the answer type. Entries typed
 * "回答" appear under the teacher's name with the answer icon. All other entries appear as the
 * signed-in user's questions, using the name stored by SharedPreferencesUtils.
 */
package net.velridex.learningtools.study.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.study.vo.VideoMineAnswerResult;
import net.velridex.learningtools.util.DataHelp;
import net.velridex.learningtools.util.SharedPreferencesUtils;

public class VideoMineAnswerAdapter extends BaseQuickAdapter<VideoMineAnswerResult.DataBean.DiscussBean, BaseViewHolder> {
    /**
     * Context used only to resolve the answer and question icons.
     */
    private Context context;

    public VideoMineAnswerAdapter(List<VideoMineAnswerResult.DataBean.DiscussBean> data, Context context) {
        super(R.layout.video_mine_answer_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final VideoMineAnswerResult.DataBean.DiscussBean item) {
        ImageView ivUser = helper.getView(R.id.ivUser);
        TextView tvUserName = helper.getView(R.id.tvUserName);
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvAnswerText = helper.getView(R.id.tvAnswerText);
        // The match is exact, so any type other than the exact text "回答" falls into the question
        // branch.
        if (item.getAnswerType().equals("回答")) {
            tvUserName.setText(item.getTeacher());
            ivUser.setImageDrawable(context.getResources().getDrawable(R.mipmap.video_answer_icon));
        } else {
            tvUserName.setText(SharedPreferencesUtils.getUserName());
            ivUser.setImageDrawable(context.getResources().getDrawable(R.mipmap.video_question_icon));
        }
        tvTime.setText(DataHelp.getMyDate(item.getCreatedDate()));
        tvAnswerText.setText(item.getTopic());
    }
}
