/*
 * Binds a LiveEvaluatePopup to its layout. The RecyclerView goes into the popup's rv_evaluate
 * field. Clicks on the commit and close views reach the popup's commit and close methods through
 * debouncing listeners, which drop rapid repeat clicks. unbind clears the field and both
 * listeners, and throws if called again.
 */
package net.velridex.learningtools.popup.study;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class LiveEvaluatePopup_ViewBinding implements Unbinder {
  private LiveEvaluatePopup target;

  /**
   * The clicked views are held here because unbind must detach their listeners, and the target's
   * fields do not reference them.
   */
  private View btnCommitView;

  private View tvCloseView;

  public LiveEvaluatePopup_ViewBinding(final LiveEvaluatePopup target, View source) {
    this.target = target;

    View view;
    target.rv_evaluate = Utils.findRequiredViewAsType(source, R.id.rv_evaluate, "field 'rv_evaluate'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'commit'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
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
    LiveEvaluatePopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_evaluate = null;

    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
