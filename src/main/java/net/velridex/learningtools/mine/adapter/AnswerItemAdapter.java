/*
 * Lists the user's answered discussions, showing a topic or a video name in each row according to
 * the discussion type. Tapping the content text opens NoteAnswerActivity for "题目" entries or
 * VideoNoteAnswerActivity for "视频" entries, passing the discussion id with Type set to "答疑".
 */
package net.velridex.learningtools.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.activity.NoteAnswerActivity;
import net.velridex.learningtools.mine.activity.VideoNoteAnswerActivity;
import net.velridex.learningtools.mine.vo.MineAnswerResult;

public class AnswerItemAdapter extends BaseQuickAdapter<MineAnswerResult.DataBean.DiscussBean, BaseViewHolder> {
    private Context context;



    public AnswerItemAdapter(List<MineAnswerResult.DataBean.DiscussBean> data, Context context) {
        super(R.layout.my_answer_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MineAnswerResult.DataBean.DiscussBean discuss) {
        TextView tvQuestionName = helper.getView(R.id.tvQuestionName);
        TextView tvContent = helper.getView(R.id.tvContent);
        // Any type other than "题目", not only "视频", takes this second branch and shows the video
        // name and its label.
        if (discuss.getDiscussType().equals("题目")) {
            // Concatenating with "" turns whatever getTopic returns into a String before it
            // reaches setText.
            tvQuestionName.setText("" + discuss.getTopic());
            tvContent.setText("查看试题详情");
        } else {
            tvQuestionName.setText("" + discuss.getVideoName());
            tvContent.setText("查看视频详情");
        }
        TextView tvAnswerTime = helper.getView(R.id.tvAnswerTime);

        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the labels above, a type that is neither "题目" nor "视频" opens nothing when
                // tapped.
                if (discuss.getDiscussType().equals("题目")) {
                    Intent intent = new Intent(context, NoteAnswerActivity.class);
                    intent.putExtra("Type", "答疑");
                    intent.putExtra("DiscussID", discuss.getDiscussID());
                    // FLAG_ACTIVITY_NEW_TASK lets context be a non-Activity context, such as the
                    // application context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else if (discuss.getDiscussType().equals("视频")) {
                    Intent intent = new Intent(context, VideoNoteAnswerActivity.class);
                    intent.putExtra("Type", "答疑");
                    intent.putExtra("DiscussID", discuss.getDiscussID());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });
    }
}
