/*
 * Connects ChapterActivity to its layout. The constructor looks up each view by id under a root
 * view, stores some of them in the activity's fields, and attaches debounced click listeners that
 * call activity methods. Views that only carry a click handler are kept in this object's own
 * fields so that unbind can later detach their listeners. unbind clears the activity's fields and
 * those listeners, and it may run only once per binding.
 */
package net.velridex.learningtools.exam;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class ChapterActivity_ViewBinding implements Unbinder {
  private ChapterActivity target;

  /**
   * Each View field here holds a view that received a click listener. They exist only so that
   * unbind can set that listener back to null.
   */
  private View ivExamCollectionView;

  private View layoutExamCardView;

  private View ivExamCollectionedView;

  private View ivExamMoreView;

  private View btnExamCommitView;

  private View layoutExamBackView;

  private View layoutExamAnalysisView;

  /**
   * Uses the window's decor view as the search root, so every id must be somewhere in the
   * activity's whole window. If the content view has not been set yet, the lookups fail.
   */
  public ChapterActivity_ViewBinding(ChapterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChapterActivity_ViewBinding(final ChapterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method from this
    // message, when the id is absent. castView throws when the view is not an ImageView. A layout
    // change that drops or retypes a view therefore fails here, at binding time.
    view = Utils.findRequiredView(source, R.id.ivExamCollection, "field 'ivExamCollection' and method 'setMarked'");
    target.ivExamCollection = Utils.castView(view, R.id.ivExamCollection, "field 'ivExamCollection'", ImageView.class);
    ivExamCollectionView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after a previous one, so a
    // double tap calls setMarked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMarked();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    target.layoutExam = Utils.findRequiredViewAsType(source, R.id.layoutExam, "field 'layoutExam'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutExamCard, "field 'layoutExamCard' and method 'showPopup'");
    target.layoutExamCard = Utils.castView(view, R.id.layoutExamCard, "field 'layoutExamCard'", LinearLayout.class);
    layoutExamCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPopup();
      }
    });
    target.layoutExamCommit = Utils.findRequiredViewAsType(source, R.id.layoutExamCommit, "field 'layoutExamCommit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivExamCollectioned, "field 'ivExamCollectioned' and method 'setMark'");
    target.ivExamCollectioned = Utils.castView(view, R.id.ivExamCollectioned, "field 'ivExamCollectioned'", ImageView.class);
    ivExamCollectionedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMark();
      }
    });
    target.Timer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'Timer'", Chronometer.class);
    // From here on the views only get click handlers. The activity has no field for them, so they
    // are reached solely through this binding's own references.
    view = Utils.findRequiredView(source, R.id.ivExamMore, "method 'examMore'");
    ivExamMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.examMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnExamCommit, "method 'commit'");
    btnExamCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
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
    view = Utils.findRequiredView(source, R.id.layoutExamAnalysis, "method 'examAnalysis'");
    layoutExamAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.examAnalysis();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field first, so a second unbind call hits the null
    // check and throws instead of clearing twice.
    ChapterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivExamCollection = null;
    target.viewPager = null;
    target.layoutExam = null;
    target.layoutExamCard = null;
    target.layoutExamCommit = null;
    target.ivExamCollectioned = null;
    target.Timer = null;

    // Removing each listener drops the anonymous class that captured the activity, so a view that
    // outlives the activity no longer reaches it through these listeners.
    ivExamCollectionView.setOnClickListener(null);
    ivExamCollectionView = null;
    layoutExamCardView.setOnClickListener(null);
    layoutExamCardView = null;
    ivExamCollectionedView.setOnClickListener(null);
    ivExamCollectionedView = null;
    ivExamMoreView.setOnClickListener(null);
    ivExamMoreView = null;
    btnExamCommitView.setOnClickListener(null);
    btnExamCommitView = null;
    layoutExamBackView.setOnClickListener(null);
    layoutExamBackView = null;
    layoutExamAnalysisView.setOnClickListener(null);
    layoutExamAnalysisView = null;
  }
}
