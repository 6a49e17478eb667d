/*
 * Binds CurriculumDetailsActivity's views from its window decor view or a given root, and routes
 * clicks on the add-to-cart, buy and back views to addToCar, buy and back through debouncing
 * listeners. The clickable views are kept in fields so unbind can remove their listeners after
 * setting the activity's view fields to null. unbind may run only once.
 */
package net.velridex.learningtools.curriculum.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.androidkun.xtablayout.XTabLayout;

import net.velridex.learningtools.R;

public class CurriculumDetailsActivity_ViewBinding implements Unbinder {
  private CurriculumDetailsActivity target;

  /**
   * Kept here as well as in the activity because unbind sets the activity's fields to null but
   * still has to detach this view's listener.
   */
  private View addCarView;

  private View buyView;

  /**
   * The back view has no field in the activity, so this is the only reference to it.
   */
  private View backView;

  public CurriculumDetailsActivity_ViewBinding(CurriculumDetailsActivity target) {
    // With no root given, the whole window's decor view is searched, so the content view must
    // already be set when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  public CurriculumDetailsActivity_ViewBinding(final CurriculumDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivCurriculum = Utils.findRequiredViewAsType(source, R.id.ivCurriculum, "field 'ivCurriculum'", ImageView.class);
    target.tabType = Utils.findRequiredViewAsType(source, R.id.tabType, "field 'tabType'", XTabLayout.class);
    target.vpFreeVideo = Utils.findRequiredViewAsType(source, R.id.vpFreeVideo, "field 'vpFreeVideo'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // An untyped lookup followed by castView, instead of one typed lookup, because the plain view
    // is also needed to attach the click listener.
    view = Utils.findRequiredView(source, R.id.tvAddCar, "field 'tvAddCar' and method 'addToCar'");
    target.tvAddCar = Utils.castView(view, R.id.tvAddCar, "field 'tvAddCar'", TextView.class);
    addCarView = view;
    // DebouncingOnClickListener ignores a click that follows too closely on another, so a quick
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addToCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBuy, "field 'tvBuy' and method 'buy'");
    target.tvBuy = Utils.castView(view, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy();
      }
    });
    target.aliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'aliyunVodPlayerView'", AliyunVodPlayerView.class);
    // Only the click is bound for this id; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    CurriculumDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCurriculum = null;
    target.tabType = null;
    target.vpFreeVideo = null;
    target.tvTitle = null;
    target.tvAddCar = null;
    target.tvBuy = null;
    target.aliyunVodPlayerView = null;

    // Listeners are removed so these views no longer call into the activity after unbind.
    addCarView.setOnClickListener(null);
    addCarView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
