/*
 * Binds the four view fields of ReLearnRecordActivity under a root view and wires two clicks:
 * tvFinish calls RefundRecord and layoutBack calls back. Both listeners debounce repeated taps.
 * unbind nulls the fields, detaches both listeners and clears the target; a second call throws.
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

public class ReLearnRecordActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind, which marks the binding as used up.
   */
  private ReLearnRecordActivity target;

  /**
   * Views kept only so unbind can remove the listeners set on them.
   */
  private View tvFinishClick;

  private View layoutBackClick;

  @UiThread
  public ReLearnRecordActivity_ViewBinding(ReLearnRecordActivity target) {
    // The decor view is the lookup root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReLearnRecordActivity_ViewBinding(final ReLearnRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is absent or the view has
    // the wrong type.
    target.rvRelearnRecordList = Utils.findRequiredViewAsType(source, R.id.rvRelearnRecordList, "field 'rvRelearnRecordList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tvCourseName, "field 'tvCourseName'", TextView.class);
    // tvFinish is both a field and a click target, so it is found once and reused for the
    // listener.
    view = Utils.findRequiredView(source, R.id.tvFinish, "field 'tvFinish' and method 'RefundRecord'");
    target.tvFinish = Utils.castView(view, R.id.tvFinish, "field 'tvFinish'", TextView.class);
    tvFinishClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.RefundRecord();
      }
    });
    // layoutBack gets only a click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'back'");
    layoutBackClick = view;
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
    ReLearnRecordActivity target = this.target;
    // A repeated unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRelearnRecordList = null;
    target.tvTitle = null;
    target.tvCourseName = null;
    target.tvFinish = null;

    // Listeners capture the activity, so each one is detached before its stored view is dropped.
    tvFinishClick.setOnClickListener(null);
    tvFinishClick = null;
    layoutBackClick.setOnClickListener(null);
    layoutBackClick = null;
  }
}
