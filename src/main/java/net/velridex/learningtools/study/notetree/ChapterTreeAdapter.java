/*
 * Tree adapter for chapter nodes that hands each row to one of two node providers chosen by item
 * type.
 */
package net.velridex.learningtools.study.notetree;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import net.velridex.learningtools.study.notetree.BaseChapterProvider;
import net.velridex.learningtools.study.notetree.ChapterProvider;

public class ChapterTreeAdapter extends BaseNodeAdapter {
    /**
     * The adapter sends each row to the registered provider whose item type equals the value
     * getItemType returns.
     */
    public ChapterTreeAdapter() {
        addNodeProvider(new BaseChapterProvider());
        addNodeProvider(new ChapterProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> list, int i) {
        // BaseChapterNode instances get type 1 and every other node gets type 3, so a row is never
        // left without a type.
        return list.get(i) instanceof BaseChapterNode ? 1 : 3;
    }
}
