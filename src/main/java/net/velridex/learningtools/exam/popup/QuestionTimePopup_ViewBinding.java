/*
 * Connects the tvOk view in a QuestionTimePopup's content to its ok method, and later removes that
 * connection.
 */
package net.velridex.learningtools.exam.popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class QuestionTimePopup_ViewBinding implements Unbinder {
  private QuestionTimePopup target;

  private View view7f090724;


  public QuestionTimePopup_ViewBinding(final QuestionTimePopup target, View source) {
    this.target = target;

    View view;
    // Throws if tvOk is missing; the view is kept so that unbind can detach its listener.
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
    QuestionTimePopup target = this.target;
    if (target == null) {
      // A second unbind fails here because the first call already set target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;


    view7f090724.setOnClickListener(null);
    view7f090724 = null;

  }
}
