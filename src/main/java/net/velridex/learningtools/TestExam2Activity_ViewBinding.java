/*
 * Binds TestExam2Activity's views with ButterKnife. The constructor looks up ten views and stores
 * them in the activity's fields, throwing if any id is missing or has the wrong type. It also
 * attaches debounced click listeners that call six activity methods. The clicked views are kept in
 * this binding so that unbind() can detach the listeners after nulling the activity's fields.
 */
package net.velridex.learningtools;

import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TestExam2Activity_ViewBinding implements Unbinder {
  private TestExam2Activity target;

  /**
   * These six fields hold the views that carry click listeners, including the three layouts that
   * the activity does not store itself.
   */
  private View viewIvExamCollectioned;

  private View viewIvExamCollection;

  private View viewIvExamMore;

  private View viewLayoutTestExamCard;

  private View viewLayoutExamBack;

  private View viewLayoutTestExamAnalysis;

  /**
   * Uses the window's decor view as the root, so every id must be inside the activity's own
   * content.
   */
  public TestExam2Activity_ViewBinding(TestExam2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestExam2Activity_ViewBinding(final TestExam2Activity target, View source) {
    this.target = target;

    View view;
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvExamName = Utils.findRequiredViewAsType(source, R.id.tvExamName, "field 'tvExamName'", TextView.class);
    // The same view serves as both a field and a click target: it is found once, and castView then
    // throws if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.ivExamCollectioned, "field 'ivExamCollectioned' and method 'delCollectioned'");
    target.ivExamCollectioned = Utils.castView(view, R.id.ivExamCollectioned, "field 'ivExamCollectioned'", ImageView.class);
    viewIvExamCollectioned = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delCollectioned();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivExamCollection, "field 'ivExamCollection' and method 'save'");
    target.ivExamCollection = Utils.castView(view, R.id.ivExamCollection, "field 'ivExamCollection'", ImageView.class);
    viewIvExamCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    // The field named Timer is filled from id tvTimer and must be a Chronometer.
    target.Timer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'Timer'", Chronometer.class);
    target.layoutTime = Utils.findRequiredViewAsType(source, R.id.layoutTime, "field 'layoutTime'", LinearLayout.class);
    target.tvTimess = Utils.findRequiredViewAsType(source, R.id.tvTimess, "field 'tvTimess'", Chronometer.class);
    view = Utils.findRequiredView(source, R.id.ivExamMore, "field 'ivExamMore' and method 'exams'");
    target.ivExamMore = Utils.castView(view, R.id.ivExamMore, "field 'ivExamMore'", ImageView.class);
    viewIvExamMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exams();
      }
    });
    target.vf = Utils.findRequiredViewAsType(source, R.id.vf, "field 'vf'", AdapterViewFlipper.class);
    // This layout is bound only for its click, so it is stored here and not on the activity.
    view = Utils.findRequiredView(source, R.id.layoutTestExamCard, "method 'card'");
    viewLayoutTestExamCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.card();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutExamBack, "method 'back'");
    viewLayoutExamBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // A click anywhere on the analysis layout calls showHandPopup().
    view = Utils.findRequiredView(source, R.id.layoutTestExamAnalysis, "method 'showHandPopup'");
    viewLayoutTestExamAnalysis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHandPopup();
      }
    });
  }

  @Override
  public void unbind() {
    TestExam2Activity target = this.target;
    // A second unbind() throws here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.tvExamName = null;
    target.ivExamCollectioned = null;
    target.ivExamCollection = null;
    target.tvText = null;
    target.Timer = null;
    target.layoutTime = null;
    target.tvTimess = null;
    target.ivExamMore = null;
    target.vf = null;

    // Detaching each listener frees the anonymous listener that captured the activity.
    viewIvExamCollectioned.setOnClickListener(null);
    viewIvExamCollectioned = null;
    viewIvExamCollection.setOnClickListener(null);
    viewIvExamCollection = null;
    viewIvExamMore.setOnClickListener(null);
    viewIvExamMore = null;
    viewLayoutTestExamCard.setOnClickListener(null);
    viewLayoutTestExamCard = null;
    viewLayoutExamBack.setOnClickListener(null);
    viewLayoutExamBack = null;
    viewLayoutTestExamAnalysis.setOnClickListener(null);
    viewLayoutTestExamAnalysis = null;
  }
}
