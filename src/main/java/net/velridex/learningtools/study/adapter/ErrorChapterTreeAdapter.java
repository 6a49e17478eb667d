/*
 * Builds a node-tree adapter from two chapter providers. getItemType reports 0 for every position,
 * so each node is drawn by the provider registered for item type 0.
 */
package net.velridex.learningtools.study.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import net.velridex.learningtools.study.notetree.BaseChapterProvider;
import net.velridex.learningtools.study.notetree.ChapterProvider;

public class ErrorChapterTreeAdapter extends BaseNodeAdapter {
    public ErrorChapterTreeAdapter() {
        // 增加对不同 Type 类型 Adapter 添加
        addNodeProvider(new BaseChapterProvider());
        addNodeProvider(new ChapterProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        return 0;
    }
}
