/*
 * Wires ElectronicDataActivity's views into its fields with ButterKnife's lookup helpers and sends
 * taps on the back layout to the activity's back(). Each required lookup throws at once if its id
 * is absent from the searched view or the view has another type, so a layout change shows up as
 * soon as the screen opens. unbind() undoes the work: it nulls the three view fields and removes
 * the click listener, and it may run only once.
 */
package net.velridex.learningtools.study.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

import net.velridex.learningtools.R;

public class ElectronicDataActivity_ViewBinding implements Unbinder {
  private ElectronicDataActivity target;

  private View layoutBackView;

  @UiThread
  public ElectronicDataActivity_ViewBinding(ElectronicDataActivity target) {
    // Uses the window's decor view as the search root, so this must run after setContentView has
    // put the layout in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectronicDataActivity_ViewBinding(final ElectronicDataActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tabData = Utils.findRequiredViewAsType(source, R.id.tabData, "field 'tabData'", XTabLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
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
  @CallSuper
  public void unbind() {
    ElectronicDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tabData = null;
    target.rvData = null;

    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
