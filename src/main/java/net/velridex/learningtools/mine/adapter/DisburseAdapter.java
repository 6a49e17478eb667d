/*
 * Lists money spent from DisburseResult. It reuses the coupon_data_item layout and view IDs of
 * CouponDataAdapter, showing the order number in the source slot, the amount with a minus sign and
 * the creation time as received.
 */
package net.velridex.learningtools.mine.adapter;

import android.widget.TextView;

import com.aliyun.svideo.common.baseAdapter.BaseQuickAdapter;
import com.aliyun.svideo.common.baseAdapter.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.vo.DisburseResult;

public class DisburseAdapter extends BaseQuickAdapter<DisburseResult.DataBean, BaseViewHolder> {

    public DisburseAdapter(List<DisburseResult.DataBean> data) {
        // Shares the credit list's layout, so both lists look the same apart from text and sign.
        super(R.layout.coupon_data_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DisburseResult.DataBean item) {
        TextView tvCoupon=(TextView) helper.getView(R.id.tvCoupon);
        TextView tvCouponPrice=(TextView) helper.getView(R.id.tvCouponPrice);
        TextView tvCouponTime=(TextView) helper.getView(R.id.tvCouponTime);
        tvCoupon.setText("订单号："+item.getPono());
        // The minus sign marks a debit, against the plus sign used for coupon credits.
        tvCouponPrice.setText("-" + item.getAmount());
        tvCouponTime.setText(item.getCreateTime());
    }
}
