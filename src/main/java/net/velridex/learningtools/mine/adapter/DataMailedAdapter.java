/*
 * Shows each mailing that was already applied for. A row has the mailing address, a tracking
 * number or a no-logistics notice, the receipt status and a nested vertical list of item names.
 * Every bind builds a fresh DataMailedItemAdapter for the row's items and attaches it to the inner
 * RecyclerView.
 */
package net.velridex.learningtools.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.vo.DataMailedResult;

public class DataMailedAdapter extends BaseQuickAdapter<DataMailedResult.DataBean.ApplyedBean, BaseViewHolder> {

    private Context context;
    public DataMailedAdapter(List<DataMailedResult.DataBean.ApplyedBean> data,Context context) {
        super(R.layout.data_mailed_item, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DataMailedResult.DataBean.ApplyedBean item) {
        TextView tvAddressDetails=(TextView)helper.getView(R.id.tvAddressDetails);
        // The address is appended directly after a Chinese label meaning mailing address, with no
        // separator.
        tvAddressDetails.setText("邮寄地址"+item.getDetailedAddress());
        TextView tvMailNum=(TextView)helper.getView(R.id.tvMailNum);
        // Concatenating a null reference gives the text "null", so a missing tracking number shows
        // the placeholder notice. A real string "null" is treated the same way.
        if((item.getMailingNumber()+"").equals("null")){
            tvMailNum.setText("暂无物流信息");
        }else{
            tvMailNum.setText("快递单号:"+item.getMailingNumber());
        }

        RecyclerView rvDataMailed=(RecyclerView)helper.getView(R.id.rvDataMailed);
        // A new layout manager and adapter are set on every bind, so a recycled row never shows
        // another mailing's items.
        rvDataMailed.setLayoutManager(new LinearLayoutManager(context));
        TextView tvState=(TextView)helper.getView(R.id.tvState);
        tvState.setText(item.getReceiptStatus());
        DataMailedItemAdapter dataMailedItemAdapter=new DataMailedItemAdapter(item.getItem());
        rvDataMailed.setAdapter(dataMailedItemAdapter);

    }

}
