/*
 * Fills the free questions screen's title and both of its recycler views from a root view, and
 * routes taps on the back layout to back. The single-argument constructor uses the window's decor
 * view as the root. unbind reverses each assignment.
 */
package net.velridex.learningtools.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class FreeQuestionsActivity_ViewBinding implements Unbinder {
    private FreeQuestionsActivity target;

    /**
     * Kept so unbind can remove the back listener; it is nulled after that.
     */
    private View view7f0902fa;

    public FreeQuestionsActivity_ViewBinding(FreeQuestionsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FreeQuestionsActivity_ViewBinding(final FreeQuestionsActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rvClassQuestionItem = Utils.findRequiredViewAsType(source, R.id.rvClassQuestionItem, "field 'rvClassQuestionItem'", RecyclerView.class);
        target.rvClass = Utils.findRequiredViewAsType(source, R.id.rvClass, "field 'rvClass'", RecyclerView.class);
        // The quoted method name is used only in the error message when layoutBack cannot be
        // found.
        view = Utils.findRequiredView(source, R.id.layoutBack, "method 'back'");
        view7f0902fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran, and it is reported as an illegal state.
        FreeQuestionsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rvClassQuestionItem = null;
        target.rvClass = null;

        view7f0902fa.setOnClickListener(null);
        view7f0902fa = null;
    }
}
