/*
 * Leaf node of the live tree that wraps one live-session bean, which LiveSecondProvider reads to
 * fill and wire its row.
 */
package net.velridex.learningtools.study.livetree;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import net.velridex.learningtools.study.vo.LiveStateListResult;

public class SecondLiveNode extends BaseExpandNode {
    private LiveStateListResult.DataBean.LiveCatalogBean.LiveBean liveBean;

    public SecondLiveNode(LiveStateListResult.DataBean.LiveCatalogBean.LiveBean liveBean) {
        this.liveBean = liveBean;
    }


    public LiveStateListResult.DataBean.LiveCatalogBean.LiveBean getLiveBean() {
        return liveBean;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Returning null gives this node no children, so it is a leaf and never expands.
        return null;
    }
}
