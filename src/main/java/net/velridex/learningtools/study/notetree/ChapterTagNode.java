/*
 * A leaf tree node holding one tagged-chapter catalog entry, shown by ChapterTagProvider under a
 * BaseChapterTagNode.
 */
package net.velridex.learningtools.study.notetree;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import net.velridex.learningtools.exam.vo.TagChapterResult;

public class ChapterTagNode extends BaseNode {
    private TagChapterResult.DataBean.CatalogBean catalogItemsBean;

    public ChapterTagNode(TagChapterResult.DataBean.CatalogBean catalogItemsBean) {
        this.catalogItemsBean = catalogItemsBean;
    }
    public TagChapterResult.DataBean.CatalogBean getCatalogItemsBean() {
        return catalogItemsBean;
    }

    /**
     * Returns null so the adapter treats this node as a leaf.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
