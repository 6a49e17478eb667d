/*
 * Fills one refund_info_item row per contract with the item name, creation time, paid amount and
 * refund-to-card amount.
 */
package net.velridex.learningtools.mine.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.vo.NewReFundInfoResult;

public class NewRefundCourseAdapter extends BaseQuickAdapter<NewReFundInfoResult.DataBean.ContractsBean, BaseViewHolder> {
    public NewRefundCourseAdapter(List<NewReFundInfoResult.DataBean.ContractsBean> data) {
        super(R.layout.refund_info_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewReFundInfoResult.DataBean.ContractsBean dataBean) {

        TextView tvCourseName = helper.getView(R.id.tvCourseName);
        TextView tvOrderNo = helper.getView(R.id.tvOrderNo);
        TextView tvCreateDate = helper.getView(R.id.tvCreateDate);
        TextView tvPayAmount = helper.getView(R.id.tvPayAmount);
        TextView tvRefundAmount = helper.getView(R.id.tvRefundAmount);

        tvCourseName.setText(dataBean.getItemName());
        // A null or empty creation time leaves the date view untouched, so it keeps the layout's
        // text or a recycled row's value.
        if(dataBean.getCreateTime() !=null && !dataBean.getCreateTime().equals("")){
            tvCreateDate.setText(dataBean.getCreateTime());
        }
        // Concatenating with "" turns the value into text, so setText never receives a bare int,
        // which TextView would treat as a string resource ID.
        tvPayAmount.setText(""+dataBean.getFinalAmount());
        tvRefundAmount.setText(""+dataBean.getRefundAmountBankCard());


    }
}
