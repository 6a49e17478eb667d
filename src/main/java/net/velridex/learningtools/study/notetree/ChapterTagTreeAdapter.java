/*
 * Builds the tagged-chapter tree by registering its top-level and leaf providers and mapping each
 * node's class to the view type those providers declare.
 */
package net.velridex.learningtools.study.notetree;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class ChapterTagTreeAdapter extends BaseNodeAdapter {
    public ChapterTagTreeAdapter() {
        super();
        addNodeProvider(new BaseChapterTagProvider());
        addNodeProvider(new ChapterTagProvider());
    }
    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        // BaseChapterTagNode maps to 1 and ChapterTagNode maps to 3, matching the providers. Any
        // other class returns -1, which no registered provider declares.
        BaseNode node = data.get(position);
        if (node instanceof BaseChapterTagNode) {
            return 1;
        }else if(node instanceof BaseChapterTagNode){
            return 2;
        }else if(node instanceof ChapterTagNode){
            return 3;
        }
        return -1;
    }
}
