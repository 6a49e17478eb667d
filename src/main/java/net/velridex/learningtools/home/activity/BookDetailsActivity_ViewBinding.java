/*
 * Connects BookDetailsActivity's four view fields and four click handlers to views found under a
 * root view, and reverses all of it in unbind. The constructor looks up each view by id, keeps the
 * clickable ones in fields so their listeners can be removed later, and routes each click to the
 * matching activity method. unbind may run once; it nulls the target, its view fields, and the
 * listeners.
 */
package net.velridex.learningtools.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

import net.velridex.learningtools.R;

public class BookDetailsActivity_ViewBinding implements Unbinder {
  private BookDetailsActivity target;

  private View view7f090659;

  private View view7f090358;

  private View view7f0902fa;

  private View view7f0906e4;

  public BookDetailsActivity_ViewBinding(BookDetailsActivity target) {
    // With no root given, the search starts at the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public BookDetailsActivity_ViewBinding(final BookDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.vpBook = Utils.findRequiredViewAsType(source, R.id.vpBook, "field 'vpBook'", ViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", XTabLayout.class);
    target.ivBook = Utils.findRequiredViewAsType(source, R.id.ivBook, "field 'ivBook'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvAddCar, "method 'addCar'");
    view7f090659 = view;
    // The debouncing listener ignores further clicks until its reset is posted on the main thread,
    // so a rapid double tap calls addCar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutShopCar, "method 'ShopCar'");
    view7f090358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ShopCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'back'");
    view7f0902fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGoOrder, "method 'buyNow'");
    view7f0906e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.buyNow();
      }
    });
  }

  @Override
  public void unbind() {
    BookDetailsActivity target = this.target;
    // A second unbind fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vpBook = null;
    target.tab = null;
    target.ivBook = null;

    // Clearing each listener drops the anonymous class's reference to the activity.
    view7f090659.setOnClickListener(null);
    view7f090659 = null;
    view7f090358.setOnClickListener(null);
    view7f090358 = null;
    view7f0902fa.setOnClickListener(null);
    view7f0902fa = null;
    view7f0906e4.setOnClickListener(null);
    view7f0906e4 = null;
  }
}
