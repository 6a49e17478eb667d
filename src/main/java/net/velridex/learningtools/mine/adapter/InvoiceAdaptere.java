/*
 * Lists orders not yet invoiced, showing the order number and the final amount in
 * invoice_course_item rows. Views are looked up with findView, not getView.
 */
package net.velridex.learningtools.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.vo.NotInvoiceResult;

public class InvoiceAdaptere extends BaseQuickAdapter<NotInvoiceResult.DataBean.NotInvoiceBean, BaseViewHolder> {
    private Context context;

    public InvoiceAdaptere(List<NotInvoiceResult.DataBean.NotInvoiceBean> data, Context context) {
        super(R.layout.invoice_course_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NotInvoiceResult.DataBean.NotInvoiceBean item) {
        TextView tvOrderId=(TextView) helper.findView(R.id.tvOrderId);
        TextView tvInVoicePrice=(TextView) helper.findView(R.id.tvInVoicePrice);
        tvOrderId.setText(item.getPono());
        // The amount becomes text through concatenation with an empty string.
        tvInVoicePrice.setText(item.getFinalAmount()+"");
    }
}
