/*
 * Draws third-level section rows (view type 3) showing the section name. Tapping the section area
 * posts a sticky StringEvent with code 11 and the section's catalog item ID. Tapping the row
 * itself asks the adapter to expand or collapse it. Like the chapter provider, it registers with
 * the default EventBus on its first layout lookup.
 */
package net.velridex.learningtools.study.curriculum;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import net.velridex.learningtools.R;
import net.velridex.learningtools.study.notetree.ChapterNode;
import net.velridex.learningtools.util.StringEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CurriculumChapterProvider extends BaseNodeProvider {


    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.item_node_third;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        // Only ChapterNode items may reach this view type, or the cast throws.
        ChapterNode entity = (ChapterNode) data;
        View layoutChapterItem = helper.getView(R.id.layoutChapterItem);
        layoutChapterItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().postSticky(new StringEvent(11, ((ChapterNode) data).getCatalogItemsBean().getCatalogItemsID()));
            }
        });
        helper.setText(R.id.title, entity.getCatalogItemsBean().getChapterCatalogName());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void chapterDetails(StringEvent message) {




    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        getAdapter().expandOrCollapse(position);

    }
}
