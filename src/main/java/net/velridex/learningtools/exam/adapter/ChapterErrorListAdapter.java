/*
 * Binds each catalog entry of an error-chapter result to one row built from item_node_third2 and
 * writes the entry's chapter catalog name into the row's title view. The base adapter keeps the
 * list given to the constructor and calls convert once for each row it binds.
 */
package net.velridex.learningtools.exam.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.exam.vo.ErrorChapterResult;

public class ChapterErrorListAdapter extends BaseQuickAdapter<ErrorChapterResult.DataBean.CatalogBean, BaseViewHolder> {
    public ChapterErrorListAdapter(List<ErrorChapterResult.DataBean.CatalogBean> data) {
        super(R.layout.item_node_third2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ErrorChapterResult.DataBean.CatalogBean item) {
        TextView textView = (TextView) helper.getView(R.id.title);
        //设置标题
        textView.setText(item.getChapterCatalogName());
    }
}
