/*
 * Connects the two buttons in ExamContinuePopup's content view to its begin and continueQuestion
 * methods, and keeps each view so unbind can detach the listeners.
 */
package net.velridex.learningtools.exam.popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class ExamContinuePopup_ViewBinding implements Unbinder {
    private ExamContinuePopup target;

    private View view7f090173;
    private View view7f090181;

    public ExamContinuePopup_ViewBinding(final ExamContinuePopup target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, naming the given description, if the
        // layout lacks this id.
        view = Utils.findRequiredView(source, R.id.tvBegin, "method 'begin'");
        view7f090173 = view;
        // The debouncing listener drops further clicks until the current one has been handled, so
        // one tap cannot start the activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.begin();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvContinue, "method 'continueQuestion'");
        view7f090181 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.continueQuestion();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind call fails here instead of dereferencing views that were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f090173.setOnClickListener(null);
        view7f090173 = null;
        view7f090181.setOnClickListener(null);
        view7f090181 = null;
    }
}
