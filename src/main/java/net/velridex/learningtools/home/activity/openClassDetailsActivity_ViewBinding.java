/*
 * Connects the views of openClassDetailsActivity's layout to its fields and click handlers, and
 * undoes that on unbind. The constructor looks up each view by id under a root view and stores it
 * on the target. It wires the commit button to the target's commit() and the back layout to its
 * back(), both through debounced listeners. unbind() nulls those fields and detaches both
 * listeners, reaching them through the target and the two clickable views that the binder keeps.
 */
package net.velridex.learningtools.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

import net.velridex.learningtools.R;

public class openClassDetailsActivity_ViewBinding implements Unbinder {
  private openClassDetailsActivity target;

  private View btnCommitView;

  private View layoutBackView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the required lookups fail.
   */
  public openClassDetailsActivity_ViewBinding(openClassDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public openClassDetailsActivity_ViewBinding(final openClassDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.ivOpen = Utils.findRequiredViewAsType(source, R.id.ivOpen, "field 'ivOpen'", ImageView.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.tabView, "field 'tabView'", XTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // btnCommit is both a field and a click target, so it is looked up once as a plain View, cast
    // for the field, and kept for unbind().
    view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'commit'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // The debouncing listener ignores a click that follows another in quick succession, so a
    // double tap does not run commit() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    // layoutBack has only a click handler and no field, so layoutBackView is the sole reference to
    // it that unbind() can use.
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
    openClassDetailsActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOpen = null;
    target.tabView = null;
    target.vp = null;
    target.tvTitle = null;
    target.btnCommit = null;
    target.layout = null;

    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
