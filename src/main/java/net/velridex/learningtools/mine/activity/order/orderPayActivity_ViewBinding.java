/*
 * Binds the views and click handlers of an orderPayActivity layout to the activity's fields and
 * methods through ButterKnife's Utils lookups. The constructor resolves each required view from a
 * source view and writes it into the activity. Four of those views are clickable: it keeps them in
 * its own fields and gives each a DebouncingOnClickListener that calls back into the activity.
 * unbind reverses this by clearing the activity's view fields, detaching the four listeners and
 * dropping the stored views. It is meant to run once after construction, and a second call throws
 * IllegalStateException.
 */
package net.velridex.learningtools.mine.activity.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class orderPayActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null here marks bindings that are already
   * cleared.
   */
  private orderPayActivity target;

  /**
   * Only the clickable views are kept here, so unbind can detach their listeners; the other views
   * are just written into the activity.
   */
  private View viewCkD;

  private View viewBtnBuy;

  private View viewTvLookAgreement;

  private View viewLayoutBack;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public orderPayActivity_ViewBinding(orderPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public orderPayActivity_ViewBinding(final orderPayActivity target, View source) {
    this.target = target;

    // Utils.findRequired* throws an IllegalStateException naming the field when an id is missing
    // from source, so a layout that lacks any of these ids fails at bind time and not on first
    // use.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPayOpId = Utils.findRequiredViewAsType(source, R.id.tvPayOpId, "field 'tvPayOpId'", TextView.class);
    target.tvPayOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvPayOrderPrice, "field 'tvPayOrderPrice'", TextView.class);
    target.ckWeChat = Utils.findRequiredViewAsType(source, R.id.ckWeChat, "field 'ckWeChat'", CheckBox.class);
    target.ckZFB = Utils.findRequiredViewAsType(source, R.id.ckZFB, "field 'ckZFB'", CheckBox.class);
    target.ckDQ = Utils.findRequiredViewAsType(source, R.id.ckDQ, "field 'ckDQ'", CheckBox.class);
    // ckD is both a field and a click target, so it is found once as a plain View, then cast for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.ckD, "field 'ckD' and method 'ckd'");
    target.ckD = Utils.castView(view, R.id.ckD, "field 'ckD'", CheckBox.class);
    viewCkD = view;
    // The debouncing listener ignores further clicks that arrive before the current one has
    // finished posting, so a quick double tap on ckD calls ckd once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ckd();
      }
    });
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tvCoupon, "field 'tvCoupon'", TextView.class);
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tvCouponPrice, "field 'tvCouponPrice'", TextView.class);
    target.ckIsLook = Utils.findRequiredViewAsType(source, R.id.ckIsLook, "field 'ckIsLook'", CheckBox.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.layoutxiYI = Utils.findRequiredViewAsType(source, R.id.layoutxiYI, "field 'layoutxiYI'", LinearLayout.class);
    target.layoutWechat = Utils.findRequiredViewAsType(source, R.id.layoutWechat, "field 'layoutWechat'", LinearLayout.class);
    target.layoutZFB = Utils.findRequiredViewAsType(source, R.id.layoutZFB, "field 'layoutZFB'", LinearLayout.class);
    target.tvDiscountCardAmount = Utils.findRequiredViewAsType(source, R.id.tvDiscountCardAmount, "field 'tvDiscountCardAmount'", TextView.class);
    target.rvPayMethod = Utils.findRequiredViewAsType(source, R.id.rvPayMethod, "field 'rvPayMethod'", RecyclerView.class);
    // btnBuy, tvLookAgreement and layoutBack have no matching fields in the activity; only their
    // click handlers are bound.
    view = Utils.findRequiredView(source, R.id.btnBuy, "method 'buy'");
    viewBtnBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLookAgreement, "method 'lookAgreement'");
    viewTvLookAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'back'");
    viewLayoutBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local lets the field be nulled first, while the rest of the method still clears
    // the same activity.
    orderPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPayOpId = null;
    target.tvPayOrderPrice = null;
    target.ckWeChat = null;
    target.ckZFB = null;
    target.ckDQ = null;
    target.ckD = null;
    target.tvCoupon = null;
    target.tvCouponPrice = null;
    target.ckIsLook = null;
    target.tvPrice = null;
    target.layoutxiYI = null;
    target.layoutWechat = null;
    target.layoutZFB = null;
    target.tvDiscountCardAmount = null;
    target.rvPayMethod = null;

    // Each listener holds the activity through target, so removing them stops these views from
    // keeping the activity reachable after unbind.
    viewCkD.setOnClickListener(null);
    viewCkD = null;
    viewBtnBuy.setOnClickListener(null);
    viewBtnBuy = null;
    viewTvLookAgreement.setOnClickListener(null);
    viewTvLookAgreement = null;
    viewLayoutBack.setOnClickListener(null);
    viewLayoutBack = null;
  }
}
