/*
 * Looks up each view a RefundActivity needs inside a given root view and stores it in the
 * activity's fields. It also wires the commit button and the back layout to the activity's Commit
 * and back methods through debouncing click listeners, which ignore rapid repeat clicks. The
 * constructor does every lookup and all wiring at once, and unbind reverses it by nulling the same
 * fields and detaching both listeners. The two View fields keep the clicked views so unbind can
 * still reach them, and unbind may succeed only once per binding.
 */
package net.velridex.learningtools.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class RefundActivity_ViewBinding implements Unbinder {
  private RefundActivity target;

  private View view2131296467;

  private View view2131297018;

  @UiThread
  public RefundActivity_ViewBinding(RefundActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundActivity_ViewBinding(final RefundActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or the view has a different type; the
    // quoted text names the field in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvVoucher = Utils.findRequiredViewAsType(source, R.id.rvVoucher, "field 'rvVoucher'", RecyclerView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rvPhoto, "field 'rvPhoto'", RecyclerView.class);
    target.rvPhotoxieyi = Utils.findRequiredViewAsType(source, R.id.rvPhotoxieyi, "field 'rvPhotoxieyi'", RecyclerView.class);
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rvCourse, "field 'rvCourse'", RecyclerView.class);
    target.edtReason = Utils.findRequiredViewAsType(source, R.id.edtReason, "field 'edtReason'", EditText.class);
    target.edtExpress = Utils.findRequiredViewAsType(source, R.id.edtExpress, "field 'edtExpress'", EditText.class);
    target.edtExpressNum = Utils.findRequiredViewAsType(source, R.id.edtExpressNum, "field 'edtExpressNum'", EditText.class);
    target.edtBankUserName = Utils.findRequiredViewAsType(source, R.id.edtBankUserName, "field 'edtBankUserName'", EditText.class);
    target.edtBankName = Utils.findRequiredViewAsType(source, R.id.edtBankName, "field 'edtBankName'", EditText.class);
    target.edtBankNames = Utils.findRequiredViewAsType(source, R.id.edtBankNames, "field 'edtBankNames'", EditText.class);
    target.edtBankNum = Utils.findRequiredViewAsType(source, R.id.edtBankNum, "field 'edtBankNum'", EditText.class);
    // btnCommit needs both a field and a click handler, so the view is found untyped first, cast
    // for the field, and kept in view2131296467 so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'Commit'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", Button.class);
    view2131296467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Commit();
      }
    });
    // layoutBack has a click handler but no field in the activity, so view2131297018 is the only
    // reference unbind can use to clear it.
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'back'");
    view2131297018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundActivity target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvVoucher = null;
    target.rvPhoto = null;
    target.rvPhotoxieyi = null;
    target.rvCourse = null;
    target.edtReason = null;
    target.edtExpress = null;
    target.edtExpressNum = null;
    target.edtBankUserName = null;
    target.edtBankName = null;
    target.edtBankNames = null;
    target.edtBankNum = null;
    target.btnCommit = null;

    // Detaching the listeners stops the views from holding anonymous listeners that reference the
    // activity.
    view2131296467.setOnClickListener(null);
    view2131296467 = null;
    view2131297018.setOnClickListener(null);
    view2131297018 = null;
  }
}
