/*
 * Wires the popup nested in TestPaperReport2Activity to its content view with Butterknife. It
 * fills three TextView fields and sends clicks on tvContinue to close and on tvBegin to ok, each
 * through a debouncing listener. unbind clears the fields and listeners and throws if called
 * twice.
 */
package net.velridex.learningtools.exam;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class TestPaperReport2Activity$ExamHandPopup_ViewBinding implements Unbinder {
  private TestPaperReport2Activity.ExamHandPopup target;

  private View tvContinueView;

  private View tvBeginView;

  /**
   * source is the popup's content view as passed to ButterKnife.bind in the popup constructor;
   * every lookup is required and throws if the id is missing or the type differs.
   */
  public TestPaperReport2Activity$ExamHandPopup_ViewBinding(TestPaperReport2Activity.ExamHandPopup target,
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
    TestPaperReport2Activity.ExamHandPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExamContent = null;
    target.tvContinue = null;
    target.tvBegin = null;

    // Detaching the listeners drops their callbacks into the popup.
    tvContinueView.setOnClickListener(null);
    tvContinueView = null;
    tvBeginView.setOnClickListener(null);
    tvBeginView = null;
  }
}
