/*
 * Connects the tvOk view in QuestionTimePopup's layout to its ok() method through a debouncing
 * click listener. It keeps the view so that unbind() can detach the listener, and unbind() throws
 * IllegalStateException if it runs a second time.
 */
package net.velridex.learningtools.exam;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class TestExamActivity$QuestionTimePopup_ViewBinding implements Unbinder {
    private TestExamActivity.QuestionTimePopup target;
    private View tvOkView;

    public TestExamActivity$QuestionTimePopup_ViewBinding(final TestExamActivity.QuestionTimePopup target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.tvOk, "method 'ok'");
        tvOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ok();
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        tvOkView.setOnClickListener(null);
        tvOkView = null;
    }
}
