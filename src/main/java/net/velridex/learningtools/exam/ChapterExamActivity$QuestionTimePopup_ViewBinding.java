/*
 * Hooks the popup's tvOk view to its ok() method through a debouncing click listener, and unbind
 * later removes that listener and drops both references so neither the popup nor the view stays
 * reachable from this object.
 */
package net.velridex.learningtools.exam;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class ChapterExamActivity$QuestionTimePopup_ViewBinding implements Unbinder {
  private ChapterExamActivity.QuestionTimePopup target;

  private View view7f090724;

  public ChapterExamActivity$QuestionTimePopup_ViewBinding(ChapterExamActivity.QuestionTimePopup target, View source) {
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
    // Because the first unbind sets target to null, any second call throws instead of touching the
    // already cleared view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090724.setOnClickListener(null);
    view7f090724 = null;
  }
}
