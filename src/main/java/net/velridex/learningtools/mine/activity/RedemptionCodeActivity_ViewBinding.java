/*
 * Connects a RedemptionCodeActivity to its layout. The constructor fills the activity's view
 * fields by id and attaches debouncing click listeners that call redemption and back; unbind
 * reverses both. The redeem button and the back layout are held only here, because the activity
 * has no fields for them, so unbind can detach their listeners.
 */
package net.velridex.learningtools.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class RedemptionCodeActivity_ViewBinding implements Unbinder {
  private RedemptionCodeActivity target;

  private View btnRedemptionView;

  private View layoutBackView;

  public RedemptionCodeActivity_ViewBinding(RedemptionCodeActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RedemptionCodeActivity_ViewBinding(final RedemptionCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is absent from the
    // layout.
    target.edit_redemption = Utils.findRequiredViewAsType(source, R.id.edit_redemption, "field 'edit_redemption'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.layoutDui = Utils.findRequiredViewAsType(source, R.id.layoutDui, "field 'layoutDui'", LinearLayout.class);
    target.layoutOk = Utils.findRequiredViewAsType(source, R.id.layoutOk, "field 'layoutOk'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_Redemption, "method 'redemption'");
    btnRedemptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.redemption();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'back'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    RedemptionCodeActivity target = this.target;
    // A second unbind fails fast because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_redemption = null;
    target.tvTitle = null;
    target.layoutDui = null;
    target.layoutOk = null;

    // Removing the listeners drops their hold on the activity before the view references are
    // released.
    btnRedemptionView.setOnClickListener(null);
    btnRedemptionView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
