/*
 * Wires the two buttons of the clear-confirmation popup to its methods. The constructor finds tvOk
 * and tvNot in the popup's content view and gives each a debounced click listener that calls ok()
 * or not(). unbind() removes both listeners and drops the references, and it may run only once
 * because it throws when the target is already cleared.
 */
package net.velridex.learningtools.exam.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class ExamTopicListActivity$ClearQuestionPopup_ViewBinding implements Unbinder {
    private ExamTopicListActivity.ClearQuestionPopup target;

    /**
     * Kept only so that unbind() can remove the listener it attached.
     */
    private View view7f090724;

    private View view7f09071c;

    public ExamTopicListActivity$ClearQuestionPopup_ViewBinding(final ExamTopicListActivity.ClearQuestionPopup target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the layout lacks this id, so a missing button fails when
        // the popup binds rather than when it is clicked.
        view = Utils.findRequiredView(source, R.id.tvOk, "method 'ok'");
        view7f090724 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ok();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvNot, "method 'not'");
        view7f09071c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.not();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f090724.setOnClickListener(null);
        view7f090724 = null;
        view7f09071c.setOnClickListener(null);
        view7f09071c = null;
    }
}
