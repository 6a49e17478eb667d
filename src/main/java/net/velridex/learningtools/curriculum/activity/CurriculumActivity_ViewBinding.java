/*
 * Connects CurriculumActivity's view fields to views found by ID under a root view, and routes
 * clicks on the class-check layout, back layout and cart icon to the activity's check, back and
 * car methods. unbind clears every field and listener, and it may run only once.
 */
package net.velridex.learningtools.curriculum.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class CurriculumActivity_ViewBinding implements Unbinder {
  private CurriculumActivity target;

  private View layoutOpenClassCheckView;

  private View layoutBackView;

  private View ivCarView;

  public CurriculumActivity_ViewBinding(CurriculumActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CurriculumActivity_ViewBinding(final CurriculumActivity target, View source) {
    this.target = target;

    // A view that is missing or of the wrong type causes an exception whose message names the
    // field.
    target.rvCurriculum = Utils.findRequiredViewAsType(source, R.id.rvCurriculum, "field 'rvCurriculum'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    // Views that carry a click method are also kept in fields, so unbind can remove their
    // listeners later.
    view = Utils.findRequiredView(source, R.id.layoutOpenClassCheck, "field 'layoutOpenClassCheck' and method 'check'");
    target.layoutOpenClassCheck = Utils.castView(view, R.id.layoutOpenClassCheck, "field 'layoutOpenClassCheck'", RelativeLayout.class);
    layoutOpenClassCheckView = view;
    // The debouncing listener suppresses rapid repeated clicks before calling the activity's
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.check();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutBack, "field 'layoutBack' and method 'back'");
    target.layoutBack = Utils.castView(view, R.id.layoutBack, "field 'layoutBack'", RelativeLayout.class);
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layoutTitle, "field 'layoutTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivCar, "field 'ivCar' and method 'car'");
    target.ivCar = Utils.castView(view, R.id.ivCar, "field 'ivCar'", ImageView.class);
    ivCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.car();
      }
    });
    target.layoutCar = Utils.findRequiredViewAsType(source, R.id.layoutCar, "field 'layoutCar'", RelativeLayout.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tvCarNum, "field 'tvCarNum'", TextView.class);
  }

  @Override
  public void unbind() {
    CurriculumActivity target = this.target;
    // A second unbind call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCurriculum = null;
    target.swipeRefreshLayout = null;
    target.layoutOpenClassCheck = null;
    target.layoutBack = null;
    target.ivSelect = null;
    target.tvTitle = null;
    target.layoutTitle = null;
    target.ivCar = null;
    target.layoutCar = null;
    target.tvCarNum = null;

    // Removing the listeners stops the views from holding references to the activity after
    // unbinding.
    layoutOpenClassCheckView.setOnClickListener(null);
    layoutOpenClassCheckView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    ivCarView.setOnClickListener(null);
    ivCarView = null;
  }
}
