/*
 * Connects ConfirmOrderActivity to its layout: it looks up each view field by id and routes the
 * back and buy clicks to the activity's methods. unbind() reverses all of this.
 */
package net.velridex.learningtools.mine.activity.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  private View layoutBackView;

  private View btnBuyView;

  /**
   * Uses the activity window's decor view as the root, so every id is searched in the whole
   * content of the activity.
   */
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not in the layout or the view is not of the requested type, so a layout
    // mismatch fails at bind time.
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rvOrder, "field 'rvOrder'", RecyclerView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tvOrderCount, "field 'tvOrderCount'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tvShopPrice, "field 'tvShopPrice'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPriceAll = Utils.findRequiredViewAsType(source, R.id.tvPriceAll, "field 'tvPriceAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'back'");
    layoutBackView = view;
    // A debouncing listener suppresses rapid repeated clicks before calling back().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The buy button is looked up only to attach the click handler; no field keeps it.
    view = Utils.findRequiredView(source, R.id.btnBuy, "method 'buy'");
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // Unbinding twice is an error. Clearing target first makes the second call detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrder = null;
    target.tvOrderCount = null;
    target.tvShopPrice = null;
    target.tvDiscount = null;
    target.tvTitle = null;
    target.tvPriceAll = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
  }
}
