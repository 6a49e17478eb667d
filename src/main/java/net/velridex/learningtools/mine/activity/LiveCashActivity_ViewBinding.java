/*
 * Connects LiveCashActivity's seven view fields to the layout and wires tvCommit and layoutBack to
 * the activity's commit and back methods through debounced click listeners. unbind may be called
 * once; it clears the fields and detaches both listeners.
 */
package net.velridex.learningtools.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class LiveCashActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws.
   */
  private LiveCashActivity target;

  /**
   * Held only so unbind can remove the listener; the activity has no field for either clickable
   * view.
   */
  private View tvCommitView;

  private View layoutBackView;

  public LiveCashActivity_ViewBinding(LiveCashActivity target) {
    // Searches from the decor view, so the activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LiveCashActivity_ViewBinding(final LiveCashActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, leaving the later
    // fields unset.
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tvCourseName, "field 'tvCourseName'", TextView.class);
    target.tvLiveName = Utils.findRequiredViewAsType(source, R.id.tvLiveName, "field 'tvLiveName'", TextView.class);
    target.tvLivePrice = Utils.findRequiredViewAsType(source, R.id.tvLivePrice, "field 'tvLivePrice'", TextView.class);
    target.rvLiveCash = Utils.findRequiredViewAsType(source, R.id.rvLiveCash, "field 'rvLiveCash'", RecyclerView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
    target.tvExamineResult = Utils.findRequiredViewAsType(source, R.id.tvExamineResult, "field 'tvExamineResult'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCommit, "method 'commit'");
    tvCommitView = view;
    // The listener captures target and keeps the activity reachable until unbind removes it; fast
    // repeat taps are dropped, so a double tap does not make commit send the request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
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
    // The member is nulled before the fields are cleared, so a repeat call fails at once.
    LiveCashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourseName = null;
    target.tvLiveName = null;
    target.tvLivePrice = null;
    target.rvLiveCash = null;
    target.tvReason = null;
    target.tvExamineResult = null;
    target.tvTitle = null;

    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
