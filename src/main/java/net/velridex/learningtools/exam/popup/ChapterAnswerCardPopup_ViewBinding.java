/*
 * Binds the answer-card popup. The card-clear view, found inside the popup itself, gets a
 * debounced click listener that calls clearTest, and unbind removes that listener once.
 */
package net.velridex.learningtools.exam.popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class ChapterAnswerCardPopup_ViewBinding implements Unbinder {
  private ChapterAnswerCardPopup target;

  private View cardClearView;

  public ChapterAnswerCardPopup_ViewBinding(ChapterAnswerCardPopup target) {
    // Passes the popup as both target and search root, so cardClear must be a descendant of the
    // popup view itself.
    this(target, target);
  }

  public ChapterAnswerCardPopup_ViewBinding(final ChapterAnswerCardPopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cardClear, "method 'clearTest'");
    cardClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearTest();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cardClearView.setOnClickListener(null);
    cardClearView = null;
  }
}
