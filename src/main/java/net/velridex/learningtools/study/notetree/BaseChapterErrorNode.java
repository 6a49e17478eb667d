/*
 * Wraps one error-chapter catalog entry as a collapsible top-level tree node. It holds the child
 * nodes the node adapter shows beneath it when expanded, and each node starts collapsed.
 */
package net.velridex.learningtools.study.notetree;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import net.velridex.learningtools.exam.vo.ErrorChapterResult;

public class BaseChapterErrorNode extends BaseExpandNode {
    /**
     * Children are kept by reference exactly as passed in, so later changes to that list change
     * what the tree shows.
     */
    private List<BaseNode> childNode;
    private ErrorChapterResult.DataBean.CatalogBean catalogItemsBean;

    public BaseChapterErrorNode(List<BaseNode> childNode, ErrorChapterResult.DataBean.CatalogBean catalogItemsBean) {
        this.childNode = childNode;
        this.catalogItemsBean = catalogItemsBean;
        // Starting collapsed means only the chapter row is visible until the user toggles it.
        setExpanded(false);
    }
    public ErrorChapterResult.DataBean.CatalogBean getCatalogItemsBean() {
        return catalogItemsBean;
    }
    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }
}
