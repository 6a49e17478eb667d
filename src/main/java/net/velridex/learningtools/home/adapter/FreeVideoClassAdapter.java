/*
 * Adapts a list of strings to rows of a quick adapter, inflating each row from the class-type
 * layout.
 */
package net.velridex.learningtools.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;

public class FreeVideoClassAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public FreeVideoClassAdapter(int layoutResId, List<String> data) {
        super(R.layout.home_curricullum_class_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Called for each bound row; it looks up that row's label text and type image views by id.
        TextView tvRecommendTypeText = (TextView)helper.getView(R.id.tvRecommendTypeText);
        ImageView ivRecommendType = (ImageView)helper.getView(R.id.ivRecommendType);
    }
}
