/*
 * Wires the popup's cardClear view so that a click runs clearTest, and detaches that listener
 * again on unbind. The constructor finds the view under a source view and stores it in
 * view7f090104, because unbind needs it to remove the listener. unbind may run only once, since a
 * second call finds target null and throws.
 */
package net.velridex.learningtools.exam;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class ErrorExamActivity$ChapterAnswerCardPopup_ViewBinding implements Unbinder {
  private ErrorExamActivity.ChapterAnswerCardPopup target;

  private View view7f090104;

  /**
   * Passes the popup as its own search root, so the popup must itself be a View that contains
   * cardClear.
   */
  public ErrorExamActivity$ChapterAnswerCardPopup_ViewBinding(ErrorExamActivity.ChapterAnswerCardPopup target) {
    this(target, target);
  }

  public ErrorExamActivity$ChapterAnswerCardPopup_ViewBinding(final ErrorExamActivity.ChapterAnswerCardPopup target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cardClear, "method 'clearTest'");
    view7f090104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearTest();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090104.setOnClickListener(null);
    view7f090104 = null;
  }
}
