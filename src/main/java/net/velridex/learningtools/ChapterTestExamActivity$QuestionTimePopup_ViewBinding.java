/*
 * Binds QuestionTimePopup's tvOk click to ok() through a debouncing listener, and detaches that
 * listener again in unbind(), which may run only once.
 */
package net.velridex.learningtools;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChapterTestExamActivity$QuestionTimePopup_ViewBinding implements Unbinder {
  private ChapterTestExamActivity.QuestionTimePopup target;

  private View tvOkView;

  public ChapterTestExamActivity$QuestionTimePopup_ViewBinding(
      ChapterTestExamActivity.QuestionTimePopup target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.tvOk, "method 'ok'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
  }

  @Override
  public void unbind() {
    ChapterTestExamActivity.QuestionTimePopup target = this.target;
    // The target is nulled on the first call, so any repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
