/*
 * Binds ExamTopicListActivity's views through Butterknife. The constructor looks up each view
 * under the given root and writes it into the activity's fields. It also routes tvTrueClear clicks
 * to clear() and layoutBack clicks to back(). unbind() undoes all of this and may run only once.
 */
package net.velridex.learningtools.exam.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class ExamTopicListActivity_ViewBinding implements Unbinder {
  private ExamTopicListActivity target;

  /**
   * Kept only so unbind() can detach the click listener, which holds the activity.
   */
  private View tvTrueClearView;

  private View layoutBackView;

  @UiThread
  public ExamTopicListActivity_ViewBinding(ExamTopicListActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamTopicListActivity_ViewBinding(final ExamTopicListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is absent; the text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tvTrueClear, "field 'tvTrueClear' and method 'clear'");
    target.tvTrueClear = Utils.castView(view, R.id.tvTrueClear, "field 'tvTrueClear'", TextView.class);
    tvTrueClearView = view;
    // The debouncing listener drops repeat clicks until it re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvTrueTopic = Utils.findRequiredViewAsType(source, R.id.rvTrueTopic, "field 'rvTrueTopic'", RecyclerView.class);
    target.tvCurrentNum = Utils.findRequiredViewAsType(source, R.id.tvCurrentNum, "field 'tvCurrentNum'", TextView.class);
    target.tvExamCount = Utils.findRequiredViewAsType(source, R.id.tvExamCount, "field 'tvExamCount'", TextView.class);
    // Looked up without a field, because this view only needs its click wired.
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
  @CallSuper
  public void unbind() {
    ExamTopicListActivity target = this.target;
    // A second unbind() throws instead of clearing fields that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTrueClear = null;
    target.tvTitle = null;
    target.rvTrueTopic = null;
    target.tvCurrentNum = null;
    target.tvExamCount = null;

    // The listeners capture the activity, so they are removed before the view references are
    // dropped.
    tvTrueClearView.setOnClickListener(null);
    tvTrueClearView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
