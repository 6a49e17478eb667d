/*
 * Shows the orders inside an invoice's details as rows with order number, course name and final
 * amount; the rows have no click handling.
 */
package net.velridex.learningtools.mine.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.vo.InvoiceDetailsResult;

public class AppliedDetailsAdapter extends BaseQuickAdapter<InvoiceDetailsResult.DataBean.DetailsBean, BaseViewHolder> {

    public AppliedDetailsAdapter(List<InvoiceDetailsResult.DataBean.DetailsBean> data) {
        super(R.layout.applied_details_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final InvoiceDetailsResult.DataBean.DetailsBean item) {
        TextView tvOrderNo = helper.getView(R.id.tvOrderNo);
        tvOrderNo.setText(item.getPono());
        TextView tvOrderCourse = helper.getView(R.id.tvOrderCourse);
        tvOrderCourse.setText(item.getItemName());
        TextView tvOrderPrice = helper.getView(R.id.tvOrderPrice);
        // Concatenating with "" turns the amount into a String, because a bare int passed to
        // setText would be taken as a string resource id.
        tvOrderPrice.setText(""+item.getFinalAmount());

    }
}
