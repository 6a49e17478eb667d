/*
 * Connects orderActivity to its layout: it looks up the title, tab bar, pager and refund text by
 * id and routes the refund and back clicks to the activity. unbind() clears all of it.
 */
package net.velridex.learningtools.mine.activity.order;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

import net.velridex.learningtools.R;

public class orderActivity_ViewBinding implements Unbinder {
  private orderActivity target;

  private View tvRePriceView;

  private View layoutBackView;

  /**
   * Uses the window's decor view as the root, so ids are resolved across the whole activity
   * content.
   */
  public orderActivity_ViewBinding(orderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public orderActivity_ViewBinding(final orderActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has a different type, so layout mismatches surface
    // at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tabOrder = Utils.findRequiredViewAsType(source, R.id.tabOrder, "field 'tabOrder'", XTabLayout.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vpOrder, "field 'vpOrder'", ViewPager.class);
    // tvRePrice is both a field and a click target. It is found once, then cast and reused for the
    // listener.
    view = Utils.findRequiredView(source, R.id.tvRePrice, "field 'tvRePrice' and method 'rePrice'");
    // castView throws if the refund view is not a TextView.
    target.tvRePrice = Utils.castView(view, R.id.tvRePrice, "field 'tvRePrice'", TextView.class);
    tvRePriceView = view;
    // Debounced so that rapid repeated taps do not call rePrice() several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rePrice();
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
    orderActivity target = this.target;
    // Unbinding twice is an error. Clearing target first makes the second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tabOrder = null;
    target.vpOrder = null;
    target.tvRePrice = null;

    // Removing the listeners drops their references to the activity.
    tvRePriceView.setOnClickListener(null);
    tvRePriceView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
