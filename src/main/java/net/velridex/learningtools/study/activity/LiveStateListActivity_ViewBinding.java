/*
 * Fills LiveStateListActivity's title, tab bar and live list fields from its layout and routes
 * clicks on the iv_back view to back(). The ButterKnife helpers it uses fail fast on a missing id
 * or a wrong view type. The binder keeps both the activity and the clickable view so that unbind()
 * can clear them; after that call target is null, and a second unbind() throws.
 */
package net.velridex.learningtools.study.activity;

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

public class LiveStateListActivity_ViewBinding implements Unbinder {
  private LiveStateListActivity target;

  /**
   * Kept only so unbind() can take the listener off the same view it was set on.
   */
  private View ivBackView;

  @UiThread
  public LiveStateListActivity_ViewBinding(LiveStateListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveStateListActivity_ViewBinding(final LiveStateListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tabLive = Utils.findRequiredViewAsType(source, R.id.tabLive, "field 'tabLive'", XTabLayout.class);
    target.rvLive = Utils.findRequiredViewAsType(source, R.id.rvLive, "field 'rvLive'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    // The debouncing listener lets one click through and then drops any further click, on this or
    // another debounced view, until the main thread has run the reset it posts.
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
    LiveStateListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tabLive = null;
    target.rvLive = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
