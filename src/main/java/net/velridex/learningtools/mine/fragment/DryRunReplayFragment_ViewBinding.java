/*
 * Connects DryRunReplayFragment to its inflated view. The constructor finds the RecyclerView with
 * id rvReplay and stores it in the fragment's field; unbind clears that field and forgets the
 * fragment.
 */
package net.velridex.learningtools.mine.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class DryRunReplayFragment_ViewBinding implements Unbinder {
    private DryRunReplayFragment target;

    @UiThread
    public DryRunReplayFragment_ViewBinding(DryRunReplayFragment target, View source) {
        this.target = target;

        target.rvReplay = Utils.findRequiredViewAsType(source, R.id.rvReplay, "field 'rvReplay'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DryRunReplayFragment target = this.target;
        // The first unbind sets target to null, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvReplay = null;
    }
}
