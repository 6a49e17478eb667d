/*
 * Connects HomePageFragment to its inflated layout: the constructor looks up each required view by
 * id, stores it in the matching fragment field, and routes clicks on layoutDataLook to look().
 * unbind reverses this exactly once by nulling those fields and removing the click listener.
 */
package net.velridex.learningtools.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhouwei.mzbanner.MZBannerView;

import net.velridex.learningtools.R;
import net.velridex.learningtools.util.AutoScrollTextView;

public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  /**
   * Keeps the clickable view so unbind can detach its listener later.
   */
  private View view7f090316;

  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the view is missing or has a
    // different type.
    target.mzBannerView = Utils.findRequiredViewAsType(source, R.id.mvCurriculum, "field 'mzBannerView'", MZBannerView.class);
    target.rvOpen = Utils.findRequiredViewAsType(source, R.id.rvOpen, "field 'rvOpen'", RecyclerView.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rvRecommend, "field 'rvRecommend'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.TextViewNotice = Utils.findRequiredViewAsType(source, R.id.TextViewNotice, "field 'TextViewNotice'", AutoScrollTextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.layoutHomeData = Utils.findRequiredViewAsType(source, R.id.layoutHomeData, "field 'layoutHomeData'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
    target.ivHomeUp = Utils.findRequiredViewAsType(source, R.id.ivHomeUp, "field 'ivHomeUp'", ImageView.class);
    // Looked up only to attach the click handler; it is not stored in any fragment field.
    view = Utils.findRequiredView(source, R.id.layoutDataLook, "method 'look'");
    view7f090316 = view;
    // Debouncing drops a second click that follows too quickly, so look() cannot toggle the panel
    // twice from one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.look();
      }
    });
  }

  @Override
  public void unbind() {
    HomePageFragment target = this.target;
    // target is cleared below, so a second unbind call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mzBannerView = null;
    target.rvOpen = null;
    target.rvRecommend = null;
    target.nestedScrollView = null;
    target.TextViewNotice = null;
    target.viewPager = null;
    target.layoutHomeData = null;
    target.swipeRefreshLayout = null;
    target.tvMore = null;
    target.ivHomeUp = null;

    // The listener is cleared because it captures the fragment, which would otherwise stay
    // reachable from the view.
    view7f090316.setOnClickListener(null);
    view7f090316 = null;
  }
}
