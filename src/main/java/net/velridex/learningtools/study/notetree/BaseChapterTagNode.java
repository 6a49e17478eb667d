/*
 * Wraps one tagged-chapter catalog entry from TagChapterResult as a collapsible top-level tree
 * node. It holds the child nodes that ChapterTagTreeAdapter shows beneath it when expanded.
 */
package net.velridex.learningtools.study.notetree;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import net.velridex.learningtools.exam.vo.TagChapterResult;

public class BaseChapterTagNode extends BaseExpandNode {
    private List<BaseNode> childNode;
    private TagChapterResult.DataBean.CatalogBean catalogItemsBean;

    public BaseChapterTagNode(List<BaseNode> childNode, TagChapterResult.DataBean.CatalogBean catalogItemsBean) {
        this.childNode = childNode;
        this.catalogItemsBean = catalogItemsBean;
        // Nodes begin collapsed, so the adapter shows only the chapter row until it is toggled.
        setExpanded(false);
    }
    public TagChapterResult.DataBean.CatalogBean getCatalogItemsBean() {
        return catalogItemsBean;
    }
    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }
}
