/*
 * Connects a ShopCarActivity to its views. The constructor looks up each required view by id and
 * stores it into the activity's fields. It also attaches debouncing click listeners that forward
 * to delShopCar, goBuy, selectAll and back. The four clickable views are kept here so unbind can
 * detach their listeners later. unbind clears the activity's bound fields and those listeners, and
 * a second call throws.
 */
package net.velridex.learningtools.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class ShopCarActivity_ViewBinding implements Unbinder {
  private ShopCarActivity target;

  private View layoutShopCarDelView;

  private View btnBuyView;

  private View ckShopSelectedView;

  private View layoutBackView;

  /**
   * Uses the window's decor view as the search root, so each id may sit anywhere in the activity's
   * content.
   */
  public ShopCarActivity_ViewBinding(ShopCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws with the quoted field or method name if the id is absent or the
   * view is not of the requested class, so all eight ids must exist in the layout.
   */
  public ShopCarActivity_ViewBinding(final ShopCarActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layoutShopCarDel, "field 'layoutShopCarDel' and method 'delShopCar'");
    target.layoutShopCarDel = Utils.castView(view, R.id.layoutShopCarDel, "field 'layoutShopCarDel'", RelativeLayout.class);
    layoutShopCarDelView = view;
    // The debouncing listener ignores further clicks until the first one's re-enable is processed,
    // so a quick double tap calls delShopCar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delShopCar();
      }
    });
    target.tvPriceAll = Utils.findRequiredViewAsType(source, R.id.tvPriceAll, "field 'tvPriceAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnBuy, "field 'btnBuy' and method 'goBuy'");
    target.btnBuy = Utils.castView(view, R.id.btnBuy, "field 'btnBuy'", Button.class);
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBuy();
      }
    });
    target.rvShopCar = Utils.findRequiredViewAsType(source, R.id.rvShopCar, "field 'rvShopCar'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // A plain click listener is used on the checkbox, so selectAll runs on user taps but not when
    // code calls setChecked.
    view = Utils.findRequiredView(source, R.id.ckShopSelected, "field 'ckShopSelected' and method 'selectAll'");
    target.ckShopSelected = Utils.castView(view, R.id.ckShopSelected, "field 'ckShopSelected'", CheckBox.class);
    ckShopSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAll();
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    // layoutBack has no field in the activity; its view is held only so its listener can be
    // removed in unbind.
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
    // Copying target to a local and nulling the field before any other work makes a repeated
    // unbind throw instead of touching already cleared views.
    ShopCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutShopCarDel = null;
    target.tvPriceAll = null;
    target.btnBuy = null;
    target.rvShopCar = null;
    target.tvTitle = null;
    target.ckShopSelected = null;
    target.tvCount = null;

    // Removing the listeners drops the views' hold on the anonymous classes, which capture the
    // activity.
    layoutShopCarDelView.setOnClickListener(null);
    layoutShopCarDelView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
    ckShopSelectedView.setOnClickListener(null);
    ckShopSelectedView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
