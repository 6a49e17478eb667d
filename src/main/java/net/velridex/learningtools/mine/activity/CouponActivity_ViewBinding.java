/*
 * Binds CouponActivity's views and its back action, and undoes that on unbind. The two-argument
 * constructor finds four required views under the given root and stores them in the target's
 * fields, then puts a debounced click listener on the back layout that calls target.back(). The
 * one-argument form uses the window's decor view as that root. unbind clears the fields and the
 * listener, and a second call throws.
 */
package net.velridex.learningtools.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

import net.velridex.learningtools.R;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  /**
   * Holds the back layout so unbind can remove the listener from the same view it was set on.
   */
  private View view7f0902fa;

  public CouponActivity_ViewBinding(CouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rvCoupon, "field 'rvCoupon'", RecyclerView.class);
    target.tabCoupon = Utils.findRequiredViewAsType(source, R.id.tabCoupon, "field 'tabCoupon'", XTabLayout.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tvCoupon, "field 'tvCoupon'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'back'");
    view7f0902fa = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so back() is
    // not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    // A null target marks an instance that has already been unbound, so a repeated unbind fails
    // loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCoupon = null;
    target.tabCoupon = null;
    target.tvCoupon = null;
    target.tvTitle = null;

    view7f0902fa.setOnClickListener(null);
    view7f0902fa = null;
  }
}
