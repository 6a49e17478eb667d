/*
 * Binds the three views of DryExamActivity.ExamHandPopup and routes their clicks to the popup's
 * methods. The constructor looks up each required view in the source view, stores the text views
 * on the popup and attaches click listeners: tvContinue calls close() and tvBegin calls ok().
 * unbind() reverses this by clearing the popup's fields and both listeners. A second unbind() call
 * throws.
 */
package net.velridex.learningtools.exam;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class DryExamActivity$ExamHandPopup_ViewBinding implements Unbinder {
  private DryExamActivity.ExamHandPopup target;

  /**
   * Kept so unbind() can remove the listener from the same view object the constructor attached it
   * to.
   */
  private View tvContinueView;

  private View tvBeginView;

  public DryExamActivity$ExamHandPopup_ViewBinding(DryExamActivity.ExamHandPopup target,
      View source) {
    this.target = target;

    target.tvExamContent = Utils.findRequiredViewAsType(source, R.id.tvExamContent, "field 'tvExamContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvContinue, "field 'tvContinue' and method 'close'");
    target.tvContinue = Utils.castView(view, R.id.tvContinue, "field 'tvContinue'", TextView.class);
    tvContinueView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap on tvContinue runs close()
    // at most once.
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
    DryExamActivity.ExamHandPopup target = this.target;
    // A null target means unbind() already ran, so calling it twice fails here instead of clearing
    // views a second time.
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
