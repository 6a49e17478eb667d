/*
 * Binds a MyAnswerActivity's segment tab bar, title and answer list into its fields and routes
 * back-area clicks to back(). unbind() clears the fields, detaches the listener and throws if
 * called again.
 */
package net.velridex.learningtools.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;

import net.velridex.learningtools.R;

public class MyAnswerActivity_ViewBinding implements Unbinder {
  private MyAnswerActivity target;

  /**
   * Kept only so unbind() can remove the back listener.
   */
  private View layoutBackView;

  @UiThread
  public MyAnswerActivity_ViewBinding(MyAnswerActivity target) {
    // Uses the decor view as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAnswerActivity_ViewBinding(final MyAnswerActivity target, View source) {
    this.target = target;

    View view;
    // The field segmentTabLayout is filled from the view with id TabLayout; the lookup throws if
    // that view is missing or of another type.
    target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.TabLayout, "field 'segmentTabLayout'", SegmentTabLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvAnswer = Utils.findRequiredViewAsType(source, R.id.rvAnswer, "field 'rvAnswer'", RecyclerView.class);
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
    MyAnswerActivity target = this.target;
    // A repeat unbind fails here because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segmentTabLayout = null;
    target.tvTitle = null;
    target.rvAnswer = null;

    // Detaching the listener releases the activity captured by the anonymous click class.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
