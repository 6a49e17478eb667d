/*
 * ButterKnife binder for UserAgreementPopup. It looks up four views in the source view, assigns
 * tv1 and tv2 to the target's fields, and attaches debounced click listeners that call tv1, tv2,
 * ok and no. Each found view is kept in a field so unbind can detach its listener. After unbind
 * has cleared the target and every listener, a second call throws.
 */
package net.velridex.learningtools.util;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class UserAgreementPopup_ViewBinding implements Unbinder {
  private UserAgreementPopup target;

  /**
   * These fields hold the views found for tv1, tv2, tvOk and tvNo, in that order, kept only so
   * unbind can remove their listeners.
   */
  private View view2131297613;

  private View view2131297615;

  private View view2131297795;

  private View view2131297784;

  public UserAgreementPopup_ViewBinding(final UserAgreementPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, using the description string in the message.
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'tv1'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    view2131297613 = view;
    // DebouncingOnClickListener collapses rapid repeated taps into a single call of the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'tv2'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    view2131297615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv2();
      }
    });
    // tvOk and tvNo get a listener but no target field.
    view = Utils.findRequiredView(source, R.id.tvOk, "method 'ok'");
    view2131297795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNo, "method 'no'");
    view2131297784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.no();
      }
    });
  }

  @Override
  public void unbind() {
    UserAgreementPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are released, so any later unbind fails at the null
    // check above.
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;

    view2131297613.setOnClickListener(null);
    view2131297613 = null;
    view2131297615.setOnClickListener(null);
    view2131297615 = null;
    view2131297795.setOnClickListener(null);
    view2131297795 = null;
    view2131297784.setOnClickListener(null);
    view2131297784 = null;
  }
}
