/*
 * Attaches the popup's ok handler to its tvOk view and removes it on unbind. unbind may run only
 * once per binding, because it throws once target is already null.
 */
package net.velridex.learningtools.exam;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class ErrorExamActivity$QuestionTimePopup_ViewBinding implements Unbinder {
  private ErrorExamActivity.QuestionTimePopup target;

  private View view7f090724;

  /**
   * This is the only constructor, so the caller must supply the view that tvOk is searched under.
   * If tvOk is missing, the lookup throws before any listener is set.
   */
  public ErrorExamActivity$QuestionTimePopup_ViewBinding(final ErrorExamActivity.QuestionTimePopup target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvOk, "method 'ok'");
    view7f090724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090724.setOnClickListener(null);
    view7f090724 = null;
  }
}
