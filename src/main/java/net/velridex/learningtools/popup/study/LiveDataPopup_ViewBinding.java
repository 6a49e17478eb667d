/*
 * Wires a LiveDataPopup to its layout: the constructor puts four TextViews found by id into the
 * popup's fields and routes clicks on the close view to the popup's close method. unbind undoes
 * both and may run only once per binding.
 */
package net.velridex.learningtools.popup.study;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class LiveDataPopup_ViewBinding implements Unbinder {
  private LiveDataPopup target;

  /**
   * Kept so that unbind can remove the click listener it set; the popup's own fields do not
   * reference this view.
   */
  private View tvCloseView;

  public LiveDataPopup_ViewBinding(final LiveDataPopup target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing from the layout or the view there
    // is not a TextView.
    target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tvLiveTime, "field 'tvLiveTime'", TextView.class);
    target.tvSingleCount = Utils.findRequiredViewAsType(source, R.id.tvSingleCount, "field 'tvSingleCount'", TextView.class);
    target.tvCallBackCount = Utils.findRequiredViewAsType(source, R.id.tvCallBackCount, "field 'tvCallBackCount'", TextView.class);
    target.tvLiveTimeCount = Utils.findRequiredViewAsType(source, R.id.tvLiveTimeCount, "field 'tvLiveTimeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvClose, "method 'close'");
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    LiveDataPopup target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLiveTime = null;
    target.tvSingleCount = null;
    target.tvCallBackCount = null;
    target.tvLiveTimeCount = null;

    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
