/*
 * Connects a ChapterExamActivity to its layout. The constructor looks up each required view under
 * the source view, stores it in the activity's fields, and attaches debounced click listeners that
 * call activity methods. The six clickable views are also kept in this object's own fields so that
 * unbind can later remove their listeners. unbind may run only once, after the constructor, and it
 * clears both the activity's fields and those listeners.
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

public class ChapterExamActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how unbind detects a second
   * call.
   */
  private ChapterExamActivity target;

  /**
   * Holds the ivExamCollection view only so unbind can detach its click listener; each view field
   * below plays the same role for its own view.
   */
  private View view7f090277;

  private View view7f090324;

  private View view7f090278;

  private View view7f090279;

  private View view7f090322;

  private View view7f090321;

  public ChapterExamActivity_ViewBinding(ChapterExamActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ChapterExamActivity_ViewBinding(final ChapterExamActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field and method if the id is absent, so a
    // layout without this view cannot be bound at all.
    view = Utils.findRequiredView(source, R.id.ivExamCollection, "field 'ivExamCollection' and method 'setMarked'");
    target.ivExamCollection = Utils.castView(view, R.id.ivExamCollection, "field 'ivExamCollection'", ImageView.class);
    view7f090277 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // setMarked only once.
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
    view7f090324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPopup();
      }
    });
    target.layoutExamCommit = Utils.findRequiredViewAsType(source, R.id.layoutExamCommit, "field 'layoutExamCommit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivExamCollectioned, "field 'ivExamCollectioned' and method 'setMark'");
    target.ivExamCollectioned = Utils.castView(view, R.id.ivExamCollectioned, "field 'ivExamCollectioned'", ImageView.class);
    view7f090278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMark();
      }
    });
    target.Timer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'Timer'", Chronometer.class);
    // This view is only wired to a click handler and not stored on the activity, so unbind removes
    // its listener but has no activity field to null for it.
    view = Utils.findRequiredView(source, R.id.ivExamMore, "method 'examMore'");
    view7f090279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.examMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutExamBack, "method 'back'");
    view7f090322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutExamAnalysis, "method 'examAnalysis'");
    view7f090321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.examAnalysis();
      }
    });
  }

  @Override
  public void unbind() {
    ChapterExamActivity target = this.target;
    // Without this guard a second call would dereference the view fields below, which the first
    // call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivExamCollection = null;
    target.viewPager = null;
    target.layoutExam = null;
    target.layoutExamCard = null;
    target.layoutExamCommit = null;
    target.ivExamCollectioned = null;
    target.Timer = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    view7f090277.setOnClickListener(null);
    view7f090277 = null;
    view7f090324.setOnClickListener(null);
    view7f090324 = null;
    view7f090278.setOnClickListener(null);
    view7f090278 = null;
    view7f090279.setOnClickListener(null);
    view7f090279 = null;
    view7f090322.setOnClickListener(null);
    view7f090322 = null;
    view7f090321.setOnClickListener(null);
    view7f090321 = null;
  }
}
