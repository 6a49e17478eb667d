/*
 * Binds WrongExamListActivity's list, title and switch through Butterknife. It routes ibBack
 * clicks to back() and btnWrong clicks to wrong(). unbind() clears every field and both listeners,
 * and may run only once.
 */
package net.velridex.learningtools.exam.view;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class WrongExamListActivity_ViewBinding implements Unbinder {
  private WrongExamListActivity target;

  private View ibBackView;

  /**
   * Held only to detach its listener in unbind().
   */
  private View btnWrongView;

  @UiThread
  public WrongExamListActivity_ViewBinding(WrongExamListActivity target) {
    // Roots the lookup at the decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrongExamListActivity_ViewBinding(final WrongExamListActivity target, View source) {
    this.target = target;

    View view;
    target.rvErrorExamList = Utils.findRequiredViewAsType(source, R.id.rvErrorExamList, "field 'rvErrorExamList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Cast to the platform Switch; any other view type under this id makes the lookup throw.
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switchBtn, "field 'switchBtn'", Switch.class);
    view = Utils.findRequiredView(source, R.id.ibBack, "method 'back'");
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // No field is kept; this view only needs its click sent to wrong().
    view = Utils.findRequiredView(source, R.id.btnWrong, "method 'wrong'");
    btnWrongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wrong();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongExamListActivity target = this.target;
    // Calling unbind() again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvErrorExamList = null;
    target.tvTitle = null;
    target.switchBtn = null;

    // Both listeners reference the activity, so both are removed before the references are
    // dropped.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    btnWrongView.setOnClickListener(null);
    btnWrongView = null;
  }
}
