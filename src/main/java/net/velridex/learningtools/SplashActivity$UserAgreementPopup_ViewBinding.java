/*
 * Binds the user-agreement popup's two text views and its two buttons, using ButterKnife. The
 * constructor looks up each view under the given root view, stores tv1 and tv2 on the popup, and
 * attaches debounced click listeners that call the popup's ok() and no(). unbind() reverses this
 * and may run only once.
 */
package net.velridex.learningtools;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SplashActivity$UserAgreementPopup_ViewBinding implements Unbinder {
  /**
   * Holds the popup until unbind() sets it to null, which is how a second unbind() is detected.
   */
  private SplashActivity.UserAgreementPopup target;

  /**
   * The button views are not fields on the popup, so they are kept here so that unbind() can
   * detach their listeners.
   */
  private View viewTvOk;

  private View viewTvNo;

  public SplashActivity$UserAgreementPopup_ViewBinding(final SplashActivity.UserAgreementPopup target, View source) {
    this.target = target;

    View view;
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    // findRequiredView throws if the id is not under source, and the description names the method
    // that was being bound.
    view = Utils.findRequiredView(source, R.id.tvOk, "method 'ok'");
    viewTvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNo, "method 'no'");
    viewTvNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.no();
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity.UserAgreementPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;

    // Clearing each listener drops the anonymous listener's captured reference to the popup.
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
    viewTvNo.setOnClickListener(null);
    viewTvNo = null;
  }
}
