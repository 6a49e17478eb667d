/*
 * Connects a FreeTestExamActivity to its layout. The constructor looks up each view by id, stores
 * it in the activity's fields and attaches click handlers that call exams, card, back,
 * examAnalysis and showPopup. unbind undoes both parts and may be called only once.
 */
package net.velridex.learningtools;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FreeTestExamActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null and uses that null to detect a second call.
   */
  private FreeTestExamActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners, since each listener holds a
   * reference to the activity.
   */
  private View ivExamMoreView;

  private View ivExamCardView;

  private View ivExamBackView;

  private View ivExamAnaysisView;

  private View ivExamSheetView;

  @UiThread
  public FreeTestExamActivity_ViewBinding(FreeTestExamActivity target) {
    // With no root given, views are searched from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeTestExamActivity_ViewBinding(final FreeTestExamActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type. The
    // description string names the field in that error.
    target.layoutTest = Utils.findRequiredViewAsType(source, R.id.layoutTest, "field 'layoutTest'", LinearLayout.class);
    target.layoutChapter = Utils.findRequiredViewAsType(source, R.id.layoutChapter, "field 'layoutChapter'", LinearLayout.class);
    target.layoutTime = Utils.findRequiredViewAsType(source, R.id.layoutTime, "field 'layoutTime'", LinearLayout.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.Timer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'Timer'", Chronometer.class);
    target.tvExamName = Utils.findRequiredViewAsType(source, R.id.tvExamName, "field 'tvExamName'", TextView.class);
    target.tvTimess = Utils.findRequiredViewAsType(source, R.id.tvTimess, "field 'tvTimess'", Chronometer.class);
    // This view both fills a field and receives a click handler, so it is looked up once and then
    // cast to ImageView.
    view = Utils.findRequiredView(source, R.id.ivExamMore, "field 'ivExamMore' and method 'exams'");
    target.ivExamMore = Utils.castView(view, R.id.ivExamMore, "field 'ivExamMore'", ImageView.class);
    ivExamMoreView = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a quick
    // double tap calls exams only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exams();
      }
    });
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.ivExamCollectioned = Utils.findRequiredViewAsType(source, R.id.ivExamCollectioned, "field 'ivExamCollectioned'", ImageView.class);
    target.ivExamCollection = Utils.findRequiredViewAsType(source, R.id.ivExamCollection, "field 'ivExamCollection'", ImageView.class);
    // ivExamCard has no field on the activity; only its click handler is bound. The same holds for
    // the three views below.
    view = Utils.findRequiredView(source, R.id.ivExamCard, "method 'card'");
    ivExamCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.card();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivExamBack, "method 'back'");
    ivExamBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivExamAnaysis, "method 'examAnalysis'");
    ivExamAnaysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.examAnalysis();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivExamSheet, "method 'showPopup'");
    ivExamSheetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPopup();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeTestExamActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected even if the activity object lives on.
    target.layoutTest = null;
    target.layoutChapter = null;
    target.layoutTime = null;
    target.tvText = null;
    target.Timer = null;
    target.tvExamName = null;
    target.tvTimess = null;
    target.ivExamMore = null;
    target.vp = null;
    target.ivExamCollectioned = null;
    target.ivExamCollection = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the activity.
    ivExamMoreView.setOnClickListener(null);
    ivExamMoreView = null;
    ivExamCardView.setOnClickListener(null);
    ivExamCardView = null;
    ivExamBackView.setOnClickListener(null);
    ivExamBackView = null;
    ivExamAnaysisView.setOnClickListener(null);
    ivExamAnaysisView = null;
    ivExamSheetView.setOnClickListener(null);
    ivExamSheetView = null;
  }
}
