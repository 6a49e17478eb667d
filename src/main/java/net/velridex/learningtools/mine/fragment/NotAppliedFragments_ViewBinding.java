/*
 * Connects NotAppliedFragments to its inflated layout. The constructor looks up the RecyclerView,
 * the no-data RelativeLayout and its TextView by id and assigns them to the fragment.
 * Utils.findRequiredViewAsType throws when an id is missing or the view has another type, so the
 * layout needs all three. unbind sets all three fields to null and drops the fragment.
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

public class NotAppliedFragments_ViewBinding implements Unbinder {
    private NotAppliedFragments target;

    @UiThread
    public NotAppliedFragments_ViewBinding(NotAppliedFragments target, View source) {
        this.target = target;

        target.rvInvoice = Utils.findRequiredViewAsType(source, R.id.rvInvoice, "field 'rvInvoice'", RecyclerView.class);
        target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", RelativeLayout.class);
        target.tvNoDataContent = Utils.findRequiredViewAsType(source, R.id.tvNoDataContent, "field 'tvNoDataContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotAppliedFragments target = this.target;
        // The first unbind sets target to null, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvInvoice = null;
        target.layoutNoData = null;
        target.tvNoDataContent = null;
    }
}
