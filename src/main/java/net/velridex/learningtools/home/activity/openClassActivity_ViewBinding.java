/*
 * Binds openClassActivity's views and click handlers. The constructor looks up each view by id in
 * the source view, assigns it to the matching activity field, and attaches listeners that call
 * check() and back(). unbind clears those same fields and listeners, and the two stored views are
 * kept only so unbind can detach them.
 */
package net.velridex.learningtools.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class openClassActivity_ViewBinding implements Unbinder {
  private openClassActivity target;

  private View view2131297093;

  private View view2131297018;

  public openClassActivity_ViewBinding(openClassActivity target) {
    // Given only the activity, lookups run against the window's decor view, which holds the whole
    // window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  public openClassActivity_ViewBinding(final openClassActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.rvOpenList = Utils.findRequiredViewAsType(source, R.id.rvOpenList, "field 'rvOpenList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutOpenClassCheck, "field 'layoutOpenClassCheck' and method 'check'");
    target.layoutOpenClassCheck = Utils.castView(view, R.id.layoutOpenClassCheck, "field 'layoutOpenClassCheck'", RelativeLayout.class);
    view2131297093 = view;
    // The debouncing listener drops further clicks on bound views until the next frame, so a
    // double tap runs check() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.check();
      }
    });
    target.layoutType = Utils.findRequiredViewAsType(source, R.id.layoutType, "field 'layoutType'", LinearLayout.class);
    target.layoutState = Utils.findRequiredViewAsType(source, R.id.layoutState, "field 'layoutState'", LinearLayout.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tvCourseName, "field 'tvCourseName'", TextView.class);
    target.tvOpenState = Utils.findRequiredViewAsType(source, R.id.tvOpenState, "field 'tvOpenState'", TextView.class);
    // layoutBack only gets a click handler, with no field assigned on the activity.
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
  public void unbind() {
    openClassActivity target = this.target;
    // The target is cleared first, so a second unbind call throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOpenList = null;
    target.tvTitle = null;
    target.layoutOpenClassCheck = null;
    target.layoutType = null;
    target.layoutState = null;
    target.tvCourseName = null;
    target.tvOpenState = null;

    view2131297093.setOnClickListener(null);
    view2131297093 = null;
    view2131297018.setOnClickListener(null);
    view2131297018 = null;
  }
}
