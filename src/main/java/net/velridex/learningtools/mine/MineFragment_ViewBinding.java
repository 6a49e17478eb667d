/*
 * Connects MineFragment to its inflated layout. The constructor looks up views by id in source,
 * stores nine of them in fragment fields, and gives twenty-five views click listeners that call
 * the matching fragment method. Each clicked view is also kept in a private field, so unbind can
 * remove its listener even when the fragment holds no field for that view. The constructor runs
 * against a fully inflated layout, and unbind runs once afterwards; a second unbind throws.
 * Between the two calls the fragment may use its bound fields and receive clicks.
 */
package net.velridex.learningtools.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

/**
 * Implements ButterKnife's Unbinder so the fragment can hold this object and release every binding
 * it made through a single unbind call.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that as the marker
   * that the bindings are already cleared.
   */
  private MineFragment target;

  /**
   * The Bound fields keep a reference to each view that received a click listener, because several
   * of them (layoutAnswer onwards) have no fragment field that unbind could reach instead.
   */
  private View ivUserBound;
  private View ivCheckVersionBound;
  private View layoutCouponBound;
  private View layout_RedemptionCodeBound;
  private View layoutAnswerBound;
  private View ivSettingBound;
  private View ivMessageBound;
  private View layoutNoteBound;
  private View tvNoLoginBound;
  private View layoutRechargeBound;
  private View layoutCollectionBound;
  private View layoutAddressBound;
  private View layoutOrderBound;
  private View layoutSetBound;
  private View layoutFeedBackBound;
  private View layoutClassBound;
  private View layoutWithdrawalBound;
  private View layoutShopCarBound;
  private View layoutApplicationRecordBound;
  private View layoutDataMailBound;
  private View layoutInvoiceBound;
  private View layoutContractBound;
  private View layoutCallBound;
  private View tvGoLoginBound;
  private View layoutKFBound;

  /**
   * source must be the root that contains every id used below; ButterKnife's required lookups
   * throw if an id is missing or the view has the wrong type, and the quoted text only appears in
   * that error message.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // These four views get a field but no click handler, so lookup and cast are done in one call.
    target.layoutNoLogin = Utils.findRequiredViewAsType(source, R.id.layoutNoLogin, "field 'layoutNoLogin'", ConstraintLayout.class);
    target.layoutLoginUser = Utils.findRequiredViewAsType(source, R.id.layoutLoginUser, "field 'layoutLoginUser'", ConstraintLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.layoutMine = Utils.findRequiredViewAsType(source, R.id.layoutMine, "field 'layoutMine'", RelativeLayout.class);
    // Reused for each view that gets a listener; its value is copied into the matching Bound field
    // before the next lookup replaces it.
    View view;
    // For views that get both a field and a handler, the plain View is looked up first so the same
    // object can be cast into the fragment field, kept in the Bound field and given the listener.
    view = Utils.findRequiredView(source, R.id.ivUser, "field 'ivUser' and method 'user'");
    target.ivUser = Utils.castView(view, R.id.ivUser, "field 'ivUser'", ImageView.class);
    ivUserBound = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled, so a double tap calls user() once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.user();
      }
    });
    target.tvUserPrice = Utils.findRequiredViewAsType(source, R.id.tvUserPrice, "field 'tvUserPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivCheckVersion, "field 'ivCheckVersion' and method 'checkVersion'");
    target.ivCheckVersion = Utils.castView(view, R.id.ivCheckVersion, "field 'ivCheckVersion'", ImageView.class);
    ivCheckVersionBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkVersion();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutCoupon, "field 'layoutCoupon' and method 'coupon'");
    target.layoutCoupon = Utils.castView(view, R.id.layoutCoupon, "field 'layoutCoupon'", LinearLayout.class);
    layoutCouponBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.coupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_RedemptionCode, "field 'layout_RedemptionCode' and method 'redemptionCode'");
    target.layout_RedemptionCode = Utils.castView(view, R.id.layout_RedemptionCode, "field 'layout_RedemptionCode'", LinearLayout.class);
    layout_RedemptionCodeBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.redemptionCode();
      }
    });
    // From here on, views only carry a click method: there is no cast and no fragment field, so
    // the Bound field is the only reference this class keeps.
    view = Utils.findRequiredView(source, R.id.layoutAnswer, "method 'answer'");
    layoutAnswerBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.answer();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSetting, "method 'setting'");
    ivSettingBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setting();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMessage, "method 'message'");
    ivMessageBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutNote, "method 'goNote'");
    layoutNoteBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNote();
      }
    });
    // tvNoLogin and tvGoLogin (further down) call two separate fragment methods, goLogin and
    // gologin, whose names differ only in case.
    view = Utils.findRequiredView(source, R.id.tvNoLogin, "method 'goLogin'");
    tvNoLoginBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutRecharge, "method 'Recharge'");
    layoutRechargeBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Recharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutCollection, "method 'Collection'");
    layoutCollectionBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Collection();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAddress, "method 'address'");
    layoutAddressBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.address();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutOrder, "method 'order'");
    layoutOrderBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.order();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSet, "method 'set'");
    layoutSetBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.set();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutFeedBack, "method 'feedback'");
    layoutFeedBackBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutClass, "method 'classs'");
    layoutClassBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.classs();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutWithdrawal, "method 'goWithdrawal'");
    layoutWithdrawalBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goWithdrawal();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutShopCar, "method 'goShopCar'");
    layoutShopCarBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goShopCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutApplicationRecord, "method 'goRecord'");
    layoutApplicationRecordBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutDataMail, "method 'goDataMail'");
    layoutDataMailBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDataMail();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutInvoice, "method 'goInvoice'");
    layoutInvoiceBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goInvoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutContract, "method 'goContract'");
    layoutContractBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goContract();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutCall, "method 'callPhone'");
    layoutCallBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGoLogin, "method 'gologin'");
    tvGoLoginBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gologin();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutKF, "method 'kf'");
    layoutKFBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.kf();
      }
    });
  }

  /**
   * Throws IllegalStateException if called again after the bindings were cleared, because target
   * is already null.
   */
  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the fragment fields below can still
    // be reset through the copy.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first means a second unbind fails at the check above instead of running
    // the nulling steps twice.
    this.target = null;

    // Only the nine fields the constructor assigned are reset; the fragment must not read them
    // after unbind or it will get null.
    target.layoutNoLogin = null;
    target.layoutLoginUser = null;
    target.tvUserName = null;
    target.layoutMine = null;
    target.ivUser = null;
    target.tvUserPrice = null;
    target.ivCheckVersion = null;
    target.layoutCoupon = null;
    target.layout_RedemptionCode = null;

    // Each listener is removed before the reference is dropped, so a view that outlives this
    // binding can no longer call back into the fragment.
    ivUserBound.setOnClickListener(null);
    ivUserBound = null;
    ivCheckVersionBound.setOnClickListener(null);
    ivCheckVersionBound = null;
    layoutCouponBound.setOnClickListener(null);
    layoutCouponBound = null;
    layout_RedemptionCodeBound.setOnClickListener(null);
    layout_RedemptionCodeBound = null;
    layoutAnswerBound.setOnClickListener(null);
    layoutAnswerBound = null;
    ivSettingBound.setOnClickListener(null);
    ivSettingBound = null;
    ivMessageBound.setOnClickListener(null);
    ivMessageBound = null;
    layoutNoteBound.setOnClickListener(null);
    layoutNoteBound = null;
    tvNoLoginBound.setOnClickListener(null);
    tvNoLoginBound = null;
    layoutRechargeBound.setOnClickListener(null);
    layoutRechargeBound = null;
    layoutCollectionBound.setOnClickListener(null);
    layoutCollectionBound = null;
    layoutAddressBound.setOnClickListener(null);
    layoutAddressBound = null;
    layoutOrderBound.setOnClickListener(null);
    layoutOrderBound = null;
    layoutSetBound.setOnClickListener(null);
    layoutSetBound = null;
    layoutFeedBackBound.setOnClickListener(null);
    layoutFeedBackBound = null;
    layoutClassBound.setOnClickListener(null);
    layoutClassBound = null;
    layoutWithdrawalBound.setOnClickListener(null);
    layoutWithdrawalBound = null;
    layoutShopCarBound.setOnClickListener(null);
    layoutShopCarBound = null;
    layoutApplicationRecordBound.setOnClickListener(null);
    layoutApplicationRecordBound = null;
    layoutDataMailBound.setOnClickListener(null);
    layoutDataMailBound = null;
    layoutInvoiceBound.setOnClickListener(null);
    layoutInvoiceBound = null;
    layoutContractBound.setOnClickListener(null);
    layoutContractBound = null;
    layoutCallBound.setOnClickListener(null);
    layoutCallBound = null;
    tvGoLoginBound.setOnClickListener(null);
    tvGoLoginBound = null;
    layoutKFBound.setOnClickListener(null);
    layoutKFBound = null;
  }
}
