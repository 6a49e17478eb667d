/*
 * Binds TrueTopicDetailsActivity's list, count, exam time, score, title and details card through
 * Butterknife. It routes btnBegin clicks to begin() and ibBack clicks to back(). The constructor
 * needs the activity's content view to exist, and unbind() reverses every binding exactly once.
 */
package net.velridex.learningtools.exam.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class TrueTopicDetailsActivity_ViewBinding implements Unbinder {
  private TrueTopicDetailsActivity target;

  /**
   * Held only so unbind() can remove its click listener.
   */
  private View btnBeginView;

  private View ibBackView;

  @UiThread
  public TrueTopicDetailsActivity_ViewBinding(TrueTopicDetailsActivity target) {
    // The decor view is the lookup root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrueTopicDetailsActivity_ViewBinding(final TrueTopicDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.rvTrueTopicDetails = Utils.findRequiredViewAsType(source, R.id.rvTrueTopicDetails, "field 'rvTrueTopicDetails'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvExamTime = Utils.findRequiredViewAsType(source, R.id.tvExamTime, "field 'tvExamTime'", TextView.class);
    target.tvExamScore = Utils.findRequiredViewAsType(source, R.id.tvExamScore, "field 'tvExamScore'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Cast to CardView; any other view type under this id makes the lookup throw.
    target.layoutExamDetails = Utils.findRequiredViewAsType(source, R.id.layoutExamDetails, "field 'layoutExamDetails'", CardView.class);
    // No field is kept for this view; it only needs its click wired to begin().
    view = Utils.findRequiredView(source, R.id.btnBegin, "method 'begin'");
    btnBeginView = view;
    // Debounced, so a quick double tap does not call begin() twice before the listener re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.begin();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibBack, "method 'back'");
    ibBackView = view;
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
    TrueTopicDetailsActivity target = this.target;
    // A second call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTrueTopicDetails = null;
    target.tvCount = null;
    target.tvExamTime = null;
    target.tvExamScore = null;
    target.tvTitle = null;
    target.layoutExamDetails = null;

    // Both listeners hold the activity, so both are detached here.
    btnBeginView.setOnClickListener(null);
    btnBeginView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
