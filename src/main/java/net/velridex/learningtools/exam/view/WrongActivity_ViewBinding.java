/*
 * Binds WrongActivity's wrong-question list and title through Butterknife and routes ibBack clicks
 * to back(). unbind() nulls those fields and the listener, and may run only once.
 */
package net.velridex.learningtools.exam.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class WrongActivity_ViewBinding implements Unbinder {
  private WrongActivity target;

  private View ibBackView;

  @UiThread
  public WrongActivity_ViewBinding(WrongActivity target) {
    // Uses the decor view as root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrongActivity_ViewBinding(final WrongActivity target, View source) {
    this.target = target;

    View view;
    // Throws if rvWrongList is missing or is not a RecyclerView.
    target.rvWrongList = Utils.findRequiredViewAsType(source, R.id.rvWrongList, "field 'rvWrongList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibBack, "method 'back'");
    ibBackView = view;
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
    WrongActivity target = this.target;
    // Repeating unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWrongList = null;
    target.tvTitle = null;

    // Detaching the listener releases its hold on the activity.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
