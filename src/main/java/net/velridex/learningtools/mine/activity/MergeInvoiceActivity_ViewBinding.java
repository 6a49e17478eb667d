/*
 * Binds a MergeInvoiceActivity's select-all checkbox, empty-state layout, invoice list, two action
 * texts and title into its fields. It also attaches click handlers for select-all, back and
 * go-to-invoice. unbind() nulls every field and detaches all three listeners. A second call
 * throws.
 */
package net.velridex.learningtools.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class MergeInvoiceActivity_ViewBinding implements Unbinder {
  private MergeInvoiceActivity target;

  /**
   * Each of these three private references is kept only so unbind() can remove the click listener
   * it was given.
   */
  private View view7f090139;

  private View view7f0902fa;

  private View view7f0906e2;

  @UiThread
  public MergeInvoiceActivity_ViewBinding(MergeInvoiceActivity target) {
    // Binding from the decor view requires setContentView to have run first, because every lookup
    // below is required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MergeInvoiceActivity_ViewBinding(final MergeInvoiceActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view is of another type; the quoted text
    // names the field in that error.
    target.ckSelectAll = Utils.findRequiredViewAsType(source, R.id.ckSelectAll, "field 'ckSelectAll'", CheckBox.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    target.rvInvoice = Utils.findRequiredViewAsType(source, R.id.rvInvoice, "field 'rvInvoice'", RecyclerView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tvFinish, "field 'tvFinish'", TextView.class);
    target.tvGoInvoice = Utils.findRequiredViewAsType(source, R.id.tvGoInvoice, "field 'tvGoInvoice'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The checkbox is fetched again by the same id to attach selectAll(). It is the same view
    // already stored in ckSelectAll, so it acts as both field and click target.
    view = Utils.findRequiredView(source, R.id.ckSelectAll, "method 'selectAll'");
    view7f090139 = view;
    // The debouncing listener filters rapid repeat taps before doClick reaches the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAll();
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
    // tvGoInvoice is also both a field and a click target, but here the two uses come from
    // separate lookups.
    view = Utils.findRequiredView(source, R.id.tvGoInvoice, "method 'goInvoice'");
    view7f0906e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goInvoice();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MergeInvoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() stop at the check above rather than touch
    // views again.
    this.target = null;

    target.ckSelectAll = null;
    target.layoutNoData = null;
    target.rvInvoice = null;
    target.tvFinish = null;
    target.tvGoInvoice = null;
    target.tvTitle = null;

    // Removing each listener releases the captured activity reference held by its anonymous class.
    view7f090139.setOnClickListener(null);
    view7f090139 = null;
    view7f0902fa.setOnClickListener(null);
    view7f0902fa = null;
    view7f0906e2.setOnClickListener(null);
    view7f0906e2 = null;
  }
}
