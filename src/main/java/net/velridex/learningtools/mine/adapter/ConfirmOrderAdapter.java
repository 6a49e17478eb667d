/*
 * Binds the line items of an order being confirmed into a list. Each row loads the item picture
 * with rounded corners and shows the product name and the final amount. BaseQuickAdapter calls
 * convert once for each visible item, and the Context passed to the constructor is used for the
 * Glide loads and for resources.
 */
package net.velridex.learningtools.mine.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.vo.SureOrderResult;

public class ConfirmOrderAdapter extends BaseQuickAdapter<SureOrderResult.DataBean.PoItemsBean, BaseViewHolder> {

    private Context context;

    public ConfirmOrderAdapter(int layoutResId,List<SureOrderResult.DataBean.PoItemsBean> data ,Context context) {
        // The row layout is fixed to confirm_order_item.
        super(R.layout.confirm_order_item, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SureOrderResult.DataBean.PoItemsBean item) {
        ImageView ivConfirmOrder=(ImageView)helper.getView(R.id.ivConfirmOrder);
        TextView tvConfirmItemName=(TextView)helper.getView(R.id.tvConfirmItemName);
        TextView tvConfirmPrice=(TextView)helper.getView(R.id.tvConfirmPrice);
        LinearLayout layoutLookGift=(LinearLayout)helper.getView(R.id.layoutLookGift);


        // Corner radius is 15 pixels; ic_null_icon2 stands in both while loading and when the load
        // fails.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(15));
        Glide.with(context)
                .load(item.getPictureUrl())
                .error(context.getResources().getDrawable(R.drawable.ic_null_icon2))
                .placeholder(context.getResources().getDrawable(R.drawable.ic_null_icon2))
                .apply(options)
                .into(ivConfirmOrder);

        tvConfirmItemName.setText(item.getProductName());
        // Appending an empty string turns the amount into its default Java text form.
        tvConfirmPrice.setText(item.getFinalAmount()+"");
    }
}
