/*
 * Renders orders that can be picked for an invoice as RecyclerView rows. Each row shows the order
 * number, a formatted creation time, the item name, the final amount in two views, a rounded
 * product image and a selection checkbox. The beans in the list are only read. Each checkbox
 * toggle is passed to the registered OnItemClickListener as a SelectInvoiceEvent. On each bind,
 * the checkbox shows the bean's isSelected value.
 */
package net.velridex.learningtools.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.vo.NotInvoiceResult;
import net.velridex.learningtools.mine.vo.SelectInvoiceEvent;
import net.velridex.learningtools.util.DataHelp;
import net.velridex.learningtools.util.ListViewHolder;

public class AppliedSelectInvoiceAdapter extends RecyclerView.Adapter<ListViewHolder> {
    /**
     * Kept by reference, so changes made to the caller's list show up after the next notify call.
     */
    private List<NotInvoiceResult.DataBean.NotInvoiceBean> data;
    /**
     * Holds only the checkbox of the row bound most recently; each onBindViewHolder call
     * overwrites it.
     */
    private CheckBox ckCarSelect;
    private Context context;

    public AppliedSelectInvoiceAdapter(List<NotInvoiceResult.DataBean.NotInvoiceBean> data, Context context) {
        this.context = context;
        this.data = data;
    }

    private AppliedSelectInvoiceAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(AppliedSelectInvoiceAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Only swaps the reference; the caller must still notify the adapter for the rows to redraw.
     */
    public void setData(List<NotInvoiceResult.DataBean.NotInvoiceBean> data) {
        this.data = data;
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, int position) {
        TextView tvOrderNo = (TextView) holder.getView(R.id.tvOrderNo);
        TextView tvTime = (TextView) holder.getView(R.id.tvTime);
        // The order number gets a fixed Chinese label prefix meaning order number.
        tvOrderNo.setText("订单编号："+data.get(position).getPono());
        tvTime.setText(DataHelp.getMyDate(data.get(position).getCreateTime()));
        TextView tvPrice = (TextView) holder.getView(R.id.tvPrice);
        TextView tvPrice2 = (TextView) holder.getView(R.id.tvPrice2);
        ImageView ivApplied=(ImageView)holder.getView(R.id.ivApplied);
        TextView tvName = (TextView) holder.getView(R.id.tvName);
        tvName.setText(data.get(position).getItemName());


        // String concatenation turns the amount into text in its default Java form, and the same
        // text goes into both price views.
        tvPrice.setText(data.get(position).getFinalAmount() + "");
        tvPrice2.setText(data.get(position).getFinalAmount() + "");


        // Rounds the image corners with a 15 pixel radius; the same icon is shown while the image
        // loads and when it fails.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(15));

        Glide.with(context)
                .load(data.get(position).getPictureUrlPhone())
                .error(context.getResources().getDrawable(R.drawable.ic_null_icon2))
                .placeholder(context.getResources().getDrawable(R.drawable.ic_null_icon2))
                .apply(options)
                .into(ivApplied);

        ckCarSelect = (CheckBox) holder.getView(R.id.ckCarSelect);
        ckCarSelect.setVisibility(View.VISIBLE);
        // The old listener must be removed first, because a recycled view still carries the
        // listener of the row it showed before, and setChecked below would otherwise report a
        // change for that row.
        ckCarSelect.setOnCheckedChangeListener(null);
        ckCarSelect.setChecked(data.get(position).isSelected());
        // A transparent drawable replaces the standard check mark, so only the layout's own
        // styling marks the checked state.
        ckCarSelect.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        ckCarSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Sends the code 2000, the contract invoice ID, the position at bind time and the
                // new state; this adapter does not write the state back into the bean.
                mOnItemClickListener.onItemClick(new SelectInvoiceEvent(2000,data.get(position).getContractInvoiceID(),position,isChecked));
            }
        });


    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ListViewHolder.createViewHolder(context, parent, R.layout.applied_invoice_item);
    }
    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Implemented by the screen that owns the list; it gets one event for each checkbox change.
     */
    public interface OnItemClickListener {
        void onItemClick(SelectInvoiceEvent selectInvoiceEvent);


    }
}
