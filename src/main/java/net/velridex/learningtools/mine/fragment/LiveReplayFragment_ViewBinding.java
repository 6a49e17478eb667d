/*
 * Connects LiveReplayFragment to its view. The constructor finds the RecyclerView with id rvReplay
 * and assigns it to the fragment's field; unbind sets that field back to null and drops the
 * fragment reference.
 */
package net.velridex.learningtools.mine.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class LiveReplayFragment_ViewBinding implements Unbinder {
    private LiveReplayFragment target;

    @UiThread
    public LiveReplayFragment_ViewBinding(LiveReplayFragment target, View source) {
        this.target = target;

        target.rvReplay = Utils.findRequiredViewAsType(source, R.id.rvReplay, "field 'rvReplay'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveReplayFragment target = this.target;
        // The first unbind sets target to null, so a second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvReplay = null;
    }
}
