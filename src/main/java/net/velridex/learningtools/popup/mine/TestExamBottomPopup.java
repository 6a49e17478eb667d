/*
 * Lets the user type exam notes in a bottom sheet and passes the text on through sticky
 * StringEvents instead of returning it. Pressing finish with non-empty text posts code 1401, and
 * every dismissal then posts code 1402 with whatever text is in the box, so a finish produces both
 * events in that order.
 */
package net.velridex.learningtools.popup.mine;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.lxj.xpopup.core.BottomPopupView;

import net.velridex.learningtools.R;
import net.velridex.learningtools.util.StringEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TestExamBottomPopup extends BottomPopupView {
    public TestExamBottomPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        EventBus.getDefault().register(this);
        return R.layout.customer_edittext_bottom_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onShow() {
        super.onShow();
        // register already ran in getImplLayoutId, and EventBus throws when the same subscriber
        // registers twice, so the state is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!getComment().equals("")){
                    // Sticky, so a subscriber that registers later still receives the latest event
                    // of this type.
                    EventBus.getDefault().postSticky(new StringEvent(1401,getComment()));
                }
                dismiss();
            }
        });
    }

    @Override
    protected void onDismiss() {
        EventBus.getDefault().postSticky(new StringEvent(1402,getComment()));
        // Unregistered only after posting, so this popup's own commitTestNotes also receives the
        // 1402 event.
        EventBus.getDefault().unregister(this);
        super.onDismiss();
    }

    /**
     * 得到输入框中的String
     */
    public String getComment() {
        return ((EditText) findViewById(R.id.et_comment)).getText().toString();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commitTestNotes(StringEvent event) {

    }
}
