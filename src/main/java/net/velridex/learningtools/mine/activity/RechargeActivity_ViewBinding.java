/*
 * Connects a RechargeActivity to its layout. The constructor looks up each view by id, stores
 * typed references in the activity's fields, and attaches click listeners that call the activity's
 * handler methods. Views that carry a listener are also kept in private fields here so that unbind
 * can detach them later. Every lookup is required, so the constructor must run after the
 * activity's content view exists. unbind may be called once; after it, the activity's bound fields
 * are null.
 */
package net.velridex.learningtools.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind call is detected.
   */
  private RechargeActivity target;

  /**
   * Clickable views are held here as well as in the activity because unbind must clear their
   * listeners. tvRecharge and layoutBack have no activity field at all, so these fields are their
   * only references.
   */
  private View tv1View;

  private View tv1098View;

  private View tv2298View;

  private View tv3298View;

  private View tv4498View;

  private View tv5898View;

  private View tvTestView;

  private View tvRechargeView;

  private View layoutBackView;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Uses the window's decor view as the search root, so ids are resolved across the whole window
    // rather than one sub-tree.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    // The view is looked up once and used for both the typed field and the listener. A missing id
    // fails here with an error that names the quoted description.
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'tv1'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    tv1View = view;
    // The debouncing listener ignores a click that follows another before the main thread has
    // moved on, so a fast double tap calls tv1 only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv1098, "field 'tv1098' and method 'tv1098'");
    target.tv1098 = Utils.castView(view, R.id.tv1098, "field 'tv1098'", TextView.class);
    tv1098View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv1098();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2298, "field 'tv2298' and method 'tv2298'");
    target.tv2298 = Utils.castView(view, R.id.tv2298, "field 'tv2298'", TextView.class);
    tv2298View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv2298();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3298, "field 'tv3298' and method 'tv3298'");
    target.tv3298 = Utils.castView(view, R.id.tv3298, "field 'tv3298'", TextView.class);
    tv3298View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv3298();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4498, "field 'tv4498' and method 'tv4498'");
    target.tv4498 = Utils.castView(view, R.id.tv4498, "field 'tv4498'", TextView.class);
    tv4498View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv4498();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv5898, "field 'tv5898' and method 'tv5898'");
    target.tv5898 = Utils.castView(view, R.id.tv5898, "field 'tv5898'", TextView.class);
    tv5898View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv5898();
      }
    });
    // These four views have no click handler, so they are stored only in the activity and need no
    // cleanup beyond nulling the field.
    target.tvCustom = Utils.findRequiredViewAsType(source, R.id.tvCustom, "field 'tvCustom'", EditText.class);
    target.ckWeChat = Utils.findRequiredViewAsType(source, R.id.ckWeChat, "field 'ckWeChat'", CheckBox.class);
    target.ckZFB = Utils.findRequiredViewAsType(source, R.id.ckZFB, "field 'ckZFB'", CheckBox.class);
    target.rvRecharge = Utils.findRequiredViewAsType(source, R.id.rvRecharge, "field 'rvRecharge'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_Test, "field 'tv_Test' and method 'tvTest'");
    target.tv_Test = Utils.castView(view, R.id.tv_Test, "field 'tv_Test'", TextView.class);
    tvTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvTest();
      }
    });
    // Bound only for its click; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.tvRecharge, "method 'recharge'");
    tvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recharge();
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
    RechargeActivity target = this.target;
    // A second call fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected even if the activity object
    // outlives its layout.
    target.tvTitle = null;
    target.tvPrice = null;
    target.tv1 = null;
    target.tv1098 = null;
    target.tv2298 = null;
    target.tv3298 = null;
    target.tv4498 = null;
    target.tv5898 = null;
    target.tvCustom = null;
    target.ckWeChat = null;
    target.ckZFB = null;
    target.rvRecharge = null;
    target.tv_Test = null;

    // Listeners are removed before the references are dropped, since the anonymous listeners hold
    // the activity and would otherwise keep it reachable from the views.
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv1098View.setOnClickListener(null);
    tv1098View = null;
    tv2298View.setOnClickListener(null);
    tv2298View = null;
    tv3298View.setOnClickListener(null);
    tv3298View = null;
    tv4498View.setOnClickListener(null);
    tv4498View = null;
    tv5898View.setOnClickListener(null);
    tv5898View = null;
    tvTestView.setOnClickListener(null);
    tvTestView = null;
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
