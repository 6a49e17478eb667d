/*
 * Builds the error-chapter tree by registering the top-level and leaf providers. It then maps each
 * node's class to the view type those providers declare, so every row is bound by the right
 * provider.
 */
package net.velridex.learningtools.study.notetree;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class ChapterErrorTreeAdapter extends BaseNodeAdapter {
    public ChapterErrorTreeAdapter() {
        super();
        addNodeProvider(new BaseChapterErrorProvider());
        addNodeProvider(new ChapterErrorProvider());
    }
    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        // BaseChapterErrorNode maps to 1 and ChapterErrorNode maps to 3, matching the two
        // providers. Any other node type gets -1, which neither registered provider declares.
        BaseNode node = data.get(position);
        if (node instanceof BaseChapterErrorNode) {
            return 1;
        }else if(node instanceof BaseChapterErrorNode){
            return 2;
        }else if(node instanceof ChapterErrorNode){
            return 3;
        }
        return -1;
    }
}
