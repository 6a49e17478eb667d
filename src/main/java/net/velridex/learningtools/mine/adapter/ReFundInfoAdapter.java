/*
 * Holds refund contract entries for a list whose row layout is chosen by the caller through the
 * constructor; convert binds nothing, so every row shows the layout exactly as inflated.
 */
package net.velridex.learningtools.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.mine.vo.ReFundInfoResult;

public class ReFundInfoAdapter extends BaseQuickAdapter<ReFundInfoResult.DataBean.ContractBean, BaseViewHolder> {
    public ReFundInfoAdapter(int refundInfoItem,List<ReFundInfoResult.DataBean.ContractBean> data) {
        super(refundInfoItem, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReFundInfoResult.DataBean.ContractBean item) {

    }
}
