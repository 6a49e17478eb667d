/*
 * Asks the user to confirm leaving or submitting an exam, reusing the continue-popup layout with
 * its buttons relabelled Cancel and OK. examState picks both the prompt text in initView and the
 * action in ok. State 0 only posts a sticky exit event, while states 1 and 2 post a submit event
 * and open TestPaperReportActivity with the exam name, question types and saved answers. The popup
 * registers with the default EventBus in its constructor and unregisters in onDismiss.
 */
package net.velridex.learningtools.exam.popup;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.exam.SaveUserAnswer;
import net.velridex.learningtools.exam.TestPaperReportActivity;
import net.velridex.learningtools.util.StringEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

public class ExamHandPopup extends BasePopupWindow {
    @BindView(R.id.tvExamContent)
    public TextView tvExamContent;
    @BindView(R.id.tvContinue)
    public TextView tvContinue;
    @BindView(R.id.tvBegin)
    public TextView tvBegin;

    private Context context;
    /**
     * Expected to be 0, 1 or 2; any other value leaves the layout's default prompt and makes the
     * OK button do nothing.
     */
    private int examState;
    private String ExamName;
    private List<SaveUserAnswer> saveUserAnswers;
    private List<String> stringList;

    public ExamHandPopup(Context context, int examState, String ExamName, List<SaveUserAnswer> saveUserAnswers, List<String> stringList) {
        super(context);
        setContentView(R.layout.exam_continue_popup);
        this.context = context;
        this.ExamName = ExamName;
        this.saveUserAnswers = saveUserAnswers;
        EventBus.getDefault().register(this);
        this.examState = examState;
        this.stringList = stringList;
        // This must run before initView and the setText calls, which use the views it assigns.
        ButterKnife.bind(this, getContentView());
        initView(examState);
        tvContinue.setText("取消");
        tvBegin.setText("确定");
    }

    private void initView(int examState) {
        switch (examState) {
            case 0:
                tvExamContent.setText("是否退出做题？");
                break;
            case 1:
                tvExamContent.setText("您还有试题尚未完成，是否交卷？");
                break;
            case 2:
                tvExamContent.setText("确认交卷？");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExamHand(StringEvent paramsEvent) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExamContinue(StringEvent paramsEvent) {

    }

    @OnClick(R.id.tvContinue)
    void close() {
        dismiss();
    }

    @OnClick(R.id.tvBegin)
    void ok() {
        switch (examState) {
            case 0:
                dismiss();
                // Sticky event with id 1224 and text "0"; EventBus keeps it so a subscriber that
                // registers later still receives it.
                EventBus.getDefault().postSticky(new StringEvent(1224, "0"));
                break;
            // States 1 (unanswered questions remain) and 2 share the submit path; only their
            // prompt text differs.
            case 2:
            case 1:
                dismiss();
                EventBus.getDefault().postSticky(new StringEvent(1335, "0"));
                Intent intent = new Intent(context, TestPaperReportActivity.class);
                intent.putExtra("ExamName", ExamName);
                // Both casts need the caller to pass ArrayList instances, otherwise a
                // ClassCastException is thrown here.
                intent.putStringArrayListExtra("questionType", (ArrayList<String>) stringList);
                intent.putParcelableArrayListExtra("saveUserAnswers", (ArrayList<? extends Parcelable>) saveUserAnswers);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
        }
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
