/*
 * Builds the three-level video catalogue list by pairing each node class with a view type and a
 * provider that renders it. The video-level provider is kept in a field, so the exact instance
 * given to the adapter is the one later taken off the default EventBus. The owner of the adapter
 * calls release() when the screen is torn down.
 */
package net.velridex.learningtools.study.videotree;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import net.velridex.learningtools.study.videotree.provider.FirstProvider;
import net.velridex.learningtools.study.videotree.provider.SecondProvider;
import net.velridex.learningtools.study.videotree.provider.ThirdProvider;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频目录树：一级章节（类型 1）、二级章节（类型 2）、视频（类型 3）
 */
public class NodeTreeAdapter extends BaseNodeAdapter {

    private final ThirdProvider thirdProvider = new ThirdProvider();

    public NodeTreeAdapter() {
        super();
        addNodeProvider(new FirstProvider());
        addNodeProvider(new SecondProvider());
        addNodeProvider(thirdProvider);
    }

    /** Takes the video provider off the bus once the list's screen is gone. */
    public void release() {
        EventBus.getDefault().unregister(thirdProvider);
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        // The returned 1, 2 and 3 must match the providers' item view types; FirstProvider returns
        // 1 and SecondProvider returns 2. Any other node class gets -1.
        BaseNode node = data.get(position);
        if (node instanceof FirstNode) {
            return 1;
        } else if (node instanceof SecondNode) {
            return 2;
        } else if (node instanceof ThirdNode) {
            return 3;
        }
        return -1;
    }
}
