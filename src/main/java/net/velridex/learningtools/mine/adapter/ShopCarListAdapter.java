/*
 * Shows shopping cart items in a RecyclerView, each row with a Glide-loaded picture, the product
 * name, the current price and a selection box. Toggling a box reports the row position and new
 * state as a ShopCarEvent to the listener from setOnItemClickListener; the adapter itself does not
 * change the item's selected flag. It stays registered with the default EventBus while attached.
 */
package net.velridex.learningtools.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.vo.ShopCarEvent;
import net.velridex.learningtools.mine.vo.ShopCarResult2;
import net.velridex.learningtools.util.ListViewHolder;
import net.velridex.learningtools.util.StringEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopCarListAdapter extends RecyclerView.Adapter<ListViewHolder> {
    private List<ShopCarResult2.DataBean.ShoppingCartBean.ItemsBean> list;
    private Context context;
    private CheckBox ckCarSelect;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    public ShopCarListAdapter(List<ShopCarResult2.DataBean.ShoppingCartBean.ItemsBean> list, Context context) {
        this.list = list;
        this.context = context;
        // onAttachedToRecyclerView checks isRegistered, so this early registration is not repeated
        // when the adapter is attached.
        EventBus.getDefault().register(this);
    }

    /**
     * Only the reference is swapped; the caller must call a notify method for the RecyclerView to
     * redraw with the new list.
     */
    public void setList(List<ShopCarResult2.DataBean.ShoppingCartBean.ItemsBean> list) {
        this.list = list;
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ListViewHolder.createViewHolder(context,parent, R.layout.mine_shop_car_item);
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, int position) {
        ImageView ivBanner = holder.getView(R.id.ivShopCurriculum);
        TextView tvShopCurriculumName = holder.getView(R.id.tvShopCurriculumName);
        TextView tvShopCurriculumPrice = holder.getView(R.id.tvShopCurriculumPrice);

        tvShopCurriculumName.setText(list.get(position).getProductName());
        tvShopCurriculumPrice.setText(list.get(position).getCurrentAmount()+"");
        Glide.with(context)
                .load(list.get(position).getPictureUrl())
                .into(ivBanner);

        ckCarSelect = holder.getView(R.id.ckCarSelect);
        // The old listener is cleared before setChecked, so restoring a recycled row's state does
        // not report a change for the previous row's position.
        ckCarSelect.setOnCheckedChangeListener(null);
        ckCarSelect.setChecked(list.get(position).isSelected());
        // A transparent button drawable hides the standard check mark.
        ckCarSelect.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        //单个选中控件监听
        ckCarSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // position is captured at bind time, and the listener is called without a null
                // check, so setOnItemClickListener must run before any box is toggled.
                mOnItemClickListener.onItemClick(new ShopCarEvent(1900,position,isChecked));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Unregistering on detach pairs with the registrations above, so the bus stops holding
        // this adapter.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setMoney(StringEvent event){

    }

    public interface OnItemClickListener {
        void onItemClick(ShopCarEvent shopCarEvent);
    }
}
