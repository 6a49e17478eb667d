/*
 * Wraps one study-chapter catalog entry from ChapterResult as a collapsible top-level tree node.
 * It holds the child nodes shown beneath it when expanded.
 */
package net.velridex.learningtools.study.notetree;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import net.velridex.learningtools.study.vo.ChapterResult;

public class BaseChapterNode extends BaseExpandNode {
    private List<BaseNode> childNode;
    private ChapterResult.DataBean.CatalogBean catalogItemsBean;

    public BaseChapterNode(List<BaseNode> childNode, ChapterResult.DataBean.CatalogBean catalogItemsBean) {
        this.childNode = childNode;
        this.catalogItemsBean = catalogItemsBean;
        // The node is collapsed at construction, so its children stay hidden until the row is
        // toggled.
        setExpanded(false);
    }
    public ChapterResult.DataBean.CatalogBean getCatalogItemsBean() {
        return catalogItemsBean;
    }
    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }
}
