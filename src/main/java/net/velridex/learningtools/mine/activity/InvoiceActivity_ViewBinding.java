/*
 * Connects InvoiceActivity's view fields and click handlers to the views of an inflated layout,
 * and later disconnects them. The constructor looks up each required view by resource id and
 * checks its type. It writes the view into the matching activity field, and for six views it
 * installs a debounced click listener that calls an activity method, keeping its own reference to
 * each clickable view. unbind reverses all of this in one pass: it nulls the activity fields,
 * removes the listeners and drops the saved views. Each instance is used once: build it after the
 * layout is set, and call unbind at most once.
 */
package net.velridex.learningtools.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

/**
 * Holds the activity and the clickable views only between construction and unbind; every view it
 * touches is looked up from the root view passed to the constructor.
 */
public class InvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that bindings
   * were already cleared and throws on a second call.
   */
  private InvoiceActivity target;

  /**
   * Kept so unbind can detach the click listener; the activity field for the same view is cleared
   * separately.
   */
  private View tvInvoiceTypeView;

  private View zg_edtUserAddressView;

  private View zq_edit_AddressView;

  private View zq_edit_PostAddressView;

  /**
   * tvInvoiceCommit and layoutBack are only made clickable; the activity gets no field for them,
   * so these references are the only handles unbind has on them.
   */
  private View tvInvoiceCommitView;

  private View layoutBackView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found; the layout must already be set on the activity or every lookup fails.
   */
  public InvoiceActivity_ViewBinding(InvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; each lookup is required, so a layout missing one of
   * these ids, or holding it as a different view type, makes construction throw before the
   * remaining fields are set.
   */
  public InvoiceActivity_ViewBinding(final InvoiceActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs a listener, whether or not it also gets a
    // field.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tvFinish, "field 'tvFinish'", TextView.class);
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rvCourse, "field 'rvCourse'", RecyclerView.class);
    // For a view with both a field and a handler, the view is found once and then cast, so the
    // field and the listener refer to the same instance; the description string names both in any
    // error message.
    view = Utils.findRequiredView(source, R.id.tvInvoiceType, "field 'tvInvoiceType' and method 'seeInvoiceType'");
    target.tvInvoiceType = Utils.castView(view, R.id.tvInvoiceType, "field 'tvInvoiceType'", TextView.class);
    tvInvoiceTypeView = view;
    // Debounced listener: a second tap that arrives before the main thread re-enables clicks is
    // dropped, so seeInvoiceType is not run twice by a double tap; the anonymous class captures
    // target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeInvoiceType();
      }
    });
    target.zg = Utils.findRequiredViewAsType(source, R.id.zg, "field 'zg'", LinearLayout.class);
    target.zg_edtUserName = Utils.findRequiredViewAsType(source, R.id.zg_edtUserName, "field 'zg_edtUserName'", EditText.class);
    target.zg_edtUserPhone = Utils.findRequiredViewAsType(source, R.id.zg_edtUserPhone, "field 'zg_edtUserPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.zg_edtUserAddress, "field 'zg_edtUserAddress' and method 'edit2'");
    target.zg_edtUserAddress = Utils.castView(view, R.id.zg_edtUserAddress, "field 'zg_edtUserAddress'", EditText.class);
    zg_edtUserAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit2();
      }
    });
    target.zq = Utils.findRequiredViewAsType(source, R.id.zq, "field 'zq'", LinearLayout.class);
    target.zq_editEnterprise_Address = Utils.findRequiredViewAsType(source, R.id.zq_editEnterprise_Address, "field 'zq_editEnterprise_Address'", EditText.class);
    target.zq_editEnterprise_Num = Utils.findRequiredViewAsType(source, R.id.zq_editEnterprise_Num, "field 'zq_editEnterprise_Num'", EditText.class);
    target.zq_editPhone = Utils.findRequiredViewAsType(source, R.id.zq_editPhone, "field 'zq_editPhone'", EditText.class);
    target.zq_editReceivedrUser = Utils.findRequiredViewAsType(source, R.id.zq_editReceivedrUser, "field 'zq_editReceivedrUser'", EditText.class);
    view = Utils.findRequiredView(source, R.id.zq_edit_Address, "field 'zq_edit_Address' and method 'edit'");
    // zq_edit_Address is cast to TextView rather than EditText, so the activity can only use it as
    // a tappable label; the same holds for zq_edit_PostAddress below.
    target.zq_edit_Address = Utils.castView(view, R.id.zq_edit_Address, "field 'zq_edit_Address'", TextView.class);
    zq_edit_AddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
    target.zq_edit_RegisterAddress = Utils.findRequiredViewAsType(source, R.id.zq_edit_RegisterAddress, "field 'zq_edit_RegisterAddress'", EditText.class);
    target.qz = Utils.findRequiredViewAsType(source, R.id.qz, "field 'qz'", LinearLayout.class);
    target.qz_edit_InvoiceType = Utils.findRequiredViewAsType(source, R.id.qz_edit_InvoiceType, "field 'qz_edit_InvoiceType'", EditText.class);
    target.qz_edit_enterprise_Name = Utils.findRequiredViewAsType(source, R.id.qz_edit_enterprise_Name, "field 'qz_edit_enterprise_Name'", EditText.class);
    target.qz_edit_Code = Utils.findRequiredViewAsType(source, R.id.qz_edit_Code, "field 'qz_edit_Code'", EditText.class);
    target.qz_edit_Address = Utils.findRequiredViewAsType(source, R.id.qz_edit_Address, "field 'qz_edit_Address'", EditText.class);
    target.zq_edit_RegisterPhone = Utils.findRequiredViewAsType(source, R.id.zq_edit_RegisterPhone, "field 'zq_edit_RegisterPhone'", EditText.class);
    target.zq_edit_Bank = Utils.findRequiredViewAsType(source, R.id.zq_edit_Bank, "field 'zq_edit_Bank'", EditText.class);
    target.zq_edit_BankNum = Utils.findRequiredViewAsType(source, R.id.zq_edit_BankNum, "field 'zq_edit_BankNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.zq_edit_PostAddress, "field 'zq_edit_PostAddress' and method 'editPostAddress'");
    target.zq_edit_PostAddress = Utils.castView(view, R.id.zq_edit_PostAddress, "field 'zq_edit_PostAddress'", TextView.class);
    zq_edit_PostAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editPostAddress();
      }
    });
    target.zq_edit_PostMan = Utils.findRequiredViewAsType(source, R.id.zq_edit_PostMan, "field 'zq_edit_PostMan'", EditText.class);
    target.zq_edit_Phone = Utils.findRequiredViewAsType(source, R.id.zq_edit_Phone, "field 'zq_edit_Phone'", EditText.class);
    target.dg = Utils.findRequiredViewAsType(source, R.id.dg, "field 'dg'", LinearLayout.class);
    target.dg_edit_Phone = Utils.findRequiredViewAsType(source, R.id.dg_edit_Phone, "field 'dg_edit_Phone'", EditText.class);
    target.dg_edit_Email = Utils.findRequiredViewAsType(source, R.id.dg_edit_Email, "field 'dg_edit_Email'", EditText.class);
    target.dq = Utils.findRequiredViewAsType(source, R.id.dq, "field 'dq'", LinearLayout.class);
    target.dq_edit_EnterpriseName = Utils.findRequiredViewAsType(source, R.id.dq_edit_EnterpriseName, "field 'dq_edit_EnterpriseName'", EditText.class);
    target.dq_edit_EnterpriseCode = Utils.findRequiredViewAsType(source, R.id.dq_edit_EnterpriseCode, "field 'dq_edit_EnterpriseCode'", EditText.class);
    target.dq_edit_Phone = Utils.findRequiredViewAsType(source, R.id.dq_edit_Phone, "field 'dq_edit_Phone'", EditText.class);
    target.dq_edit_Email = Utils.findRequiredViewAsType(source, R.id.dq_edit_Email, "field 'dq_edit_Email'", EditText.class);
    target.dq_edit_Address = Utils.findRequiredViewAsType(source, R.id.dq_edit_Address, "field 'dq_edit_Address'", EditText.class);
    target.ckEnterprise = Utils.findRequiredViewAsType(source, R.id.ckEnterprise, "field 'ckEnterprise'", RadioButton.class);
    target.ckPerson = Utils.findRequiredViewAsType(source, R.id.ckPerson, "field 'ckPerson'", RadioButton.class);
    target.layoutIsInvoice = Utils.findRequiredViewAsType(source, R.id.layoutIsInvoice, "field 'layoutIsInvoice'", RelativeLayout.class);
    // Only a listener is attached here; no activity field is written for this view.
    view = Utils.findRequiredView(source, R.id.tvInvoiceCommit, "method 'invoiceCommit'");
    tvInvoiceCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invoiceCommit();
      }
    });
    // Like tvInvoiceCommit, the back button is bound for clicks only.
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
    // Copies target to a local and nulls the member first, so a second call sees null and throws
    // IllegalStateException instead of clearing twice.
    InvoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments any activity code that touches these views gets a
    // NullPointerException, so unbind belongs at the point where the views are no longer used.
    target.tvTitle = null;
    target.tvFinish = null;
    target.rvCourse = null;
    target.tvInvoiceType = null;
    target.zg = null;
    target.zg_edtUserName = null;
    target.zg_edtUserPhone = null;
    target.zg_edtUserAddress = null;
    target.zq = null;
    target.zq_editEnterprise_Address = null;
    target.zq_editEnterprise_Num = null;
    target.zq_editPhone = null;
    target.zq_editReceivedrUser = null;
    target.zq_edit_Address = null;
    target.zq_edit_RegisterAddress = null;
    target.qz = null;
    target.qz_edit_InvoiceType = null;
    target.qz_edit_enterprise_Name = null;
    target.qz_edit_Code = null;
    target.qz_edit_Address = null;
    target.zq_edit_RegisterPhone = null;
    target.zq_edit_Bank = null;
    target.zq_edit_BankNum = null;
    target.zq_edit_PostAddress = null;
    target.zq_edit_PostMan = null;
    target.zq_edit_Phone = null;
    target.dg = null;
    target.dg_edit_Phone = null;
    target.dg_edit_Email = null;
    target.dq = null;
    target.dq_edit_EnterpriseName = null;
    target.dq_edit_EnterpriseCode = null;
    target.dq_edit_Phone = null;
    target.dq_edit_Email = null;
    target.dq_edit_Address = null;
    target.ckEnterprise = null;
    target.ckPerson = null;
    target.layoutIsInvoice = null;

    // Removing each listener breaks the view-to-activity link held through the captured target;
    // the saved view reference is then dropped.
    tvInvoiceTypeView.setOnClickListener(null);
    tvInvoiceTypeView = null;
    zg_edtUserAddressView.setOnClickListener(null);
    zg_edtUserAddressView = null;
    zq_edit_AddressView.setOnClickListener(null);
    zq_edit_AddressView = null;
    zq_edit_PostAddressView.setOnClickListener(null);
    zq_edit_PostAddressView = null;
    tvInvoiceCommitView.setOnClickListener(null);
    tvInvoiceCommitView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
