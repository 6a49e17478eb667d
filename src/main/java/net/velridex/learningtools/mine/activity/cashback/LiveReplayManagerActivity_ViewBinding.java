/*
 * Binds the tab bar, title, replay list, back area and empty-state image of
 * LiveReplayManagerActivity to its fields by id, and makes the back area call back(). unbind nulls
 * those fields and detaches the listener, and it may run only once.
 */
package net.velridex.learningtools.mine.activity.cashback;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

import net.velridex.learningtools.R;

public class LiveReplayManagerActivity_ViewBinding implements Unbinder {
  private LiveReplayManagerActivity target;

  /**
   * Holds the back view so unbind can remove its listener.
   */
  private View view7f0902fa;

  @UiThread
  public LiveReplayManagerActivity_ViewBinding(LiveReplayManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveReplayManagerActivity_ViewBinding(final LiveReplayManagerActivity target, View source
      ) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws with the quoted field description.
    target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layoutTab, "field 'layoutTab'", XTabLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvLiveReplayItem = Utils.findRequiredViewAsType(source, R.id.rvLiveReplayItem, "field 'rvLiveReplayItem'", RecyclerView.class);
    // One lookup serves both the layoutBack field and the back click. The view is found once and
    // then cast to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.layoutBack, "field 'layoutBack' and method 'back'");
    target.layoutBack = Utils.castView(view, R.id.layoutBack, "field 'layoutBack'", RelativeLayout.class);
    view7f0902fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.no_cash = Utils.findRequiredViewAsType(source, R.id.no_cash, "field 'no_cash'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveReplayManagerActivity target = this.target;
    // A repeated unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTab = null;
    target.tvTitle = null;
    target.rvLiveReplayItem = null;
    target.layoutBack = null;
    target.no_cash = null;

    // Detaching the listener drops its captured reference to the activity.
    view7f0902fa.setOnClickListener(null);
    view7f0902fa = null;
  }
}
