/*
 * Attaches VideoPlayListActivity's views: a title, an XTabLayout with a ViewPager, a JzvdStdSpeed
 * video player and a Chronometer. It also makes the ivLeft view call back(). Every lookup is
 * required and type-checked, so a missing id or a changed view class throws when the binder is
 * built. unbind() nulls the five fields and removes the back listener, and it can run only once.
 */
package net.velridex.learningtools.study.activity;

import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

import net.velridex.learningtools.R;
import net.velridex.learningtools.util.JzvdStdSpeed;

public class VideoPlayListActivity_ViewBinding implements Unbinder {
  private VideoPlayListActivity target;

  private View ivLeftView;

  @UiThread
  public VideoPlayListActivity_ViewBinding(VideoPlayListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayListActivity_ViewBinding(final VideoPlayListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tabVideo = Utils.findRequiredViewAsType(source, R.id.tabVideo, "field 'tabVideo'", XTabLayout.class);
    target.viewPageVideo = Utils.findRequiredViewAsType(source, R.id.viewPageVideo, "field 'viewPageVideo'", ViewPager.class);
    // JzvdStdSpeed comes from the app's util package; the layout must declare that exact type, or
    // the checked cast fails.
    target.jsFineVideo = Utils.findRequiredViewAsType(source, R.id.jsFineVideo, "field 'jsFineVideo'", JzvdStdSpeed.class);
    // The id is tvTimer but the field is named Timer, so a search for either name alone misses the
    // other.
    target.Timer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'Timer'", Chronometer.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'back'");
    ivLeftView = view;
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
    VideoPlayListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tabVideo = null;
    target.viewPageVideo = null;
    target.jsFineVideo = null;
    target.Timer = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
