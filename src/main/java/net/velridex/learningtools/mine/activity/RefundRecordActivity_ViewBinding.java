/*
 * Connects the refund-record screen's views to its activity with ButterKnife. The constructor
 * looks up the list and title by id and stores them in the activity's fields, then routes taps on
 * the back layout to back(). unbind() undoes this exactly once by clearing those fields and the
 * listener; a second call throws.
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

public class RefundRecordActivity_ViewBinding implements Unbinder {
  private RefundRecordActivity target;

  private View layoutBackView;

  @UiThread
  public RefundRecordActivity_ViewBinding(RefundRecordActivity target) {
    // Uses the window's decor view as the search root. The content view must already be set, or
    // the required lookups below throw because the ids are missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundRecordActivity_ViewBinding(final RefundRecordActivity target, View source) {
    this.target = target;

    View view;
    target.rvReFundRecord = Utils.findRequiredViewAsType(source, R.id.rvReFundRecord, "field 'rvReFundRecord'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'back'");
    layoutBackView = view;
    // DebouncingOnClickListener drops taps that arrive before the previous one has been handled,
    // so a quick double tap calls back() only once.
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
    RefundRecordActivity target = this.target;
    // this.target is cleared just below, so this check turns a repeated unbind into an error
    // instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReFundRecord = null;
    target.tvTitle = null;

    // The anonymous listener captures the activity, so removing it stops the view from keeping the
    // activity reachable.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
