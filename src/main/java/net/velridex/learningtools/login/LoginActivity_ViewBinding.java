/*
 * Binds LoginActivity's container, tab labels and back row to views by id, and connects click
 * handlers. layoutBack calls back(), and layoutCustomer calls customer() without having a field.
 * unbind() clears the fields and both listeners and may run only once.
 */
package net.velridex.learningtools.login;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View view7f0902fa;
    /**
     * layoutCustomer has no field in the activity, so this reference is the only way unbind can
     * reach it to clear its listener.
     */
    private View view7f090314;

    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.layoutMain2, "field 'frameLayout'", FrameLayout.class);
        target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tvPwd, "field 'tvPwd'", TextView.class);
        // tvPwd and tvCode get no listener here; LoginActivity sets itself as their click listener
        // in onCreate.
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layoutBack, "field 'layoutBack' and method 'back'");
        target.layoutBack = Utils.castView(view, R.id.layoutBack, "field 'layoutBack'", RelativeLayout.class);
        view7f0902fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.back();
          }
        });
        view = Utils.findRequiredView(source, R.id.layoutCustomer, "method 'customer'");
        view7f090314 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.customer();
          }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Guards against a second call; the target reference is cleared first so any later call
        // hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frameLayout = null;
        target.tvPwd = null;
        target.tvCode = null;
        target.layoutBack = null;

        view7f0902fa.setOnClickListener(null);
        view7f0902fa = null;
        view7f090314.setOnClickListener(null);
        view7f090314 = null;
    }
}
