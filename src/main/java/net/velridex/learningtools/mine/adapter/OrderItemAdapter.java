/*
 * Lists the line items of one order, each row showing the product name and its unit, discount and
 * final amounts as plain text.
 */
package net.velridex.learningtools.mine.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.vo.orderDetailsResult;

public class OrderItemAdapter  extends BaseQuickAdapter<orderDetailsResult.DataBean.PoItemsBean, BaseViewHolder> {
    public OrderItemAdapter(List<orderDetailsResult.DataBean.PoItemsBean> data) {
        super(R.layout.mine_order_items, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, orderDetailsResult.DataBean.PoItemsBean item) {
        TextView tvOrderCourseName = helper.getView(R.id.tvOrderCourseName);
        TextView tvOrderCoursePrice = helper.getView(R.id.tvCoursePrice);
        TextView tvCoursePrice2 = helper.getView(R.id.tvCoursePrice2);
        TextView tvOrderCoursePrice3 = helper.getView(R.id.tvOrderCoursePrice3);

        tvOrderCourseName.setText(item.getProductName());
        // Appending an empty string turns each amount into text; setText takes text, and an int
        // argument would instead be read as a string resource ID.
        tvOrderCoursePrice.setText(item.getUnitAmount()+"");
        tvCoursePrice2.setText(item.getDiscountAmount()+"");
        tvOrderCoursePrice3.setText(item.getFinalAmount()+"");
    }
}
