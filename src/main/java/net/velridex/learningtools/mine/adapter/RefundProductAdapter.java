/*
 * Lists refunded products, one row per detail entry, showing the item name, the creation time
 * exactly as the server sent it, the final paid amount and the refund amount.
 */
package net.velridex.learningtools.mine.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.vo.RefundProductDetailsResult;

public class RefundProductAdapter extends BaseQuickAdapter<RefundProductDetailsResult.DataBean, BaseViewHolder> {
    public RefundProductAdapter(List<RefundProductDetailsResult.DataBean> data) {
        super(R.layout.refund_product_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundProductDetailsResult.DataBean item) {
        // Each view is looked up by ID in the refund_product_item layout given to the constructor.
        TextView tvProductName = helper.getView(R.id.tvProductName);
        TextView tvOrderNo = helper.getView(R.id.tvOrderNo);
        TextView tvCreateDate = helper.getView(R.id.tvCreateDate);
        TextView tvPayAmount = helper.getView(R.id.tvPayAmount);
        TextView tvReFundAmount = helper.getView(R.id.tvReFundAmount);

        //课程名称
        tvProductName.setText(item.getItemName());
        tvOrderNo.setText(item.getItemName());
        tvCreateDate.setText(item.getCreateTime());
        // Amounts become text by appending an empty string, with no rounding or currency
        // formatting applied.
        tvPayAmount.setText(item.getFinalAmount()+"");
        tvReFundAmount.setText(item.getRefundAmount()+"");
    }
}
