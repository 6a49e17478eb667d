/*
 * Connects AppliedInvoiceFragment's three view fields to the views with matching ids in an
 * inflated layout. unbind later sets the same fields to null, so the fragment's callbacks find
 * null once the views are gone.
 */
package net.velridex.learningtools.mine.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class AppliedInvoiceFragment_ViewBinding implements Unbinder {
  private AppliedInvoiceFragment target;

  public AppliedInvoiceFragment_ViewBinding(AppliedInvoiceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another type, so the
    // layout must contain all three views.
    target.rvInvoice = Utils.findRequiredViewAsType(source, R.id.rvInvoice, "field 'rvInvoice'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", RelativeLayout.class);
    target.tvNoDataContent = Utils.findRequiredViewAsType(source, R.id.tvNoDataContent, "field 'tvNoDataContent'", TextView.class);
  }

  @Override
  public void unbind() {
    AppliedInvoiceFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvInvoice = null;
    target.layoutNoData = null;
    target.tvNoDataContent = null;
  }
}
