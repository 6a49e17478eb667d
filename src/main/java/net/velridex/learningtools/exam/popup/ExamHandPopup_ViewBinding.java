/*
 * Assigns ExamHandPopup's three TextView fields from its content view and wires the Cancel and OK
 * views to close and ok. It remembers those two views so unbind can clear the listeners and
 * fields.
 */
package net.velridex.learningtools.exam.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class ExamHandPopup_ViewBinding implements Unbinder {
    private ExamHandPopup target;

    private View view7f090181;
    private View view7f090173;

    public ExamHandPopup_ViewBinding(final ExamHandPopup target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if the view is missing or is not a TextView, so a layout
        // change surfaces at bind time.
        target.tvExamContent = Utils.findRequiredViewAsType(source, R.id.tvExamContent, "field 'tvExamContent'", TextView.class);
        // The same view serves as both the tvContinue field and the click target; castView checks
        // its type against TextView.
        view = Utils.findRequiredView(source, R.id.tvContinue, "field 'tvContinue' and method 'close'");
        target.tvContinue = Utils.castView(view, R.id.tvContinue, "field 'tvContinue'", TextView.class);
        view7f090181 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvBegin, "field 'tvBegin' and method 'ok'");
        target.tvBegin = Utils.castView(view, R.id.tvBegin, "field 'tvBegin'", TextView.class);
        view7f090173 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ok();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the popup's fields can still be cleared after this.target is
        // nulled; a second call throws instead.
        ExamHandPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvExamContent = null;
        target.tvContinue = null;
        target.tvBegin = null;

        view7f090181.setOnClickListener(null);
        view7f090181 = null;
        view7f090173.setOnClickListener(null);
        view7f090173 = null;
    }
}
