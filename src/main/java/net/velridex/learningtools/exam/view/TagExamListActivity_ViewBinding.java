/*
 * Binds TagExamListActivity's views and clicks. The constructor fills rvTagExamList, tvTagNum,
 * tvTitle and tvTagCount from the root view and attaches debounced listeners that call TagCount()
 * and back(). unbind() clears those fields and listeners so the activity no longer holds its
 * views, and it throws if called a second time.
 */
package net.velridex.learningtools.exam.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class TagExamListActivity_ViewBinding implements Unbinder {
    private TagExamListActivity target;

    private View view7f090788;

    private View view7f0902fa;

    public TagExamListActivity_ViewBinding(TagExamListActivity target) {
        // The one-argument form binds against the activity's decor view, so the activity's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public TagExamListActivity_ViewBinding(final TagExamListActivity target, View source) {
        this.target = target;

        View view;
        target.rvTagExamList = Utils.findRequiredViewAsType(source, R.id.rvTagExamList, "field 'rvTagExamList'", RecyclerView.class);
        target.tvTagNum = Utils.findRequiredViewAsType(source, R.id.tvTagNum, "field 'tvTagNum'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // tvTagCount is both a bound field and a click target, so it is looked up once, cast to
        // TextView for the field, and kept for removing its listener.
        view = Utils.findRequiredView(source, R.id.tvTagCount, "field 'tvTagCount' and method 'TagCount'");
        target.tvTagCount = Utils.castView(view, R.id.tvTagCount, "field 'tvTagCount'", TextView.class);
        view7f090788 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.TagCount();
            }
        });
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
        // The local copy lets the activity's fields be nulled after this.target is cleared, and
        // the null check makes a second unbind throw.
        TagExamListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTagExamList = null;
        target.tvTagNum = null;
        target.tvTitle = null;
        target.tvTagCount = null;

        view7f090788.setOnClickListener(null);
        view7f090788 = null;
        view7f0902fa.setOnClickListener(null);
        view7f0902fa = null;
    }
}
