/*
 * Lists coupon credits from GetCouponResult. Each row shows the source, the amount prefixed with a
 * plus sign and the creation time as received. DisburseAdapter reuses the same row layout for
 * debits.
 */
package net.velridex.learningtools.mine.adapter;

import android.widget.TextView;

import com.aliyun.svideo.common.baseAdapter.BaseQuickAdapter;
import com.aliyun.svideo.common.baseAdapter.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.vo.GetCouponResult;

public class CouponDataAdapter extends BaseQuickAdapter<GetCouponResult.DataBean, BaseViewHolder> {

    public CouponDataAdapter(List<GetCouponResult.DataBean> data) {
        super(R.layout.coupon_data_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCouponResult.DataBean item) {
        TextView tvCoupon=(TextView) helper.getView(R.id.tvCoupon);
        TextView tvCouponPrice=(TextView) helper.getView(R.id.tvCouponPrice);
        TextView tvCouponTime=(TextView) helper.getView(R.id.tvCouponTime);
        tvCoupon.setText(item.getSource());
        // The plus sign marks a credit; DisburseAdapter puts a minus sign in the same view.
        tvCouponPrice.setText("+" + item.getAmount());
        tvCouponTime.setText(item.getCreateTime());
    }

}
