/*
 * Shows a popup with an OK button; tapping it posts a sticky StringEvent with id 3988 and an empty
 * string, then closes the popup.
 */
package net.velridex.learningtools.exam.popup;

import android.content.Context;

import butterknife.ButterKnife;
import butterknife.OnClick;

import net.velridex.learningtools.R;
import net.velridex.learningtools.util.StringEvent;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class QuestionTimePopup extends BasePopupWindow {

    public QuestionTimePopup(Context context) {
        super(context);

        setContentView(R.layout.question_time_popup);
        // Binding must come after setContentView so that tvOk exists in the content view.
        ButterKnife.bind(this, getContentView());

    }

    @OnClick(R.id.tvOk)
    void ok() {
        EventBus.getDefault().postSticky(new StringEvent(3988, ""));
        dismiss();
    }

}
