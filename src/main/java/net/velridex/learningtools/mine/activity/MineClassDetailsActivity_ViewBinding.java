/*
 * Binds a MineClassDetailsActivity's WeChat image, notice list, description, teacher name and
 * title into its fields, and makes the back area call back(). unbind() nulls all five fields,
 * detaches the listener, and throws if it is called twice.
 */
package net.velridex.learningtools.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class MineClassDetailsActivity_ViewBinding implements Unbinder {
  private MineClassDetailsActivity target;

  /**
   * Kept solely for detaching the back listener in unbind().
   */
  private View view7f0902fa;

  @UiThread
  public MineClassDetailsActivity_ViewBinding(MineClassDetailsActivity target) {
    // Lookups start from the decor view, so setContentView must come before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineClassDetailsActivity_ViewBinding(final MineClassDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the view is missing or has the wrong type.
    target.ivTeacherWeChat = Utils.findRequiredViewAsType(source, R.id.ivTeacherWeChat, "field 'ivTeacherWeChat'", ImageView.class);
    target.rvClassNotices = Utils.findRequiredViewAsType(source, R.id.rvClassNotices, "field 'rvClassNotices'", RecyclerView.class);
    target.tvClassDesc = Utils.findRequiredViewAsType(source, R.id.tvClassDesc, "field 'tvClassDesc'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tvTeacherName, "field 'tvTeacherName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'back'");
    view7f0902fa = view;
    // Uses a debouncing listener, so quick repeated taps on back are filtered before back() is
    // invoked.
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
    MineClassDetailsActivity target = this.target;
    // After the first unbind target is null, so a second call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTeacherWeChat = null;
    target.rvClassNotices = null;
    target.tvClassDesc = null;
    target.tvTeacherName = null;
    target.tvTitle = null;

    // Without this, the view's listener would keep a reference to the unbound activity.
    view7f0902fa.setOnClickListener(null);
    view7f0902fa = null;
  }
}
