/*
 * Binds AppliedDetailsActivity's rvApplied and tvTitle and calls back() when layoutBack is
 * clicked; unbind() clears both fields and the listener, and may run only once.
 */
package net.velridex.learningtools.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class AppliedDetailsActivity_ViewBinding implements Unbinder {
  private AppliedDetailsActivity target;

  private View layoutBackView;

  @UiThread
  public AppliedDetailsActivity_ViewBinding(AppliedDetailsActivity target) {
    // The decor view is the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppliedDetailsActivity_ViewBinding(final AppliedDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming field rvApplied, when R.id.rvApplied is absent or is not a RecyclerView.
    target.rvApplied = Utils.findRequiredViewAsType(source, R.id.rvApplied, "field 'rvApplied'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'back'");
    layoutBackView = view;
    // The click target is a layout rather than a button; any view accepts the debounced listener,
    // which drops a rapid repeat tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppliedDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvApplied = null;
    target.tvTitle = null;

    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
