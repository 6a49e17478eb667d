/*
 * Displays bookstore items as cards in a list and opens a book's details page when its card is
 * tapped. For each item, convert() fills the row with the name, the current price and the
 * struck-through original price, both prefixed with the yuan sign. It also loads a cover image
 * with Glide from the item's picture URL. The tap handler passes the product id and name to
 * BookDetailsActivity.
 */
package net.velridex.learningtools.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.home.activity.BookDetailsActivity;
import net.velridex.learningtools.home.vo.BookStoreResult;

public class BookstoreAdapter extends BaseQuickAdapter<BookStoreResult.DataBean.BookstoreBean , BaseViewHolder> {
    /**
     * Used both for Glide's request and for starting the details activity.
     */
    private Context context;

    public BookstoreAdapter(List<BookStoreResult.DataBean.BookstoreBean> data, Context context) {
        super(R.layout.home_bookstore_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookStoreResult.DataBean.BookstoreBean bookstoreBean) {
        TextView tvHomeBookName = (TextView) helper.getView(R.id.tvHomeBookName);
        TextView tvHomeBookPrice = (TextView) helper.getView(R.id.tvHomeBookPrice);
        TextView tvHomeBookPrice2 = (TextView) helper.getView(R.id.tvHomeBookPrice2);
        // setFlags replaces every flag of this row's paint with these two and runs on each bind,
        // because rows are recycled.
        tvHomeBookPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG); //删除线及抗锯齿效果
        ImageView ivHomeBook = (ImageView) helper.getView(R.id.ivHomeBook);
        CardView layoutBook = (CardView) helper.getView(R.id.layoutBook);

        tvHomeBookName.setText(bookstoreBean.getProductName());
        tvHomeBookPrice.setText("￥"+bookstoreBean.getCurrentAmount());
        tvHomeBookPrice2.setText("￥"+bookstoreBean.getOriginalAmount());
        Glide.with(context)
                .load(bookstoreBean.getPictureUrl())
                .into(ivHomeBook);

        // A new listener is set on each bind, so a recycled card always opens the item it now
        // shows.
        layoutBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BookDetailsActivity.class);
                intent.putExtra("ProductId", bookstoreBean.getProductId());
                intent.putExtra("ProductName", bookstoreBean.getProductName());
                // setFlags clears any other intent flags, and NEW_TASK lets startActivity work
                // when context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }
}
