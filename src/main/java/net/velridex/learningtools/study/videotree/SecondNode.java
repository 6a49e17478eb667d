/*
 * Second-level expandable chapter row with the same shape as FirstNode: a catalog entry plus its
 * child nodes, kept by reference and returned unchanged from getChildNode.
 */
package net.velridex.learningtools.study.videotree;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import net.velridex.learningtools.study.vo.VideoPlayResult;

/**
 * 二级章节
 */
public class SecondNode extends BaseExpandNode {

    private List<BaseNode> childNode;
    private VideoPlayResult.DataBean.CatalogBean catalogBean;

    public SecondNode(List<BaseNode> childNode, VideoPlayResult.DataBean.CatalogBean catalogBean) {
        this.childNode = childNode;
        this.catalogBean = catalogBean;
        // Starts collapsed, like the first level, so the tree opens one level at a time.
        setExpanded(false);
    }

    public VideoPlayResult.DataBean.CatalogBean getCatalogBean() {
        return catalogBean;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }
}
