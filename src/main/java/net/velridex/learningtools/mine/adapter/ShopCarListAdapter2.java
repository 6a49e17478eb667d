/*
 * Shows a shopping cart as a list of shops, each row holding a checkbox and a nested list of that
 * shop's items. At most one shop stays checked at a time: checking a shop clears the shop checked
 * before it. The item rows only display name, price, picture and selection and do not change the
 * model.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.vo.ShopCarEvent;
import net.velridex.learningtools.mine.vo.ShopCarSuperviseResult;
import net.velridex.learningtools.util.ListViewHolder;

public class ShopCarListAdapter2 extends RecyclerView.Adapter<ListViewHolder> {

    private List<ShopCarSuperviseResult.DataBean.ShoppingCartBean> list;

    private Context context;

    private CheckBox ckShopSelected;

    private OnItemClickListener mOnItemClickListener;

    /**
     * Index of the one shop last left checked, or -1 when none is; the click handler reads it to
     * uncheck that shop before recording a new one.
     */
    private int selectedPosition = -1;

    private String[] carList;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;

    }

    public ShopCarListAdapter2(List<ShopCarSuperviseResult.DataBean.ShoppingCartBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Only swaps the reference; rows redraw only after the caller calls a notify method.
     */
    public void setList(List<ShopCarSuperviseResult.DataBean.ShoppingCartBean> list) {
        this.list = list;
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ListViewHolder.createViewHolder(context,parent, R.layout.shopcar_item2);
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, int position) {
        // The field is overwritten on every bind, so it holds the box of the row bound most
        // recently; the click handler below works on the clicked view instead.
        ckShopSelected = holder.getView(R.id.ckShopSelected);

        ckShopSelected.setChecked(list.get(position).isSelected());

        RecyclerView rv = holder.getView(R.id.rv);
        // Each bind builds a fresh layout manager and item adapter, so a recycled row always lists
        // the items of the shop now at this position.
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(new ShopCarListAdapterItem(list.get(position).getItems(),context));


        ckShopSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CheckBox clicked = (CheckBox) v;
                // The model update and notifyItemChanged run in a posted task, after the click has
                // been handled rather than inside it.
                clicked.post(new Runnable() {
                    @Override
                    public void run() {
                        // Example: shop 0 is checked, so selectedPosition is 0; checking shop 2
                        // sets shop 0 false and redraws row 0 unchecked, then marks shop 2 and
                        // stores 2. Unchecking shop 2 afterwards clears it and stores -1.
                        if (selectedPosition != -1){
                            list.get(selectedPosition).setSelected(false);
                            notifyItemChanged(selectedPosition);
                        }
                        // The clicked row itself is not redrawn because its box already shows the
                        // new state.
                        list.get(position).setSelected(clicked.isChecked());
                        if (clicked.isChecked()) {
                            selectedPosition = position;
                        } else {
                            selectedPosition = -1;
                        }

                    }
                });
            }
        });

    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return list.size();
    }


    class ShopCarListAdapterItem extends RecyclerView.Adapter<ListViewHolder> {

        private Context context;

        private List<ShopCarSuperviseResult.DataBean.ShoppingCartBean.ItemsBean> itemsBeans;

        public ShopCarListAdapterItem(List<ShopCarSuperviseResult.DataBean.ShoppingCartBean.ItemsBean> itemsBeans, Context context) {
            this.itemsBeans = itemsBeans;
            this.context = context;
        }

        @Override
        public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return ListViewHolder.createViewHolder(context, parent, R.layout.mine_shop_car_item);
        }

        CheckBox ckCarSelect;

        @Override
        public void onBindViewHolder(ListViewHolder holder, int position) {
//            构建按钮，name，price
            ImageView ivCurriculum = holder.getView(R.id.ivShopCurriculum);
            TextView tvName = holder.getView(R.id.tvShopCurriculumName);
            TextView tvPrice = holder.getView(R.id.tvShopCurriculumPrice);
            tvName.setText(itemsBeans.get(position).getProductName());
            // The amount is turned into text as is, so 12.5 shows "12.5" with no currency sign.
            tvPrice.setText(itemsBeans.get(position).getCurrentAmount() + "");

            Glide.with(context).load(itemsBeans.get(position).getPictureUrl()).into(ivCurriculum);
            //列表项中的购物车按钮。设置是否被选中，并去掉按钮背景
            ckCarSelect = holder.getView(R.id.ckCarSelect);

            // Set from the model on every bind so a recycled row never keeps the check state of
            // the item it showed before.
            ckCarSelect.setChecked(itemsBeans.get(position).isSelected());

            ckCarSelect.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));



            ckCarSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                }
            });


        }

        @Override
        public int getItemCount() {
            return itemsBeans.size();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ShopCarEvent shopCarEvent);
    }
}
