/*
 * Leaf node for a single section in the curriculum tree, holding only its catalog entry.
 */
package net.velridex.learningtools.study.curriculum;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import net.velridex.learningtools.study.vo.ChapterResult;

public class CurriculumChapterNode extends BaseNode {



    private ChapterResult.DataBean.CatalogBean catalogItemsBean;

    public CurriculumChapterNode(ChapterResult.DataBean.CatalogBean catalogItemsBean) {
        this.catalogItemsBean = catalogItemsBean;
    }

    public ChapterResult.DataBean.CatalogBean getCatalogItemsBean() {
        return catalogItemsBean;
    }

    @Override
    public List<BaseNode> getChildNode() {

        // null marks the node as having no children, so there is nothing beneath it to expand.
        return null;
    }


}
