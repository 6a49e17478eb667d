/*
 * Wires the close control inside a VideoNoteAnswerActivity.CustomEditTextBottomPopup. The
 * layoutBack view is searched for under the popup itself, and its debounced clicks call the
 * popup's back, which finishes the owning activity. unbind detaches that listener and may run only
 * once.
 */
package net.velridex.learningtools.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class VideoNoteAnswerActivity$CustomEditTextBottomPopup_ViewBinding implements Unbinder {
  private VideoNoteAnswerActivity.CustomEditTextBottomPopup target;

  private View layoutBackView;

  public VideoNoteAnswerActivity$CustomEditTextBottomPopup_ViewBinding(VideoNoteAnswerActivity.CustomEditTextBottomPopup target) {
    // The popup is itself a View and serves as the search root, so layoutBack must be found inside
    // the popup's own view tree, not the activity's.
    this(target, target);
  }

  public VideoNoteAnswerActivity$CustomEditTextBottomPopup_ViewBinding(final VideoNoteAnswerActivity.CustomEditTextBottomPopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'back'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    VideoNoteAnswerActivity.CustomEditTextBottomPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
