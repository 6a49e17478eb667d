/*
 * Connects ChapterTestStatisticsActivity's annotated views to its layout and wires the back layout
 * to the back handler. Each required view is looked up by id and cast to its field type; a missing
 * view or a type mismatch throws during construction. unbind nulls every bound field, removes the
 * click listener and throws if it is called a second time.
 */
package net.velridex.learningtools.study.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class ChapterTestStatisticsActivity_ViewBinding implements Unbinder {
    private ChapterTestStatisticsActivity target;

    /**
     * Held so unbind can detach the click listener it set on the back layout.
     */
    private View layoutBackView;

    public ChapterTestStatisticsActivity_ViewBinding(ChapterTestStatisticsActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ChapterTestStatisticsActivity_ViewBinding(final ChapterTestStatisticsActivity target, View source) {
        this.target = target;

        View view;
        // layoutBack is both a field and a click target, so it is found once, cast to
        // RelativeLayout and given the debounced back listener.
        view = Utils.findRequiredView(source, R.id.layoutBack, "field 'layoutBack' and method 'back'");
        target.layoutBack = Utils.castView(view, R.id.layoutBack, "field 'layoutBack'", RelativeLayout.class);
        layoutBackView = view;
        // Debouncing turns rapid repeated taps into one back call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rvQuestionReport = Utils.findRequiredViewAsType(source, R.id.rvQuestionReport, "field 'rvQuestionReport'", RecyclerView.class);
        target.tvQuestionCount = Utils.findRequiredViewAsType(source, R.id.tvQuestionCount, "field 'tvQuestionCount'", TextView.class);
        target.tvQuestionRightCount = Utils.findRequiredViewAsType(source, R.id.tvQuestionRightCount, "field 'tvQuestionRightCount'", TextView.class);
        target.tvQuestionWrongCount = Utils.findRequiredViewAsType(source, R.id.tvQuestionWrongCount, "field 'tvQuestionWrongCount'", TextView.class);
        target.tvQuestionTime = Utils.findRequiredViewAsType(source, R.id.tvQuestionTime, "field 'tvQuestionTime'", TextView.class);
    }

    @Override
    public void unbind() {
        ChapterTestStatisticsActivity target = this.target;
        // Clearing the target first makes any further unbind call fail with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutBack = null;
        target.tvTitle = null;
        target.rvQuestionReport = null;
        target.tvQuestionCount = null;
        target.tvQuestionRightCount = null;
        target.tvQuestionWrongCount = null;
        target.tvQuestionTime = null;

        layoutBackView.setOnClickListener(null);
        layoutBackView = null;
    }
}
