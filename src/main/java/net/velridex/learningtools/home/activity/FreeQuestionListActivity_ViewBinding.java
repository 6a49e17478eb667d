/*
 * Binds the free question list screen's title, tab strip and chapter layout onto the activity, and
 * forwards taps on the back layout to back. unbind clears every field and removes the click
 * listener, and it throws if called again.
 */
package net.velridex.learningtools.home.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

import net.velridex.learningtools.R;

public class FreeQuestionListActivity_ViewBinding implements Unbinder {
    private FreeQuestionListActivity target;

    private View view7f0902fa;

    /**
     * This form searches the activity's decor view, so every id must be in the window's current
     * content.
     */
    public FreeQuestionListActivity_ViewBinding(FreeQuestionListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FreeQuestionListActivity_ViewBinding(final FreeQuestionListActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // Throws at once if tabList is absent or is not a tab layout of that class; the quoted
        // field name appears in the error message.
        target.tabList = Utils.findRequiredViewAsType(source, R.id.tabList, "field 'tabList'", XTabLayout.class);
        target.layoutChapter = Utils.findRequiredViewAsType(source, R.id.layoutChapter, "field 'layoutChapter'", RelativeLayout.class);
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
        FreeQuestionListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tabList = null;
        target.layoutChapter = null;

        // Removing the listener drops the anonymous class's hold on the activity once the binding
        // is cleared.
        view7f0902fa.setOnClickListener(null);
        view7f0902fa = null;
    }
}
