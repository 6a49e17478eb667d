/*
 * Popup window for a replay item. Its constructor inflates replayitem_popup, binds the seven
 * annotated views with ButterKnife, then gives the photo list a grid layout manager.
 */
package net.velridex.learningtools.popup.mine;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.velridex.learningtools.R;
import net.velridex.learningtools.util.FullyGridLayoutManager;

import razerdp.basepopup.BasePopupWindow;

public class ReplayItemPopup extends BasePopupWindow {

    @BindView(R.id.tvReplayName)
    TextView tvReplayName;
    @BindView(R.id.tvLiveName)
    TextView tvLiveName;
    @BindView(R.id.tvReplayPrice)
    TextView tvReplayPrice;
    @BindView(R.id.tvRelearnResult)
    TextView tvRelearnResult;
    @BindView(R.id.tvRelearnReason)
    TextView tvRelearnReason;
    @BindView(R.id.tvRePlay)
    TextView tvRePlay;
    @BindView(R.id.rvReplayPhoto)
    RecyclerView rvReplayPhoto;
    private Context context;

    public ReplayItemPopup(Context context) {
        super(context);
        setContentView(R.layout.replayitem_popup);
        // Binding must follow setContentView and come before initView, since initView uses
        // rvReplayPhoto.
        ButterKnife.bind(this, getContentView());
        this.context = context;
        initView();
    }

    private void initView() {
        // The grid is configured with four spans and GridLayoutManager's vertical orientation.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
        rvReplayPhoto.setLayoutManager(manager);

    }


}
