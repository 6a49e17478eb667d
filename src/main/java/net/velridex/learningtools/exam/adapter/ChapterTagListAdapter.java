/*
 * Binds each catalog entry of a tag-chapter result to a row of the same item_node_third2 layout
 * that the error-chapter list uses, so both lists look alike. The base adapter keeps the given
 * list and calls convert for each bound row, which only sets the title.
 */
package net.velridex.learningtools.exam.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.exam.vo.TagChapterResult;

public class ChapterTagListAdapter extends BaseQuickAdapter<TagChapterResult.DataBean.CatalogBean, BaseViewHolder> {

    public ChapterTagListAdapter(List<TagChapterResult.DataBean.CatalogBean> data) {
        super(R.layout.item_node_third2, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, TagChapterResult.DataBean.CatalogBean item) {
        TextView textView = (TextView) helper.getView(R.id.title);
        //设置标题
        textView.setText(item.getChapterCatalogName());
    }

}
