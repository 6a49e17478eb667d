/*
 * Draws second-level chapter rows with item_node_second and expands or collapses them on tap. Its
 * view type 2 is the one NodeTreeAdapter assigns to SecondNode, so only SecondNode items reach
 * convert() and the cast holds. The title comes from the node's catalog bean, which must be
 * present. The arrow shows study_chapter_arrow_r while the node is expanded and
 * study_chapter_arrow_b while it is collapsed.
 */
package net.velridex.learningtools.study.videotree.provider;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import net.velridex.learningtools.R;
import net.velridex.learningtools.study.videotree.SecondNode;

/**
 * 二级章节的提供者：显示章节名，点击展开/收起
 */
public class SecondProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_node_second;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        SecondNode entity = (SecondNode) data;
        helper.setText(R.id.title, entity.getCatalogBean().getCatalogItemName());
        if (entity.isExpanded()) {
            helper.setImageResource(R.id.iv, R.mipmap.study_chapter_arrow_r);
        } else {
            helper.setImageResource(R.id.iv, R.mipmap.study_chapter_arrow_b);
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        getAdapter().expandOrCollapse(position);
    }
}
