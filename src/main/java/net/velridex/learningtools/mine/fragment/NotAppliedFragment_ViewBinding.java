/*
 * Connects NotAppliedFragment to its inflated layout. The constructor looks up the RecyclerView,
 * the no-data RelativeLayout and its TextView by id and stores each in the fragment.
 * Utils.findRequiredViewAsType throws if a view is missing or has another type, so the layout must
 * contain all three ids. unbind sets all three fields to null and drops the fragment.
 */
package net.velridex.learningtools.mine.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class NotAppliedFragment_ViewBinding implements Unbinder {
    private NotAppliedFragment target;

    @UiThread
    public NotAppliedFragment_ViewBinding(NotAppliedFragment target, View source) {
        this.target = target;

        target.rvInvoice = Utils.findRequiredViewAsType(source, R.id.rvInvoice, "field 'rvInvoice'", RecyclerView.class);
        target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", RelativeLayout.class);
        target.tvNoDataContent = Utils.findRequiredViewAsType(source, R.id.tvNoDataContent, "field 'tvNoDataContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotAppliedFragment target = this.target;
        // target is cleared on the first unbind, so calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvInvoice = null;
        target.layoutNoData = null;
        target.tvNoDataContent = null;
    }
}
