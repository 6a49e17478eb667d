/*
 * Lists orders not yet invoiced, with the order number and final amount. It uses the same bean
 * type and layout as InvoiceAdaptere.
 */
package net.velridex.learningtools.mine.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.vo.NotInvoiceResult;

public class InvoiceCourseAdapter extends BaseQuickAdapter<NotInvoiceResult.DataBean.NotInvoiceBean, BaseViewHolder> {

    public InvoiceCourseAdapter(List<NotInvoiceResult.DataBean.NotInvoiceBean> data) {
        super(R.layout.invoice_course_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotInvoiceResult.DataBean.NotInvoiceBean item) {
        TextView tvOrderId=(TextView) helper.getView(R.id.tvOrderId);
        TextView tvInVoicePrice=(TextView) helper.getView(R.id.tvInVoicePrice);
        tvOrderId.setText(item.getPono());
        // String concatenation turns the amount into its default Java text.
        tvInVoicePrice.setText(item.getFinalAmount()+"");
    }

}
