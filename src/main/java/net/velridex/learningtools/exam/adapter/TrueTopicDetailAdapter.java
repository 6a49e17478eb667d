/*
 * Adapter over question-detail items using the layout the caller passes in; convert sets nothing,
 * so each row shows its layout as inflated.
 */
package net.velridex.learningtools.exam.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.exam.vo.TrueTopicDetailsResult;

/*
 * 试题详情
 */
public class TrueTopicDetailAdapter extends BaseQuickAdapter<TrueTopicDetailsResult.DataBean,
        BaseViewHolder> {
    public TrueTopicDetailAdapter(int layoutResId, @Nullable List<TrueTopicDetailsResult
            .DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrueTopicDetailsResult.DataBean dataBean) {
    }
}
