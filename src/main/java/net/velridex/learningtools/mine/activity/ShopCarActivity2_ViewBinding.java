/*
 * Finds the title, list and delete layout of a ShopCarActivity2 in a root view and stores them in
 * its fields. It also makes the back layout call back() through a debouncing click listener.
 * unbind clears those fields and detaches the listener, and it throws if called a second time.
 */
package net.velridex.learningtools.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class ShopCarActivity2_ViewBinding implements Unbinder {
  private ShopCarActivity2 target;

  private View view2131297018;

  @UiThread
  public ShopCarActivity2_ViewBinding(ShopCarActivity2 target) {
    // The decor view is the lookup root, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCarActivity2_ViewBinding(final ShopCarActivity2 target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message.
    target.layoutShopCarDel = Utils.findRequiredViewAsType(source, R.id.layoutShopCarDel, "field 'layoutShopCarDel'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvShop = Utils.findRequiredViewAsType(source, R.id.rvShop, "field 'rvShop'", RecyclerView.class);
    // layoutBack has only a click handler, so the view is kept in view2131297018 for unbind to
    // detach.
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
    ShopCarActivity2 target = this.target;
    // Fails on a repeat call because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutShopCarDel = null;
    target.tvTitle = null;
    target.rvShop = null;

    view2131297018.setOnClickListener(null);
    view2131297018 = null;
  }
}
