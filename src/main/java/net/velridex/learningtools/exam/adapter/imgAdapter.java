/*
 * Shows a list of image URL strings, one per layout_img row: convert hands each string to Glide,
 * which loads it into that row's img view, bound to the Context passed in the constructor.
 */
package net.velridex.learningtools.exam.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;

public class imgAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    private Context context;
    public imgAdapter(List<String> data, Context context) {
        super(R.layout.layout_img,data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper , String item) {
        ImageView imageView = helper.getView(R.id.img);
        Glide.with(context)
                .load(item)
                .into(imageView);
    }

}
