/*
 * Hooks the ClearChapterRecordPopup layout to its handlers: tvContinue calls chapterContinue and
 * tvBegin calls ChapterSure, each through a debouncing listener. unbind detaches both listeners
 * and may run only once.
 */
package net.velridex.learningtools.popup.study;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class ClearChapterRecordPopup_ViewBinding implements Unbinder {
  private ClearChapterRecordPopup target;

  private View view7f0906a7;

  private View view7f09066a;

  public ClearChapterRecordPopup_ViewBinding(ClearChapterRecordPopup target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if tvContinue is absent from the layout, with the method name in the
    // message.
    view = Utils.findRequiredView(source, R.id.tvContinue, "method 'chapterContinue'");
    view7f0906a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chapterContinue();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBegin, "method 'ChapterSure'");
    view7f09066a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ChapterSure();
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws IllegalStateException rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0906a7.setOnClickListener(null);
    view7f0906a7 = null;
    view7f09066a.setOnClickListener(null);
    view7f09066a = null;
  }
}
