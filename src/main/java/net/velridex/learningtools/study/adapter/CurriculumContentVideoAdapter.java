/*
 * Binds video catalog entries into the same row layout as the question list, treating each entry
 * either as a playable video or as a heading. An entry counts as a video when its video name is
 * non-null and non-empty; it then gets the second title icon and a play or lock icon by the free
 * flag. Otherwise the catalog item name is shown with the first title icon.
 */
package net.velridex.learningtools.study.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.study.vo.CurriculumContentListResult;

public class CurriculumContentVideoAdapter extends BaseQuickAdapter<CurriculumContentListResult.DataBean.VedioCatalogBean, BaseViewHolder> {
    private Context context;

    public CurriculumContentVideoAdapter(List<CurriculumContentListResult.DataBean.VedioCatalogBean> data, Context context) {
        super(R.layout.curriculum_conten_item, data);
        this.context = context;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, CurriculumContentListResult.DataBean.VedioCatalogBean item) {
        TextView tvCurriculumName = helper.getView(R.id.tvCurriculumName);
        ImageView ivItem = helper.getView(R.id.ivItem);
        ImageView ivItemTitle = helper.getView(R.id.ivItemTitle);
        // Holders are never reused, so any view a branch leaves untouched keeps its inflated state
        // instead of another row's values.
        helper.setIsRecyclable(false);


        // Example: a video name of "" is treated like null, so the row falls through to the
        // heading branch.
        if (item.getVideoName() != null && !item.getVideoName().equals("")) {
            tvCurriculumName.setText(item.getVideoName());
            tvCurriculumName.setTextColor(context.getResources().getColor(R.color.gray1934));
            ivItemTitle.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_video_item2));
            if (item.isIsFree()) {
                ivItem.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_curr_paly));
            } else {
                ivItem.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_lock));
            }
        } else {
            tvCurriculumName.setTextColor(context.getResources().getColor(R.color.gray1934));
            // Concatenating with "" turns a null catalog name into the text "null" instead of
            // throwing.
            tvCurriculumName.setText(item.getCatalogItemName() + "");
            ivItemTitle.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_video_item1));
        }

    }
}
