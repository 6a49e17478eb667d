/*
 * Renders the catalog rows of the live tree: each row shows the catalog name and an arrow image
 * picked by the node's expanded state, and a tap expands or collapses that node through the
 * adapter.
 */
package net.velridex.learningtools.study.livetree.provider;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import net.velridex.learningtools.R;
import net.velridex.learningtools.study.livetree.FirstLiveNode;

public class LiveFirstProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        // View type 1 is kept distinct from the 2 used by LiveSecondProvider, so catalog rows and
        // session rows get separate providers.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_node_first2;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        FirstLiveNode entity = (FirstLiveNode) data;
        helper.setText(R.id.title, entity.getLiveCatalogBean().getCatalogItemName());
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
