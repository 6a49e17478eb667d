/*
 * Binds a MineClassActivity's class list and title into its fields and makes the back area call
 * back(). unbind() reverses this and throws if called again.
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

public class MineClassActivity_ViewBinding implements Unbinder {
  private MineClassActivity target;

  /**
   * Kept only so unbind() can detach the back handler.
   */
  private View view7f0902fa;

  @UiThread
  public MineClassActivity_ViewBinding(MineClassActivity target) {
    // The decor view is the lookup root, so the content view must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineClassActivity_ViewBinding(final MineClassActivity target, View source) {
    this.target = target;

    View view;
    target.rvClass = Utils.findRequiredViewAsType(source, R.id.rvClass, "field 'rvClass'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'back'");
    view7f0902fa = view;
    // The debounced listener calls back() on the captured activity instance.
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
    MineClassActivity target = this.target;
    // Guards against a double unbind; target becomes null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClass = null;
    target.tvTitle = null;

    // Clearing the listener stops the view from keeping the activity reachable.
    view7f0902fa.setOnClickListener(null);
    view7f0902fa = null;
  }
}
