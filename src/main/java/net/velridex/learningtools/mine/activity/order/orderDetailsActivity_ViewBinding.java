/*
 * Connects orderDetailsActivity to its layout: it assigns the five order text views, the title and
 * the item RecyclerView by id, and routes the back click to back(). unbind() releases everything
 * it set.
 */
package net.velridex.learningtools.mine.activity.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class orderDetailsActivity_ViewBinding implements Unbinder {
  private orderDetailsActivity target;

  private View layoutBackView;

  /**
   * Uses the activity window's decor view as the root, so every id is looked up within the whole
   * activity content.
   */
  public orderDetailsActivity_ViewBinding(orderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public orderDetailsActivity_ViewBinding(final orderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, so a layout mismatch
    // shows up at bind time.
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tvOrderDate, "field 'tvOrderDate'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'tvOrderPrice'", TextView.class);
    target.tvOrderPayType = Utils.findRequiredViewAsType(source, R.id.tvOrderPayType, "field 'tvOrderPayType'", TextView.class);
    target.tvOrderPayState = Utils.findRequiredViewAsType(source, R.id.tvOrderPayState, "field 'tvOrderPayState'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvOrderItem = Utils.findRequiredViewAsType(source, R.id.rvOrderItem, "field 'rvOrderItem'", RecyclerView.class);
    // The back layout is looked up only to attach the click handler, which is debounced against
    // rapid repeated taps.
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
    orderDetailsActivity target = this.target;
    // Calling unbind twice throws. Clearing target first is what detects the repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's view references be released once unbound.
    target.tvOrderNo = null;
    target.tvOrderDate = null;
    target.tvOrderPrice = null;
    target.tvOrderPayType = null;
    target.tvOrderPayState = null;
    target.tvTitle = null;
    target.rvOrderItem = null;

    // Detaching the listener removes its reference to the activity.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
