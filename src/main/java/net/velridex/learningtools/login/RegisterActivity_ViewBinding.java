/*
 * Connects the customer-service and back views of RegisterActivity's layout to its getCustomer and
 * back methods through ButterKnife, using debounced click listeners. It keeps both views so that
 * unbind can detach them. The constructor fails if either view is missing under the given root.
 */
package net.velridex.learningtools.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view7f090314;

  private View view7f0902fa;

  /**
   * Uses the window's decor view as the root, so the binding must be created after setContentView.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layoutCustomer, "method 'getCustomer'");
    view7f090314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCustomer();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'back'");
    view7f0902fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090314.setOnClickListener(null);
    view7f090314 = null;
    view7f0902fa.setOnClickListener(null);
    view7f0902fa = null;
  }
}
