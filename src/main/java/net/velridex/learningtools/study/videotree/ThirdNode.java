/*
 * Leaf row of the video tree that holds one video entry and has no children.
 */
package net.velridex.learningtools.study.videotree;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import net.velridex.learningtools.study.vo.VideoPlayResult;

/**
 * 最后一级章节
 */

public class ThirdNode extends BaseNode {

    private VideoPlayResult.DataBean.CatalogBean.VedioBean vedioBean;

    public ThirdNode(VideoPlayResult.DataBean.CatalogBean.VedioBean vedioBean) {
        this.vedioBean = vedioBean;
    }

    public VideoPlayResult.DataBean.CatalogBean.VedioBean getVedioBean() {
        return vedioBean;
    }


    @Override
    public List<BaseNode> getChildNode() {
        // Null marks this node as having no child list, so the tree ends at this level.
        return null;
    }
}
