/*
 * Shows a two-button prompt that opens TestExamActivity for one exam, either starting afresh or
 * resuming. The constructor stores the exam identifiers, binds the two buttons through ButterKnife
 * and registers with the default EventBus. Each button builds an intent from the stored fields,
 * starts the activity and dismisses the popup, and onDismiss unregisters from the bus again.
 */
package net.velridex.learningtools.exam.popup;

import android.content.Context;
import android.content.Intent;

import butterknife.ButterKnife;
import butterknife.OnClick;

import net.velridex.learningtools.R;
import net.velridex.learningtools.exam.TestExamActivity;
import net.velridex.learningtools.util.StringEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

public class ExamContinuePopup extends BasePopupWindow {
    private Context context;
    private String ExamId;
    private String BasicProductContentItemID;
    private String contractContentID;
    private String ExamName;
    private String processID;
    private String BasicProductContentCategoryItemID;

    public ExamContinuePopup(Context context, String ExamId, String BasicProductContentItemID, String ContractContentID, String ExamName, String processID, String BasicProductContentCategoryItemID) {
        super(context);
        setContentView(R.layout.exam_continue_popup);
        this.context = context;
        this.ExamId = ExamId;
        this.BasicProductContentItemID = BasicProductContentItemID;
        this.contractContentID = ContractContentID;
        this.ExamName = ExamName;
        this.processID = processID;
        this.BasicProductContentCategoryItemID = BasicProductContentCategoryItemID;
        // Binding has to follow setContentView, because the click handlers are looked up in the
        // inflated content view.
        ButterKnife.bind(this, getContentView());
        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.tvBegin)
    void begin() {
        // EventBus keeps this sticky event with id 124 as the last StringEvent, so a subscriber
        // that registers after this call still receives it.
        EventBus.getDefault().postSticky(new StringEvent(124, ""));
        Intent intent = new Intent(context, TestExamActivity.class);
        intent.putExtra("ExamId", ExamId);
        intent.putExtra("BasicProductContentItemID", BasicProductContentItemID);
        intent.putExtra("BasicProductContentCategoryItemID", BasicProductContentCategoryItemID);
        // Starting afresh passes isClearProcess false and no processID, while continueQuestion
        // passes true together with processID.
        intent.putExtra("isClearProcess", false);
        intent.putExtra("ExamType", "考卷类型");
        intent.putExtra("ContractContentID", contractContentID);
        intent.putExtra("ExamName", ExamName);
        // Android requires this flag when startActivity is called from a Context that is not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        dismiss();
    }

    @OnClick(R.id.tvContinue)
    void continueQuestion() {
        Intent intent = new Intent(context, TestExamActivity.class);
        intent.putExtra("ExamId", ExamId);
        intent.putExtra("BasicProductContentItemID", BasicProductContentItemID);
        intent.putExtra("BasicProductContentCategoryItemID", BasicProductContentCategoryItemID);
        intent.putExtra("isClearProcess", true);
        intent.putExtra("ContractContentID", contractContentID);
        intent.putExtra("ExamType", "考卷类型");
        intent.putExtra("ExamName", ExamName);
        intent.putExtra("processID", processID);
        context.startActivity(intent);
        dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reList(StringEvent paramsEvent) {
        paramsEvent.getId();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // The check keeps a repeated dismissal from unregistering an object the bus no longer
        // holds.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
