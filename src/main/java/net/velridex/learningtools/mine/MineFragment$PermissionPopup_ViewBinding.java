/*
 * Wires a PermissionPopup to views found under source: the content text view, plus debounced
 * clicks on tvContinue calling close and on tvBegin calling close2. Both button views are kept so
 * unbind can detach their listeners, and unbind works once only, throwing on a second call because
 * target is already null.
 */
package net.velridex.learningtools.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class MineFragment$PermissionPopup_ViewBinding implements Unbinder {
  private MineFragment.PermissionPopup target;

  private View view7f0906a7;

  private View view7f09066a;

  public MineFragment$PermissionPopup_ViewBinding(MineFragment.PermissionPopup target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a TextView; the quoted text names the field in
    // that error.
    target.tvPermissionContent = Utils.findRequiredViewAsType(source, R.id.tvPermissionContent, "field 'tvPermissionContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvContinue, "method 'close'");
    view7f0906a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBegin, "method 'close2'");
    view7f09066a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close2();
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment.PermissionPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPermissionContent = null;

    view7f0906a7.setOnClickListener(null);
    view7f0906a7 = null;
    view7f09066a.setOnClickListener(null);
    view7f09066a = null;
  }
}
