/*
 * Connects the popup's two text views to cancellation and UserThink through debouncing click
 * listeners. unbind removes both listeners and clears the references.
 */
package net.velridex.learningtools.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class isClearPopup_ViewBinding implements Unbinder {
  private isClearPopup target;

  private View view7f090677;

  private View view7f0907a9;

  public isClearPopup_ViewBinding(isClearPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the view is missing, and the given text names the method in the
    // error.
    view = Utils.findRequiredView(source, R.id.tvCancellation, "method 'cancellation'");
    view7f090677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancellation();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUserThink, "method 'UserThink'");
    view7f0907a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.UserThink();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops them from calling the cleared target.
    view7f090677.setOnClickListener(null);
    view7f090677 = null;
    view7f0907a9.setOnClickListener(null);
    view7f0907a9 = null;
  }
}
