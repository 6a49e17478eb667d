/*
 * Wires WechatUserActivity's tvWechatName and its back button to the layout, and undoes that in
 * unbind(). Bind once after the content view is set, then unbind once.
 */
package net.velridex.learningtools.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class WechatUserActivity_ViewBinding implements Unbinder {
  private WechatUserActivity target;

  private View ibWechatUserBackView;

  @UiThread
  public WechatUserActivity_ViewBinding(WechatUserActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WechatUserActivity_ViewBinding(final WechatUserActivity target, View source) {
    this.target = target;

    View view;
    target.tvWechatName = Utils.findRequiredViewAsType(source, R.id.tvWechatName, "field 'tvWechatName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibWechatUserBack, "method 'back'");
    ibWechatUserBackView = view;
    // The debounced listener drops a rapid repeat tap, so a quick double tap runs back() once.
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
    WechatUserActivity target = this.target;
    // A second unbind() fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWechatName = null;

    ibWechatUserBackView.setOnClickListener(null);
    ibWechatUserBackView = null;
  }
}
