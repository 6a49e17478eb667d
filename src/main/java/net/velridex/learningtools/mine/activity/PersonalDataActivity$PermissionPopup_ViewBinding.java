/*
 * Connects a PermissionPopup to its content view. The constructor stores tvPermissionContent into
 * the popup's field and puts debounced click listeners on tvContinue and tvBegin, which call close
 * and showPhotoChooser; unbind undoes all three. ButterKnife.bind in the popup's constructor
 * creates this binder, so the views must already be inflated.
 */
package net.velridex.learningtools.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.activity.PersonalDataActivity.PermissionPopup;

public class PersonalDataActivity$PermissionPopup_ViewBinding implements Unbinder {
  private PermissionPopup target;

  private View tvContinueView;

  private View tvBeginView;

  public PersonalDataActivity$PermissionPopup_ViewBinding(final PermissionPopup target,
      View source) {
    this.target = target;

    target.tvPermissionContent = Utils.findRequiredViewAsType(source, R.id.tvPermissionContent, "field 'tvPermissionContent'", TextView.class);
    View view;
    // findRequiredView throws if the layout lacks this id, so the popup layout must contain
    // tvContinue and tvBegin as well as tvPermissionContent.
    view = Utils.findRequiredView(source, R.id.tvContinue, "method 'close'");
    tvContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBegin, "method 'showPhotoChooser'");
    tvBeginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPhotoChooser();
      }
    });
  }

  @Override
  public void unbind() {
    PermissionPopup target = this.target;
    // Clearing target first makes unbind one-shot: a second call finds null and throws instead of
    // touching the already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPermissionContent = null;

    tvContinueView.setOnClickListener(null);
    tvContinueView = null;
    tvBeginView.setOnClickListener(null);
    tvBeginView = null;
  }
}
