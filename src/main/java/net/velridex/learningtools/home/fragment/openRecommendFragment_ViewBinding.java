/*
 * Connects openRecommendFragment's rvRecommend field to the view with id rvRecommend and later
 * releases it. The constructor binds, unbind clears, and a binding can be cleared only once.
 */
package net.velridex.learningtools.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class openRecommendFragment_ViewBinding implements Unbinder {
  private openRecommendFragment target;

  @UiThread
  public openRecommendFragment_ViewBinding(openRecommendFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if source has no view with this id, or if that view is not a
    // RecyclerView. Its message includes the field name.
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rvRecommend, "field 'rvRecommend'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    openRecommendFragment target = this.target;
    // Setting target to null here is what makes a second unbind throw instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecommend = null;
  }
}
