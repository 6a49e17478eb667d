/*
 * Fills five view fields of AddressManagementActivity, ivDelete through layout_no_data, from the
 * layout, and routes ivBack and tvCommit clicks to back() and newCommit(). unbind() reverses this:
 * it clears the five fields, detaches both click listeners and drops the target, so the activity
 * is no longer referenced from here.
 */
package net.velridex.learningtools.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class AddressManagementActivity_ViewBinding implements Unbinder {
  private AddressManagementActivity target;

  private View ivBackView;

  private View tvCommitView;

  @UiThread
  public AddressManagementActivity_ViewBinding(AddressManagementActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressManagementActivity_ViewBinding(final AddressManagementActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, quoting the field name, if the id is missing or the view has
    // another type, so the layout and the field must change together.
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    target.layoutShopCarDel = Utils.findRequiredViewAsType(source, R.id.layoutShopCarDel, "field 'layoutShopCarDel'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rvAddress, "field 'rvAddress'", RecyclerView.class);
    target.layout_no_data = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layout_no_data'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // view is reused for the second button; tvCommitView keeps its own reference so unbind() can
    // detach this listener.
    view = Utils.findRequiredView(source, R.id.tvCommit, "method 'newCommit'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newCommit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressManagementActivity target = this.target;
    // Throws on a second unbind(), since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDelete = null;
    target.layoutShopCarDel = null;
    target.tvTitle = null;
    target.rvAddress = null;
    target.layout_no_data = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
