/*
 * Draws top-level chapter rows (view type 1) for a node tree adapter: the chapter name, a
 * drawing-question count shown as "/N" after a fixed "0", and an arrow reflecting expanded state.
 * Tapping the note area posts a sticky StringEvent with code 12 and the chapter's catalog item ID.
 * Tapping the row toggles expansion. The provider registers itself with the default EventBus when
 * its layout is first requested.
 */
package net.velridex.learningtools.study.curriculum;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import net.velridex.learningtools.R;
import net.velridex.learningtools.study.notetree.BaseChapterNode;
import net.velridex.learningtools.util.StringEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseCurriculumChapterProvider extends BaseNodeProvider {


    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        // The isRegistered check keeps repeated layout lookups from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.item_node_first;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {

        // The adapter must route only BaseChapterNode items to this view type, or the cast throws.
        BaseChapterNode  entity = (BaseChapterNode) data;
        helper.setText(R.id.title, entity.getCatalogItemsBean().getChapterCatalogName());
        LinearLayout layoutNote =  helper.getView(R.id.layoutNote);
        TextView tvChapterCount =  helper.getView(R.id.tvChapterCount);
        TextView  tvChapterCurrCount =  helper.getView(R.id.tvChapterCurrCount);
        tvChapterCount.setText("/"+entity.getCatalogItemsBean().getDrawingQuestionsCount());
        tvChapterCurrCount.setText("0");
        layoutNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                EventBus.getDefault().postSticky(new StringEvent(12, ((BaseChapterNode) data).getCatalogItemsBean().getCatalogItemsID()));
            }
        });
        if (entity.isExpanded()) {
            helper.setImageResource(R.id.iv, R.mipmap.study_chapter_arrow_r);

        } else {
            helper.setImageResource(R.id.iv, R.mipmap.study_chapter_arrow_b);
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void BasechapterDetails(StringEvent message) {

    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {

        // The arrow image follows isExpanded the next time convert binds this row.
        getAdapter().expandOrCollapse(position);


    }
}
