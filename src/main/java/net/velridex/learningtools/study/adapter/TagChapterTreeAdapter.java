/*
 * Tree adapter for chapter nodes built on BaseNodeAdapter, with BaseChapterProvider and
 * ChapterProvider registered in the constructor.
 */
package net.velridex.learningtools.study.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import net.velridex.learningtools.study.notetree.BaseChapterProvider;
import net.velridex.learningtools.study.notetree.ChapterProvider;

public class TagChapterTreeAdapter extends BaseNodeAdapter {
    public TagChapterTreeAdapter() {
        //一级/二级 数据提供器
        addNodeProvider(new BaseChapterProvider());
        addNodeProvider(new ChapterProvider());
    }

    /**
     * Every node is reported as item type 0 at any depth, so all nodes go to the registered
     * provider whose item type is 0.
     */
    @Override
    protected int getItemType(@NonNull List<? extends BaseNode> data, int position) {
        return 0;
    }
}
