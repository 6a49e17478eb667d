/*
 * Adapter for other users' discussion entries that uses the same exam_user_doubt_item row layout
 * as otherAnswerAdapter. The layout is chosen inside the constructor, and each item is handed to
 * convert by the base adapter.
 */
package net.velridex.learningtools.exam.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.exam.vo.DiscussQuestionResult;
import net.velridex.learningtools.util.ExamWebView;

/**
 * @describe 其他人疑问列表的适配器
 */

public class otherDoubtAdapter extends BaseQuickAdapter<DiscussQuestionResult.DataBean.OtherDiscussListBean,BaseViewHolder> {

    public otherDoubtAdapter(int contentLayoutId, List<DiscussQuestionResult.DataBean.OtherDiscussListBean> data) {
        super(R.layout.exam_user_doubt_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscussQuestionResult.DataBean.OtherDiscussListBean item) {

        // These view ids match the ones otherAnswerAdapter reads from the same row layout, so
        // renaming them in the layout affects both adapters.
        ImageView ivAnswer = helper.getView(R.id.ivAnswer);
        TextView tvUserName = helper.getView(R.id.tvUserName);
        TextView tvTime = helper.getView(R.id.tvTime);
        ExamWebView tvQuestionContent = helper.getView(R.id.tvQuestionContent);
    }
}
