/*
 * Connects an ExamSeeQuestionPopup to its content view. It stores the tvContinue view in the
 * popup's field and routes debounced clicks on tvContinue to Continue() and on tvBegin to begin().
 * The clicked views are kept in fields so that unbind can detach their listeners. unbind may run
 * only once, and it clears the target and view references.
 */
package net.velridex.learningtools.exam.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class TrueTopicAdapter$ExamSeeQuestionPopup_ViewBinding implements Unbinder {
  private TrueTopicAdapter.ExamSeeQuestionPopup target;

  private View view7f0906a7;

  private View view7f09066a;

  @UiThread
  public TrueTopicAdapter$ExamSeeQuestionPopup_ViewBinding(
      final TrueTopicAdapter.ExamSeeQuestionPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this ID, and the text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tvContinue, "field 'tvContinue' and method 'Continue'");
    target.tvContinue = Utils.castView(view, R.id.tvContinue, "field 'tvContinue'", TextView.class);
    view7f0906a7 = view;
    // The debouncing listener ignores a click that comes right after one it has just handled, so a
    // double tap does not run Continue twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Continue();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBegin, "method 'begin'");
    view7f09066a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.begin();
      }
    });
  }

  @Override
  public void unbind() {
    TrueTopicAdapter.ExamSeeQuestionPopup target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContinue = null;

    view7f0906a7.setOnClickListener(null);
    view7f0906a7 = null;
    view7f09066a.setOnClickListener(null);
    view7f09066a = null;
  }
}
