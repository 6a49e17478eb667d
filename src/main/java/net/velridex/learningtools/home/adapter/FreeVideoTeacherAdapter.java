/*
 * Inflates a teacher row layout for each string in the list but binds nothing into it, so every
 * row shows the layout's default content.
 */
package net.velridex.learningtools.home.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;

public class FreeVideoTeacherAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    public FreeVideoTeacherAdapter(int layoutResId, @Nullable List<String> data,Context context) {
        super(R.layout.freevideo_teacher_item, data);
        this.context=context;
    }

    /**
     * Empty body: the item string is never displayed and no view is touched.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {



    }
}
