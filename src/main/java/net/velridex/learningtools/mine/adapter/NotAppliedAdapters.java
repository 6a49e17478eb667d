/*
 * Renders invoice rows from AppliedInvoiceedResult2 beans: creation time, a status icon and label,
 * the order number and the total amount. A details link on each row opens AppliedDetailsActivity
 * for that invoice. It uses the same row layout as NotAppliedAdapters2 but writes nothing into the
 * invoice-type view.
 */
package net.velridex.learningtools.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.activity.AppliedDetailsActivity;
import net.velridex.learningtools.mine.vo.AppliedInvoiceedResult2;
import net.velridex.learningtools.util.DataHelp;

public class NotAppliedAdapters extends BaseQuickAdapter<AppliedInvoiceedResult2.DataBean.InvoiceBean, BaseViewHolder> {

    private Context context;

    public NotAppliedAdapters(List<AppliedInvoiceedResult2.DataBean.InvoiceBean> data, Context context) {
        super(R.layout.notapplied_item, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, AppliedInvoiceedResult2.DataBean.InvoiceBean invoiceBean) {
        ImageView ivAppliedState = helper.getView(R.id.ivAppliedState);
        TextView tvState = helper.getView(R.id.tvState);
        TextView tvTime = helper.getView(R.id.tvTime);
        tvTime.setText(DataHelp.getMyDate(invoiceBean.getCreatedDate()));
        // Status 1 shows the in-progress image, 2 the completed image, and 3 and 5 share the
        // refusal icon with different labels. Other statuses, such as 4, set neither the icon nor
        // the label.
        if (invoiceBean.getInvoiceStatus() ==1){
            ivAppliedState.setImageDrawable(context.getResources().getDrawable(R.mipmap.applied_stateing));
            tvState.setText("开票中");
        }else if(invoiceBean.getInvoiceStatus() ==2) {
            ivAppliedState.setImageDrawable(context.getResources().getDrawable(R.mipmap.applied_ed));
            tvState.setText("开票完成");
        }else if (invoiceBean.getInvoiceStatus() ==3){
            ivAppliedState.setImageDrawable(context.getResources().getDrawable(R.drawable.refuse_icon));
            tvState.setText("已拒绝");
        }else if (invoiceBean.getInvoiceStatus() ==5){
            ivAppliedState.setImageDrawable(context.getResources().getDrawable(R.drawable.refuse_icon));
            tvState.setText("已终止");
        }
        TextView tvOrderNo = helper.getView(R.id.tvOrderNo);
        TextView tvType = helper.getView(R.id.tvType);
        TextView tvPrice = helper.getView(R.id.tvPrice);
        // The order number is shown after a fixed label, so a null value appears as the text
        // "null".
        tvOrderNo.setText("订单编号："+invoiceBean.getSwno());

        // Appending "" makes the amount plain text before setText, rather than an int that
        // TextView would read as a resource ID.
        tvPrice.setText(invoiceBean.getTotalAmount()+"");


        TextView tvDetails = helper.getView(R.id.tvDetails);
        // The listener captures this row's bean, so the InvoiceID extra always belongs to the
        // invoice shown when the link was bound.
        tvDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AppliedDetailsActivity.class);
                intent.putExtra("InvoiceID",invoiceBean.getInvoiceID());
                // NEW_TASK is added because Android requires it when an activity is started from a
                // non-Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

    }
}
