/*
 * Holds shopping cart entries and a context for rows inflated from the fixed cart item layout;
 * convert binds nothing, so rows keep the layout's default content.
 */
package net.velridex.learningtools.mine.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.vo.ShopCarResult;

public class ShopCarAdapter extends BaseQuickAdapter<ShopCarResult.DataBean.ShoppingCartBean, BaseViewHolder> {
    private String[] delCar;
    private Context context;
    private CheckBox ckCarSelect;

    public ShopCarAdapter(int mineShopCarItem, List<ShopCarResult.DataBean.ShoppingCartBean> data, Context context) {
        super(R.layout.mine_shop_car_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCarResult.DataBean.ShoppingCartBean item) {

    }
}
