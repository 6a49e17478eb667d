/*
 * Connects the popup's two clickable views to its begin and continueQuestion methods through
 * debouncing click listeners, keeping the target and both views so that unbind can detach them.
 * The source view must contain both ids, and unbind may succeed only once.
 */
package net.velridex.learningtools.study.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class TestDetailsActivity$ExamContinuePopup_ViewBinding implements Unbinder {
  private TestDetailsActivity.ExamContinuePopup target;

  private View view7f09066a;

  private View view7f0906a7;

  public TestDetailsActivity$ExamContinuePopup_ViewBinding(
      final TestDetailsActivity.ExamContinuePopup target, View source) {
    this.target = target;

    View view;
    // The description string names the bound method and is used only in the error thrown when the
    // id is not found in source.
    view = Utils.findRequiredView(source, R.id.tvBegin, "method 'begin'");
    view7f09066a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.begin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvContinue, "method 'continueQuestion'");
    view7f0906a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueQuestion();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f09066a.setOnClickListener(null);
    view7f09066a = null;
    view7f0906a7.setOnClickListener(null);
    view7f0906a7 = null;
  }
}
