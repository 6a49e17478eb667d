/*
 * Binds AgreementActivity's tvTitle, layoutfw and layoutys, and sends clicks on ivBack to back()
 * and on cardCancellation to go(). unbind() clears those fields, removes both listeners and may be
 * called only once.
 */
package net.velridex.learningtools.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  private View ivBackView;

  private View view7f090103;

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target) {
    // Uses the decor view as the lookup root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.layoutfw = Utils.findRequiredViewAsType(source, R.id.layoutfw, "field 'layoutfw'", ConstraintLayout.class);
    target.layoutys = Utils.findRequiredViewAsType(source, R.id.layoutys, "field 'layoutys'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The cardCancellation view is kept in view7f090103 so unbind() can remove its listener later.
    view = Utils.findRequiredView(source, R.id.cardCancellation, "method 'go'");
    view7f090103 = view;
    // Debounced like the back button, so a fast double tap runs go() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated call fails fast at the check above.
    this.target = null;

    target.tvTitle = null;
    target.layoutfw = null;
    target.layoutys = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    view7f090103.setOnClickListener(null);
    view7f090103 = null;
  }
}
