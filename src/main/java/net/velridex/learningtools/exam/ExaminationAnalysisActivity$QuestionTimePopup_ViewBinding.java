/*
 * Ties the question-time popup's OK view to its ok() method through ButterKnife: the constructor
 * finds the required tvOk view under the given root and installs a debounced click listener that
 * calls target.ok(), and unbind() detaches that listener again.
 */
package net.velridex.learningtools.exam;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class ExaminationAnalysisActivity$QuestionTimePopup_ViewBinding implements Unbinder {
  private ExaminationAnalysisActivity.QuestionTimePopup target;

  private View tvOkView;

  public ExaminationAnalysisActivity$QuestionTimePopup_ViewBinding(final ExaminationAnalysisActivity.QuestionTimePopup target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvOk, "method 'ok'");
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
    ExaminationAnalysisActivity.QuestionTimePopup target = this.target;
    // A second unbind throws, because the first one sets target to null; clearing the listener
    // drops its reference to the popup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
