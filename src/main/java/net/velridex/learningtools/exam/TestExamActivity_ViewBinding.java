/*
 * Connects TestExamActivity's view fields and click handlers to its inflated layout using
 * Butterknife. The constructor looks each view up by id under the given root, assigns ten fields
 * on the activity and attaches a debounced click listener to six views that forwards to a matching
 * activity method. unbind reverses all of this, once. The binding keeps its own references to the
 * clickable views so their listeners can be removed even where the activity has no field for the
 * view.
 */
package net.velridex.learningtools.exam;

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

import net.velridex.learningtools.R;

public class TestExamActivity_ViewBinding implements Unbinder {
  private TestExamActivity target;

  private View ivExamCollectionedView;

  private View ivExamCollectionView;

  private View ivExamMoreView;

  private View layoutTestExamCardView;

  private View layoutExamBackView;

  private View layoutTestExamAnalysisView;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity has set its
   * content view or the required lookups fail.
   */
  public TestExamActivity_ViewBinding(TestExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestExamActivity_ViewBinding(final TestExamActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is absent or the view
    // has another type, so layout ids and field types must stay in step.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvExamName = Utils.findRequiredViewAsType(source, R.id.tvExamName, "field 'tvExamName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivExamCollectioned, "field 'ivExamCollectioned' and method 'delCollectioned'");
    target.ivExamCollectioned = Utils.castView(view, R.id.ivExamCollectioned, "field 'ivExamCollectioned'", ImageView.class);
    ivExamCollectionedView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap runs delCollectioned only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delCollectioned();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivExamCollection, "field 'ivExamCollection' and method 'save'");
    target.ivExamCollection = Utils.castView(view, R.id.ivExamCollection, "field 'ivExamCollection'", ImageView.class);
    ivExamCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    // The field Timer is bound to the layout id tvTimer, not to an id named Timer.
    target.Timer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'Timer'", Chronometer.class);
    target.layoutTime = Utils.findRequiredViewAsType(source, R.id.layoutTime, "field 'layoutTime'", LinearLayout.class);
    target.tvTimess = Utils.findRequiredViewAsType(source, R.id.tvTimess, "field 'tvTimess'", Chronometer.class);
    view = Utils.findRequiredView(source, R.id.ivExamMore, "field 'ivExamMore' and method 'exams'");
    target.ivExamMore = Utils.castView(view, R.id.ivExamMore, "field 'ivExamMore'", ImageView.class);
    ivExamMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exams();
      }
    });
    target.vf = Utils.findRequiredViewAsType(source, R.id.vf, "field 'vf'", AdapterViewFlipper.class);
    // This view has no field on the activity; only the click handler card is wired, and
    // layoutTestExamCardView keeps the view so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.layoutTestExamCard, "method 'card'");
    layoutTestExamCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.card();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutExamBack, "method 'back'");
    layoutExamBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutTestExamAnalysis, "method 'showHandPopup'");
    layoutTestExamAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHandPopup();
      }
    });
  }

  @Override
  public void unbind() {
    TestExamActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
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

    // Listeners are detached so the views no longer hold callbacks into the activity after
    // unbinding.
    ivExamCollectionedView.setOnClickListener(null);
    ivExamCollectionedView = null;
    ivExamCollectionView.setOnClickListener(null);
    ivExamCollectionView = null;
    ivExamMoreView.setOnClickListener(null);
    ivExamMoreView = null;
    layoutTestExamCardView.setOnClickListener(null);
    layoutTestExamCardView = null;
    layoutExamBackView.setOnClickListener(null);
    layoutExamBackView = null;
    layoutTestExamAnalysisView.setOnClickListener(null);
    layoutTestExamAnalysisView = null;
  }
}
