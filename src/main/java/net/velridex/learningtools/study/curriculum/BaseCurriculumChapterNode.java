/*
 * Expandable tree node for a chapter in the curriculum tree, carrying its catalog entry and the
 * child nodes given at construction; it starts collapsed, so the adapter shows only the heading
 * until it is opened.
 */
package net.velridex.learningtools.study.curriculum;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import net.velridex.learningtools.study.vo.ChapterResult;

public class BaseCurriculumChapterNode extends BaseExpandNode {


    private ChapterResult.DataBean.CatalogBean  catalogItemsBean;
    /**
     * getChildNode returns this same list, so later changes to it change the node's children.
     */
    private  List<BaseNode> childNode;

    public BaseCurriculumChapterNode( List<BaseNode> childNode,ChapterResult.DataBean.CatalogBean  catalogItemsBean) {
        this.childNode = childNode;
        this.catalogItemsBean = catalogItemsBean;
        setExpanded(false);
    }
    public ChapterResult.DataBean.CatalogBean  getCatalogItemsBean() {
        return catalogItemsBean;
    }
    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }


}
