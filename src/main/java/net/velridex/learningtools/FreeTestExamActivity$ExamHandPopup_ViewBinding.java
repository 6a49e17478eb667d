/*
 * Binds an ExamHandPopup to its inflated layout. The constructor finds the message label and the
 * two buttons in the source view and stores them in the popup's fields. It also attaches debounced
 * click listeners that call close for tvContinue and ok for tvBegin. unbind is meant to run once:
 * it clears those fields and detaches the listeners, and a second call throws.
 */
package net.velridex.learningtools;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FreeTestExamActivity$ExamHandPopup_ViewBinding implements Unbinder {
  private FreeTestExamActivity.ExamHandPopup target;

  /**
   * Each clicked view is kept in a field so that unbind can later detach the listener set on it.
   */
  private View view2131297959;

  private View view2131297898;

  public FreeTestExamActivity$ExamHandPopup_ViewBinding(FreeTestExamActivity.ExamHandPopup target,
      View source) {
    this.target = target;

    View view;
    target.tvExamContent = Utils.findRequiredViewAsType(source, R.id.tvExamContent, "field 'tvExamContent'", TextView.class);
    // The view is looked up once and reused for both the field cast and the click listener, so
    // both refer to the same widget.
    view = Utils.findRequiredView(source, R.id.tvContinue, "field 'tvContinue' and method 'close'");
    target.tvContinue = Utils.castView(view, R.id.tvContinue, "field 'tvContinue'", TextView.class);
    view2131297959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBegin, "field 'tvBegin' and method 'ok'");
    target.tvBegin = Utils.castView(view, R.id.tvBegin, "field 'tvBegin'", TextView.class);
    view2131297898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
  }

  @Override
  public void unbind() {
    FreeTestExamActivity.ExamHandPopup target = this.target;
    // A null target means unbind already ran, so a repeated call fails at once instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExamContent = null;
    target.tvContinue = null;
    target.tvBegin = null;

    view2131297959.setOnClickListener(null);
    view2131297959 = null;
    view2131297898.setOnClickListener(null);
    view2131297898 = null;
  }
}
