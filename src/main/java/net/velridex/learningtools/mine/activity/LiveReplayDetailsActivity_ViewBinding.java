/*
 * Connects a LiveReplayDetailsActivity to its layout. The constructor finds the tab bar, list and
 * title views, stores them in the activity's fields, and makes the back area call back(). unbind()
 * undoes both steps and may be called only once.
 */
package net.velridex.learningtools.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

import net.velridex.learningtools.R;

public class LiveReplayDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); null afterwards marks the binding as cleared.
   */
  private LiveReplayDetailsActivity target;

  private View layoutBackView;

  @UiThread
  public LiveReplayDetailsActivity_ViewBinding(LiveReplayDetailsActivity target) {
    // Searches from the window's decor view, so the activity must already have set its content
    // view or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveReplayDetailsActivity_ViewBinding(final LiveReplayDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tabLiveDetails = Utils.findRequiredViewAsType(source, R.id.tabLiveDetails, "field 'tabLiveDetails'", XTabLayout.class);
    target.rvLiveDetails = Utils.findRequiredViewAsType(source, R.id.rvLiveDetails, "field 'rvLiveDetails'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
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
    LiveReplayDetailsActivity target = this.target;
    // A second unbind() fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLiveDetails = null;
    target.rvLiveDetails = null;
    target.tvTitle = null;

    // Detaching the listener drops the anonymous class's captured reference to the activity.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
