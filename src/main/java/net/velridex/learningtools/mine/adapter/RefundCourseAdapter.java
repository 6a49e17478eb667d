/*
 * Lists courses in a refund, showing each contract's item name, formatted creation time, amount
 * paid and the amount refunded to a bank card.
 */
package net.velridex.learningtools.mine.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.vo.ReFundInfoResult;
import net.velridex.learningtools.util.DataHelp;

public class RefundCourseAdapter extends BaseQuickAdapter<ReFundInfoResult.DataBean.ContractBean, BaseViewHolder> {
    public RefundCourseAdapter(List<ReFundInfoResult.DataBean.ContractBean> data) {
        super(R.layout.refund_info_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ReFundInfoResult.DataBean.ContractBean item) {
        TextView tvCourseName = helper.getView(R.id.tvCourseName);
        TextView tvOrderNo = helper.getView(R.id.tvOrderNo);
        TextView tvCreateDate = helper.getView(R.id.tvCreateDate);
        TextView tvPayAmount = helper.getView(R.id.tvPayAmount);
        TextView tvRefundAmount = helper.getView(R.id.tvRefundAmount);

        tvCourseName.setText(item.getItemName());
        // The raw creation time goes through DataHelp.getMyDate for display, unlike the refund
        // product rows, which show it as received.
        String time = DataHelp.getMyDate(item.getCreateTime());
        tvCreateDate.setText(time);
        // The empty-string concatenation converts the numeric amounts to text for setText.
        tvPayAmount.setText(item.getFinalAmount()+"");
        tvRefundAmount.setText(item.getRefundAmountBankCard()+"");
    }
}
