/*
 * Binds a LiveCalendarActivity's tab layout and list fields from a root view. It also attaches a
 * debounced listener on layoutBack that calls back(). unbind nulls both fields and detaches the
 * listener, and it throws if the binding was already cleared.
 */
package net.velridex.learningtools.study.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

import net.velridex.learningtools.R;

public class LiveCalendarActivity_ViewBinding implements Unbinder {
    private LiveCalendarActivity target;

    /**
     * The back control's view, kept only so unbind can remove its listener.
     */
    private View view7f0902fa;

    /**
     * Uses the window's decor view as the search root, so the views must already be set as
     * content.
     */
    public LiveCalendarActivity_ViewBinding(LiveCalendarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LiveCalendarActivity_ViewBinding(final LiveCalendarActivity target, View source) {
        this.target = target;

        View view;
        target.TabLayout = Utils.findRequiredViewAsType(source, R.id.TabLayout, "field 'TabLayout'", XTabLayout.class);
        target.rvLiveList = Utils.findRequiredViewAsType(source, R.id.rvLiveList, "field 'rvLiveList'", RecyclerView.class);
        // layoutBack is looked up but never stored on the activity; only its click is bound.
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
        // Nulling target before the cleanup makes any later unbind call throw
        // IllegalStateException.
        LiveCalendarActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.TabLayout = null;
        target.rvLiveList = null;

        view7f0902fa.setOnClickListener(null);
        view7f0902fa = null;
    }
}
