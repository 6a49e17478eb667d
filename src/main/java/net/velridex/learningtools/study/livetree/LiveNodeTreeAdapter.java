/*
 * Maps each node in the live catalogue tree to a view type and registers one provider for each
 * type; the providers handle layout and clicks.
 */
package net.velridex.learningtools.study.livetree;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import net.velridex.learningtools.study.livetree.provider.LiveFirstProvider;
import net.velridex.learningtools.study.livetree.provider.LiveSecondProvider;

/**
 * 直播目录树：章节（类型 1）下挂直播（类型 2）
 */
public class LiveNodeTreeAdapter extends BaseNodeAdapter {

    public LiveNodeTreeAdapter() {
        super();
        addNodeProvider(new LiveFirstProvider());
        addNodeProvider(new LiveSecondProvider());
    }

    /**
     * Chooses the type by the node's class, and any other class gets -1. These numbers have to
     * equal the item view types the two providers report, because the adapter picks a provider by
     * that value.
     */
    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof FirstLiveNode) {
            return 1;
        } else if (node instanceof SecondLiveNode) {
            return 2;
        }
        return -1;
    }
}
