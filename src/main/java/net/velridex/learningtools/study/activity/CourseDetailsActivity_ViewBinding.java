/*
 * Wires a CourseDetailsActivity to its views. The constructor looks up each required view under
 * the given root and stores it in the activity's fields. It also attaches debounced click
 * listeners that call the activity's report and back methods. unbind undoes this by nulling the
 * view fields and detaching both listeners. It can succeed only once, because it clears target
 * first and throws on any later call.
 */
package net.velridex.learningtools.study.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class CourseDetailsActivity_ViewBinding implements Unbinder {
    private CourseDetailsActivity target;

    /**
     * Held so unbind can detach the report listener; view7f0902fa does the same for the back
     * control.
     */
    private View view7f090355;
    private View view7f0902fa;

    /**
     * Searches from the window's decor view, so every id below must already be in the activity's
     * content when this runs.
     */
    public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CourseDetailsActivity_ViewBinding(final CourseDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvLastData = Utils.findRequiredViewAsType(source, R.id.tvLastData, "field 'tvLastData'", TextView.class);
        // layoutReport is both a field and a click target, so the view is looked up once, cast to
        // LinearLayout, and that same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.layoutReport, "field 'layoutReport' and method 'report'");
        target.layoutReport = Utils.castView(view, R.id.layoutReport, "field 'layoutReport'", LinearLayout.class);
        view7f090355 = view;
        // The debouncing listener drops clicks that arrive in quick succession, so one tap calls
        // report once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.report();
            }
        });
        target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rvCourse, "field 'rvCourse'", RecyclerView.class);
        target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tvCourse, "field 'tvCourse'", TextView.class);
        target.tvCoursePhone = Utils.findRequiredViewAsType(source, R.id.tvCoursePhone, "field 'tvCoursePhone'", TextView.class);
        target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tvClassName, "field 'tvClassName'", TextView.class);
        target.tvClassPhone = Utils.findRequiredViewAsType(source, R.id.tvClassPhone, "field 'tvClassPhone'", TextView.class);
        // layoutBack has no field on the activity; only the view is kept, in view7f0902fa, so its
        // listener can be removed later.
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
        // Copying target and then nulling this.target makes a second unbind throw instead of
        // touching the activity again.
        CourseDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvLastData = null;
        target.layoutReport = null;
        target.rvCourse = null;
        target.tvCourse = null;
        target.tvCoursePhone = null;
        target.tvClassName = null;
        target.tvClassPhone = null;

        // Removing the listeners drops the anonymous classes, which captured the activity as
        // target, so the views no longer reference it.
        view7f090355.setOnClickListener(null);
        view7f090355 = null;
        view7f0902fa.setOnClickListener(null);
        view7f0902fa = null;
    }
}
