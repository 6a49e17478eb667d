/*
 * Binds SetPassWordActivity's two password fields and its submit button through ButterKnife. The
 * fields are written straight into the activity's public members, and a debounced listener calls
 * setPwd. unbind clears those members and the listener, and throws if it is run twice.
 */
package net.velridex.learningtools.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class SetPassWordActivity_ViewBinding implements Unbinder {
  private SetPassWordActivity target;

  private View view7f0900e5;

  public SetPassWordActivity_ViewBinding(SetPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetPassWordActivity_ViewBinding(final SetPassWordActivity target, View source) {
    this.target = target;

    View view;
    target.layoutPwd = Utils.findRequiredViewAsType(source, R.id.layoutPwd, "field 'layoutPwd'", EditText.class);
    target.layoutPwd2 = Utils.findRequiredViewAsType(source, R.id.layoutPwd2, "field 'layoutPwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login_setPwd, "method 'setPwd'");
    view7f0900e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPwd();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so that the activity's fields can still be cleared after this.target is
    // nulled.
    SetPassWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutPwd = null;
    target.layoutPwd2 = null;

    view7f0900e5.setOnClickListener(null);
    view7f0900e5 = null;
  }
}
