package net.velridex.learningtools.study.videotree.provider;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import net.velridex.learningtools.R;
import net.velridex.learningtools.study.videotree.ThirdNode;
import net.velridex.learningtools.util.StringEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 最后一级章节的提供者
 */

public class ThirdProvider extends BaseNodeProvider {

    /**
     * Each provider needs its own view type so the node adapter can route items to the right
     * layout. The adapter may ask more than once; the provider is registered on the first call
     * and taken off the bus by the adapter's release.
     */
    @Override
    public int getItemViewType() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_node_third;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        // Every item bound here must be a ThirdNode, or the cast fails.
        helper.setText(R.id.title, ((ThirdNode) data).getVedioBean().getVideoName());
        View layout = helper.getView(R.id.layoutChapterItem);
        // Set again on every bind, because rows are recycled and each click must carry this item's
        // video.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posted as sticky, so a subscriber that registers after the click still receives
                // this selection.
                EventBus.getDefault().postSticky(new StringEvent(2221,
                        ((ThirdNode) data).getVedioBean().getVedioUrl(),
                        ((ThirdNode) data).getVedioBean().getVideoName(),
                        ((ThirdNode) data).getVedioBean().getVideoId()));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void videoPlay(StringEvent stringEvent) {

    }

}
