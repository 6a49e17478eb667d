/*
 * Connects the agreement popup's layout to its fields and click handlers. The constructor looks up
 * each required view in the given source and stores the two text views into the popup. It attaches
 * debouncing click listeners that call tv1(), tv2(), ok() and no(). Each clicked view is also kept
 * in a field so that unbind() can detach its listener later.
 */
package net.velridex.learningtools.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class ClassViewActivity$UserAgreementPopup_ViewBinding implements Unbinder {
  private ClassViewActivity.UserAgreementPopup target;

  private View view7f090651;

  private View view7f090653;

  private View view7f090724;

  private View view7f090719;

  /**
   * Each lookup fails with an exception quoting its description string if the id is missing from
   * source, so the layout must contain all four ids.
   */
  public ClassViewActivity$UserAgreementPopup_ViewBinding(
      final ClassViewActivity.UserAgreementPopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'tv1'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    view7f090651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'tv2'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    view7f090653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOk, "method 'ok'");
    view7f090724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNo, "method 'no'");
    view7f090719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.no();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is cleared before anything else, so a second unbind() call reaches the null check
    // and throws instead of touching the views twice.
    ClassViewActivity.UserAgreementPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;

    view7f090651.setOnClickListener(null);
    view7f090651 = null;
    view7f090653.setOnClickListener(null);
    view7f090653 = null;
    view7f090724.setOnClickListener(null);
    view7f090724 = null;
    view7f090719.setOnClickListener(null);
    view7f090719 = null;
  }
}
