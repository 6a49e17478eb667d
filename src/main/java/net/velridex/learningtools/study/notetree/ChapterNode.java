/*
 * A leaf tree node holding one study-chapter catalog entry from ChapterResult, shown by
 * ChapterProvider.
 */
package net.velridex.learningtools.study.notetree;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import net.velridex.learningtools.study.vo.ChapterResult;

public class ChapterNode extends BaseNode {
    private ChapterResult.DataBean.CatalogBean catalogItemsBean;

    public ChapterNode(ChapterResult.DataBean.CatalogBean catalogItemsBean) {
        this.catalogItemsBean = catalogItemsBean;
    }
    public ChapterResult.DataBean.CatalogBean getCatalogItemsBean() {
        return catalogItemsBean;
    }

    /**
     * A null child list marks the node as a leaf with no children to expand.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
