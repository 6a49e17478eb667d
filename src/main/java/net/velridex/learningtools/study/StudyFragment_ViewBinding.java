/*
 * Binds a StudyFragment to its layout. Ten views are looked up by id into the fragment's fields,
 * among them the segment tab bar, the study list, three tab bars and the logged-out and study
 * sections. The ivLive and goLogin views get debounced click listeners that call initLivePopup and
 * goLogin. unbind nulls all ten fields, detaches both listeners and throws if run twice.
 */
package net.velridex.learningtools.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.flyco.tablayout.SegmentTabLayout;

import net.velridex.learningtools.R;

public class StudyFragment_ViewBinding implements Unbinder {
  private StudyFragment target;

  private View ivLiveView;

  private View goLoginView;

  public StudyFragment_ViewBinding(final StudyFragment target, View source) {
    this.target = target;

    View view;
    // The view with id TabLayout fills the segmentTabLayout field; the field name and the id
    // differ.
    target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.TabLayout, "field 'segmentTabLayout'", SegmentTabLayout.class);
    target.rvStudy = Utils.findRequiredViewAsType(source, R.id.rvStudy, "field 'rvStudy'", RecyclerView.class);
    target.ivStudy = Utils.findRequiredViewAsType(source, R.id.ivStudy, "field 'ivStudy'", ImageView.class);
    // ivLive is both a field and a click target. It is found once as a plain View, kept for the
    // listener, then cast to ImageView. The cast throws if the layout holds another view type
    // under that id.
    view = Utils.findRequiredView(source, R.id.ivLive, "field 'ivLive' and method 'initLivePopup'");
    target.ivLive = Utils.castView(view, R.id.ivLive, "field 'ivLive'", ImageView.class);
    ivLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initLivePopup();
      }
    });
    target.layoutNoLogin = Utils.findRequiredViewAsType(source, R.id.layoutNoLogin, "field 'layoutNoLogin'", LinearLayout.class);
    target.layoutStudy = Utils.findRequiredViewAsType(source, R.id.layoutStudy, "field 'layoutStudy'", CardView.class);
    target.layoutCourse = Utils.findRequiredViewAsType(source, R.id.layoutCourse, "field 'layoutCourse'", LinearLayout.class);
    target.tabCourse = Utils.findRequiredViewAsType(source, R.id.tabCourse, "field 'tabCourse'", XTabLayout.class);
    target.tabOpen = Utils.findRequiredViewAsType(source, R.id.tabOpen, "field 'tabOpen'", XTabLayout.class);
    target.tabData = Utils.findRequiredViewAsType(source, R.id.tabData, "field 'tabData'", XTabLayout.class);
    view = Utils.findRequiredView(source, R.id.goLogin, "method 'goLogin'");
    goLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLogin();
      }
    });
  }

  @Override
  public void unbind() {
    StudyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above instead of touching the
    // fragment again.
    this.target = null;

    target.segmentTabLayout = null;
    target.rvStudy = null;
    target.ivStudy = null;
    target.ivLive = null;
    target.layoutNoLogin = null;
    target.layoutStudy = null;
    target.layoutCourse = null;
    target.tabCourse = null;
    target.tabOpen = null;
    target.tabData = null;

    // The anonymous listeners capture the fragment, so detaching them stops these views from
    // keeping it reachable.
    ivLiveView.setOnClickListener(null);
    ivLiveView = null;
    goLoginView.setOnClickListener(null);
    goLoginView = null;
  }
}
