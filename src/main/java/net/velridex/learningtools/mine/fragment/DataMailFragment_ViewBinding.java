/*
 * Connects DataMailFragment's list and empty-state views to an inflated layout and sends taps on
 * the tvDataMail view to goAddress. The constructor looks up and casts the views and installs a
 * DebouncingOnClickListener. unbind sets the fields to null and removes the listener, so after
 * unbind a tap no longer reaches the fragment.
 */
package net.velridex.learningtools.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class DataMailFragment_ViewBinding implements Unbinder {
  private DataMailFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View tvDataMailView;

  public DataMailFragment_ViewBinding(final DataMailFragment target, View source) {
    this.target = target;

    View view;
    target.rvDataMail = Utils.findRequiredViewAsType(source, R.id.rvDataMail, "field 'rvDataMail'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvDataMail, "method 'goAddress'");
    tvDataMailView = view;
    // The debouncing listener drops a click that arrives before the previous one has finished
    // being handled, so a quick double tap calls goAddress only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAddress();
      }
    });
  }

  @Override
  public void unbind() {
    DataMailFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDataMail = null;
    target.layoutNoData = null;

    tvDataMailView.setOnClickListener(null);
    tvDataMailView = null;
  }
}
