/*
 * Adapter for a user's discussion items that inflates exam_user_doubt_item and keeps the Context
 * it is given. For each row, convert looks up the answer image, user name, time and ExamWebView
 * content views by ID. No item data is written into them, so every row shows the layout's own
 * content.
 */
package net.velridex.learningtools.exam.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.exam.vo.DiscussQuestionResult;
import net.velridex.learningtools.util.ExamWebView;

/**用户疑惑*/
public class UserDoubtAdapter extends
        BaseQuickAdapter<DiscussQuestionResult.DataBean.MyDiscussListBean, BaseViewHolder> {
    private Context context;

    public UserDoubtAdapter(int layoutResId, @Nullable
            List<DiscussQuestionResult.DataBean.MyDiscussListBean> data,Context context) {
        super(R.layout.exam_user_doubt_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscussQuestionResult.DataBean.MyDiscussListBean myDiscussListBean) {
        ImageView ivAnswer = helper.getView(R.id.ivAnswer);
        TextView tvUserName = helper.getView(R.id.tvUserName);
        TextView tvTime = helper.getView(R.id.tvTime);
        ExamWebView tvQuestionContent = helper.getView(R.id.tvQuestionContent);
    }
}
