/*
 * Binds DataMailActivity's tabLayout, tvTitle and viewPager and routes layoutBack clicks to
 * back(). unbind() nulls them, detaches the listener and throws if called again.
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

public class DataMailActivity_ViewBinding implements Unbinder {
  private DataMailActivity target;

  private View layoutBackView;

  @UiThread
  public DataMailActivity_ViewBinding(DataMailActivity target) {
    // Searches from the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataMailActivity_ViewBinding(final DataMailActivity target, View source) {
    this.target = target;

    View view;
    // The field tabLayout is found under the id tabDataMail; because the two names differ,
    // renaming either one means changing this line too.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabDataMail, "field 'tabLayout'", SegmentTabLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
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
    DataMailActivity target = this.target;
    // Reached on a second unbind(), because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tvTitle = null;
    target.viewPager = null;

    // Detaching the listener drops the link from the view back to the activity.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
