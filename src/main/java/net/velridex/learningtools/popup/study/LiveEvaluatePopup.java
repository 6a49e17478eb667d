/*
 * Shows a live-session evaluation popup with a list and commit and close buttons, and listens on
 * the default EventBus for StringEvent while it is open. The constructor must set the layout
 * before binding views, because binding reads getContentView; it then registers for events.
 * onDismiss unregisters, so the popup receives events from construction until it is dismissed.
 */
package net.velridex.learningtools.popup.study;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.velridex.learningtools.R;
import net.velridex.learningtools.util.StringEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

//直播评估
public class LiveEvaluatePopup extends BasePopupWindow {
    @BindView(R.id.rv_evaluate)
    RecyclerView rv_evaluate;
    private Context context;

    private String ContractContentID;
    private String LiveMainId;
    private String Liveid;


    public LiveEvaluatePopup(Context context, String ContractContentID, String LiveMainId, String Liveid) {
        super(context);
        this.context = context;
        setContentView(R.layout.popup_evaluate2);
        this.ContractContentID = ContractContentID;
        this.LiveMainId = LiveMainId;
        this.Liveid = Liveid;
        ButterKnife.bind(this, getContentView());
        EventBus.getDefault().register(this);
        intiView();
    }

    private void intiView() {
        rv_evaluate.setLayoutManager(new LinearLayoutManager(context));
    }


    @OnClick(R.id.btn_commit)
    void commit() {
        // EventBus delivers this StringEvent to every registered StringEvent subscriber, including
        // this popup's backResult, so a commit also dismisses the popup. Because the event is
        // sticky, it is also kept for subscribers that register later.
        EventBus.getDefault().postSticky(new StringEvent(90, "相册"));
    }

    @OnClick(R.id.tvClose)
    void close() {
        dismiss();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setResult(StringEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backResult(StringEvent event) {
        dismiss();
    }
}
