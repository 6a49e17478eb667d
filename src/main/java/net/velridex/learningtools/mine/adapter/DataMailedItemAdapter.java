/*
 * Shows the item name of each entry inside one mailing. DataMailedAdapter builds one of these for
 * each mailing row.
 */
package net.velridex.learningtools.mine.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.vo.DataMailedResult;

public class DataMailedItemAdapter extends BaseQuickAdapter<DataMailedResult.DataBean.ApplyedBean.ItemBean, BaseViewHolder> {

    public DataMailedItemAdapter(List<DataMailedResult.DataBean.ApplyedBean.ItemBean> data) {
        super(R.layout.data_mailed_itembean, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataMailedResult.DataBean.ApplyedBean.ItemBean item) {

        TextView tvMailItem=(TextView)helper.getView(R.id.tvMailItem);
        // The name is the only field shown; the layout is data_mailed_itembean.
        tvMailItem.setText(item.getItemName());

    }

}
