/*
 * Shows each update-note string from the list as one row of the update_app_version layout, writing
 * it into tvUpdateContent.
 */
package net.velridex.learningtools.home.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;

public class UpdateVersionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;


    public UpdateVersionAdapter(List<String> data, Context context) {
        super(R.layout.update_app_version,data);
        this.context=context;
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv=helper.getView(R.id.tvUpdateContent);
        String s="";
        // Concatenating with the empty string means a null item shows as the text null instead of
        // reaching setText as null.
        tv.setText(s+item);
    }


}
