/*
 * Renders invoice rows from AppliedInvoiceedResult beans in the notapplied_item layout: creation
 * time, status icon and label, order number, invoice type and total amount. The row binding
 * follows NotAppliedAdapters, adding only the invoice-type text. The details link on each row
 * opens AppliedDetailsActivity with that invoice's ID.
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
import net.velridex.learningtools.mine.vo.AppliedInvoiceedResult;
import net.velridex.learningtools.util.DataHelp;

public class NotAppliedAdapters2 extends BaseQuickAdapter<AppliedInvoiceedResult.DataBean.InvoiceBean, BaseViewHolder> {

    private Context context;

    public NotAppliedAdapters2(List<AppliedInvoiceedResult.DataBean.InvoiceBean> data, Context context) {
        super(R.layout.notapplied_item, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, AppliedInvoiceedResult.DataBean.InvoiceBean invoiceBean) {
        ImageView ivAppliedState = helper.getView(R.id.ivAppliedState);
        TextView tvState = helper.getView(R.id.tvState);
        TextView tvTime = helper.getView(R.id.tvTime);
        tvTime.setText(DataHelp.getMyDate(invoiceBean.getCreatedDate()));
        // Statuses 1, 2, 3 and 5 each set an icon and label, with 3 and 5 sharing the refusal
        // icon. Any other status leaves both views as they were.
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
        tvOrderNo.setText("订单编号："+invoiceBean.getSwno());
        // The invoice type is compared as a string. "0" shows an electronic VAT invoice, "1" an
        // ordinary VAT invoice and "2" a special VAT invoice. Other values leave the view
        // unchanged, and a null type throws NullPointerException from the switch.
        switch (invoiceBean.getInvoiceType()){
            case "0":
                tvType.setText("发票类型：增值税电子发票");
                break;
            case "1":
                tvType.setText("发票类型：增值税普通发票");
                break;
            case "2":
                tvType.setText("发票类型：增值税专用发票");
                break;
        }
        // Appending "" turns the amount into text, so TextView never treats it as a resource ID.
        tvPrice.setText(invoiceBean.getTotalAmount()+"");


        TextView tvDetails = helper.getView(R.id.tvDetails);
        // The click handler uses the captured bean and adds NEW_TASK, so the details screen can be
        // started even when the stored context is not an Activity.
        tvDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AppliedDetailsActivity.class);
                intent.putExtra("InvoiceID",invoiceBean.getInvoiceID());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

    }
}
