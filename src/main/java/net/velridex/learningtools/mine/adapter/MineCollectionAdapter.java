/*
 * Feeds the collection list through BaseQuickAdapter. Each String item inflates
 * mine_collection_item and is written as given into tvCollectionName, with no formatting or null
 * handling here.
 */
package net.velridex.learningtools.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;

/**
 * 我的收藏列表：每行显示一条收藏的名称
 */
public class MineCollectionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MineCollectionAdapter(List<String> data) {
        super(R.layout.mine_collection_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvCollectionName, item);
    }
}
