/*
 * Popup window that fills three text views with the course name, live name and price passed to its
 * constructor. The constructor inflates popup_live_cash and binds the annotated view fields
 * through ButterKnife. It then stores the passed strings and calls initView to write the text.
 */
package net.velridex.learningtools.popup.mine;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.activity.LiveReplayDetailsActivity;
import net.velridex.learningtools.util.FullyGridLayoutManager;

import razerdp.basepopup.BasePopupWindow;

public class LiveCashPopup extends BasePopupWindow {


    /**
     * These bound fields are package-private because the binding class in this package assigns
     * them directly.
     */
    @BindView(R.id.tvCourseName)
    TextView tvCourseName;
    @BindView(R.id.tvLiveName)
    TextView tvLiveName;
    @BindView(R.id.tvLivePrice)
    TextView tvLivePrice;
    @BindView(R.id.rvLiveCash)
    RecyclerView rvLiveCash;
    @BindView(R.id.tvReason)
    TextView tvReason;
    @BindView(R.id.tvExamineResult)
    TextView tvExamineResult;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvOk)
    TextView tvOk;
    private Context context;
    private String Type;
    private String title;
    private String ItemId;
    private String ContractContentID;
    private String LiveName;
    private String LivePrice;
    private String CourseName;
    public LiveReplayDetailsActivity activity;

    public LiveCashPopup(Context context, String type, String title, String itemId, String contractContentID, String liveName, String livePrice, String courseName) {
        super(context);
        // The content view must be set before ButterKnife.bind, and binding must come before
        // initView; otherwise the view fields are still null when setText runs.
        setContentView(R.layout.popup_live_cash);
        ButterKnife.bind(this, getContentView());
        this.Type = type;
        this.title = title;
        this.ItemId = itemId;
        this.ContractContentID = contractContentID;
        this.LiveName = liveName;
        this.LivePrice = livePrice;
        this.CourseName = courseName;
        this.context = context;
        this.activity = activity;
        initView();
    }

    /**
     * Reads the CourseName, LiveName and LivePrice fields, so it must run after the constructor
     * has assigned them.
     */
    private void initView() {
        tvCourseName.setText(CourseName);
        tvLiveName.setText(LiveName);
        tvLivePrice.setText(LivePrice);

        FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
    }
}
