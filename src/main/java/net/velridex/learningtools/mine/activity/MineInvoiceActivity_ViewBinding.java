/*
 * Binds a MineInvoiceActivity's title, segment tab bar, view pager and finish text into its
 * fields. Tapping the finish text calls goMergeInvoice() and tapping the back area calls back().
 * unbind() nulls the fields, removes both listeners and rejects a second call.
 */
package net.velridex.learningtools.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;

import net.velridex.learningtools.R;

public class MineInvoiceActivity_ViewBinding implements Unbinder {
  private MineInvoiceActivity target;

  /**
   * Holds the finish view separately so its listener can be removed after target.tvFinish is
   * nulled.
   */
  private View tvFinishView;

  private View layoutBackView;

  @UiThread
  public MineInvoiceActivity_ViewBinding(MineInvoiceActivity target) {
    // Lookups start at the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInvoiceActivity_ViewBinding(final MineInvoiceActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // A required lookup that throws, naming the field, if the view is absent or not a
    // SegmentTabLayout.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SegmentTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // A single lookup feeds both the tvFinish field and the goMergeInvoice() click handler.
    view = Utils.findRequiredView(source, R.id.tvFinish, "field 'tvFinish' and method 'goMergeInvoice'");
    // castView throws if the view found under tvFinish is not a TextView.
    target.tvFinish = Utils.castView(view, R.id.tvFinish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    // The debounced listener drops rapid repeat taps before goMergeInvoice() runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMergeInvoice();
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
  @CallSuper
  public void unbind() {
    MineInvoiceActivity target = this.target;
    // Calling unbind() twice ends here, since target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tab = null;
    target.viewPager = null;
    target.tvFinish = null;

    // Removing the listeners stops the views from holding the activity.
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
