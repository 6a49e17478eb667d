/*
 * Binds a DryRunListActivity to its layout. The constructor fills the activity's eleven annotated
 * view fields from the source view and wires the back button to the activity's back method through
 * a debounced listener. unbind, allowed only once, nulls those fields and removes the listener.
 */
package net.velridex.learningtools.exam;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class DryRunListActivity_ViewBinding implements Unbinder {
  private DryRunListActivity target;

  /**
   * Keeps the back button only so unbind can clear its click listener; the activity has no field
   * for this view.
   */
  private View view7f0902fa;

  public DryRunListActivity_ViewBinding(DryRunListActivity target) {
    // Uses the decor view as the search root, so the layout must already be set when this runs, or
    // every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public DryRunListActivity_ViewBinding(final DryRunListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCurrentExamName = Utils.findRequiredViewAsType(source, R.id.tvCurrentExamName, "field 'tvCurrentExamName'", TextView.class);
    // tvExamTime and the other package-private fields can be assigned here because this class is
    // in the same package as the activity.
    target.tvExamTime = Utils.findRequiredViewAsType(source, R.id.tvExamTime, "field 'tvExamTime'", TextView.class);
    target.tvExamName = Utils.findRequiredViewAsType(source, R.id.tvExamName, "field 'tvExamName'", TextView.class);
    target.rvDryRunList = Utils.findRequiredViewAsType(source, R.id.rvDryRunList, "field 'rvDryRunList'", RecyclerView.class);
    target.tvDryState = Utils.findRequiredViewAsType(source, R.id.tvDryState, "field 'tvDryState'", TextView.class);
    target.tvDryState2 = Utils.findRequiredViewAsType(source, R.id.tvDryState2, "field 'tvDryState2'", TextView.class);
    target.tvLiveName = Utils.findRequiredViewAsType(source, R.id.tvLiveName, "field 'tvLiveName'", TextView.class);
    target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tvLiveTime, "field 'tvLiveTime'", TextView.class);
    target.layoutNoDry = Utils.findRequiredViewAsType(source, R.id.layoutNoDry, "field 'layoutNoDry'", LinearLayout.class);
    target.layoutDayView = Utils.findRequiredViewAsType(source, R.id.layoutDayView, "field 'layoutDayView'", LinearLayout.class);
    // back is package-private on the activity and is reached the same way; the debouncing listener
    // ignores rapid repeat taps on the button.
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
    DryRunListActivity target = this.target;
    // A second unbind throws here instead of dereferencing the back-button field, which the first
    // call already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCurrentExamName = null;
    target.tvExamTime = null;
    target.tvExamName = null;
    target.rvDryRunList = null;
    target.tvDryState = null;
    target.tvDryState2 = null;
    target.tvLiveName = null;
    target.tvLiveTime = null;
    target.layoutNoDry = null;
    target.layoutDayView = null;

    view7f0902fa.setOnClickListener(null);
    view7f0902fa = null;
  }
}
