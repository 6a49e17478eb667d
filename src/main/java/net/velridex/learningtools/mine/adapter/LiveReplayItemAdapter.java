/*
 * Shows one live_replay_item row per string. Each row's state layout opens a ReplayItemPopup on
 * click, and the string values themselves are never drawn.
 */
package net.velridex.learningtools.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.popup.mine.ReplayItemPopup;

public class LiveReplayItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public LiveReplayItemAdapter(int layoutResId, @Nullable List<String> data,Context context) {
        super(R.layout.live_replay_item, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, String dataBean) {

        LinearLayout layoutLiveReplayState = helper.getView(R.id.layoutLiveReplayState);
        layoutLiveReplayState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is constructed with the stored context on every click; nothing keeps
                // a reference to it.
                new ReplayItemPopup(context);
            }
        });

    }
}
