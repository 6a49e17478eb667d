/*
 * Connects a TestExam2Activity.ExamHandPopup to the views of its layout. The constructor looks up
 * three required TextViews in the source view and stores them in the popup's fields. It attaches
 * debounced click listeners so that tvContinue calls close() and tvBegin calls ok(). The two
 * clicked views are also kept here, so that unbind() can detach their listeners and null every
 * field it set.
 */
package net.velridex.learningtools;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TestExam2Activity$ExamHandPopup_ViewBinding implements Unbinder {
  private TestExam2Activity.ExamHandPopup target;

  private View tvContinueView;

  private View tvBeginView;

  public TestExam2Activity$ExamHandPopup_ViewBinding(TestExam2Activity.ExamHandPopup target,
      View source) {
    this.target = target;

    View view;
    target.tvExamContent = Utils.findRequiredViewAsType(source, R.id.tvExamContent, "field 'tvExamContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvContinue, "field 'tvContinue' and method 'close'");
    target.tvContinue = Utils.castView(view, R.id.tvContinue, "field 'tvContinue'", TextView.class);
    tvContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBegin, "field 'tvBegin' and method 'ok'");
    target.tvBegin = Utils.castView(view, R.id.tvBegin, "field 'tvBegin'", TextView.class);
    tvBeginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
  }

  @Override
  public void unbind() {
    TestExam2Activity.ExamHandPopup target = this.target;
    // A second unbind() fails here because target was cleared on the first call, so the bindings
    // cannot be released twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExamContent = null;
    target.tvContinue = null;
    target.tvBegin = null;

    tvContinueView.setOnClickListener(null);
    tvContinueView = null;
    tvBeginView.setOnClickListener(null);
    tvBeginView = null;
  }
}
