/*
 * Binds a course's catalog entries into rows of the curriculum_conten_item layout. Each row shows
 * the trimmed entry name, a fixed leading icon and a trailing icon chosen by the free flag.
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

public class CurriculumContentQuestionAdapter extends BaseQuickAdapter<CurriculumContentListResult.DataBean.CatalogBean, BaseViewHolder> {
    private Context context;

    public CurriculumContentQuestionAdapter(List<CurriculumContentListResult.DataBean.CatalogBean> data, Context context) {
        super(R.layout.curriculum_conten_item, data);
        this.context = context;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, CurriculumContentListResult.DataBean.CatalogBean item) {
        TextView tvCurriculumName = helper.getView(R.id.tvCurriculumName);
        ImageView ivItemTitle = helper.getView(R.id.ivItemTitle);
        ImageView ivItem = helper.getView(R.id.ivItem);
        // A non-recyclable holder is discarded when it scrolls off rather than reused, so each row
        // keeps its own views at the cost of inflating new ones.
        helper.setIsRecyclable(false);

        // trim() throws if the catalog item name is null.
        tvCurriculumName.setText(item.getCatalogItemName().trim());
        ivItemTitle.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_video_item1));


        // Free entries get the edit icon; all others get the lock icon.
        if (item.isIsFree()) {
            ivItem.setImageDrawable(context.getResources().getDrawable(R.mipmap.curr_chapter_edit));
        } else {
            ivItem.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_lock));
        }
    }
}
