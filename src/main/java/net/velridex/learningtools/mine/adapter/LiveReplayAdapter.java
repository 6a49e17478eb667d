/*
 * Shows live-course cashback totals. Each row holds the item name and three amounts (completed,
 * applied and available cash), each with a yuan sign in front. The rows use the withdrawal_item
 * layout.
 */
package net.velridex.learningtools.mine.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.vo.LiveReplayResult;

public class LiveReplayAdapter extends BaseQuickAdapter<LiveReplayResult.DataBean.LiveContractBean, BaseViewHolder> {

    public LiveReplayAdapter(int layoutResId, List<LiveReplayResult.DataBean.LiveContractBean> data) {
        super(R.layout.withdrawal_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveReplayResult.DataBean.LiveContractBean item) {

        TextView tvWithdrawalName=(TextView)helper.getView(R.id.tvWithdrawalName);
        TextView tvMineCashPrice=(TextView)helper.getView(R.id.tvMineCashPrice);
        TextView tvInPrice=(TextView)helper.getView(R.id.tvInPrice);
        TextView tvCashPrice=(TextView)helper.getView(R.id.tvCashPrice);

        tvWithdrawalName.setText(item.getItemName());
        // The currency sign is joined straight onto the value, so a null amount would show as the
        // sign followed by "null".
        tvMineCashPrice.setText("¥"+item.getCompleteCash());
        tvInPrice.setText("¥"+item.getApplyCash());
        tvCashPrice.setText("¥"+item.getCanCash());
    }
}
