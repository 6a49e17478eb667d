/*
 * Top-level node of the live tree for one catalog entry: it holds the catalog bean that
 * LiveFirstProvider reads for the row title, and the child nodes the adapter shows beneath it when
 * expanded.
 */
package net.velridex.learningtools.study.livetree;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import net.velridex.learningtools.study.vo.LiveStateListResult;

public class FirstLiveNode extends BaseExpandNode {
    private List<BaseNode> childNode;
    private LiveStateListResult.DataBean.LiveCatalogBean liveCatalogBean;

    public FirstLiveNode(List<BaseNode> childNode, LiveStateListResult.DataBean.LiveCatalogBean liveCatalogBean) {
        this.childNode = childNode;
        this.liveCatalogBean = liveCatalogBean;
        // Every catalog node starts collapsed, so its sessions appear only after a tap.
        setExpanded(false);
    }

    public LiveStateListResult.DataBean.LiveCatalogBean getLiveCatalogBean() {
        return liveCatalogBean;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }
}
