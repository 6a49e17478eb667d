/*
 * A leaf tree node holding one error-chapter catalog entry, shown by ChapterErrorProvider at the
 * third level.
 */
package net.velridex.learningtools.study.notetree;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import net.velridex.learningtools.exam.vo.ErrorChapterResult;

public class ChapterErrorNode extends BaseNode {
    private ErrorChapterResult.DataBean.CatalogBean catalogItemsBean;

    public ChapterErrorNode(ErrorChapterResult.DataBean.CatalogBean catalogItemsBean) {
        this.catalogItemsBean = catalogItemsBean;
    }
    public ErrorChapterResult.DataBean.CatalogBean getCatalogItemsBean() {
        return catalogItemsBean;
    }

    /**
     * A null child list marks this node as a leaf, so the adapter has nothing to flatten or expand
     * beneath it.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
