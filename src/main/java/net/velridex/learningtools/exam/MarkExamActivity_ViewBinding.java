/*
 * Binds MarkExamActivity's pager, layouts, timer, title and two mark icons into its fields, and
 * routes clicks on six controls to its handlers. Each view is found under one source view.
 * Clickable ones are also kept in private fields for unbind, which strips their listeners after
 * nulling the activity's fields. The activity must not use these fields after unbind, and unbind
 * may run only once.
 */
package net.velridex.learningtools.exam;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class MarkExamActivity_ViewBinding implements Unbinder {
  private MarkExamActivity target;

  private View view7f090277;

  private View view7f090324;

  private View view7f090278;

  private View view7f090322;

  private View view7f090321;

  private View view7f090279;

  public MarkExamActivity_ViewBinding(MarkExamActivity target) {
    // The window's decor view is the root, so all required views must be in the window's layout by
    // the time this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MarkExamActivity_ViewBinding(final MarkExamActivity target, View source) {
    this.target = target;

    View view;
    // ivExamCollection calls setMarked, while ivExamCollectioned below calls setMark; the two
    // icons use different handlers.
    view = Utils.findRequiredView(source, R.id.ivExamCollection, "field 'ivExamCollection' and method 'setMarked'");
    target.ivExamCollection = Utils.castView(view, R.id.ivExamCollection, "field 'ivExamCollection'", ImageView.class);
    view7f090277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMarked();
      }
    });
    // Id vp is stored in the field viewPager. The description string names the field so that a
    // failed lookup reports which field it was for.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    target.layoutExam = Utils.findRequiredViewAsType(source, R.id.layoutExam, "field 'layoutExam'", ConstraintLayout.class);
    // layoutExamCard is both a LinearLayout field and the click target that opens showPopup, so it
    // is found once and then cast.
    view = Utils.findRequiredView(source, R.id.layoutExamCard, "field 'layoutExamCard' and method 'showPopup'");
    target.layoutExamCard = Utils.castView(view, R.id.layoutExamCard, "field 'layoutExamCard'", LinearLayout.class);
    view7f090324 = view;
    // The debouncing listener ignores a click that comes before it re-enables after the previous
    // one, so a rapid double tap opens showPopup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPopup();
      }
    });
    // layoutExamCommit is bound as a field only; no click handler is attached to it here.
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
    target.tvExamName = Utils.findRequiredViewAsType(source, R.id.tvExamName, "field 'tvExamName'", TextView.class);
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
    // ivExamMore is only a click target here, and no activity field holds it.
    view = Utils.findRequiredView(source, R.id.ivExamMore, "method 'examMore'");
    view7f090279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.examMore();
      }
    });
  }

  @Override
  public void unbind() {
    // A local is kept because the field is nulled before the clears, so a repeated unbind throws
    // at the check.
    MarkExamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivExamCollection = null;
    target.viewPager = null;
    target.layoutExam = null;
    target.layoutExamCard = null;
    target.layoutExamCommit = null;
    target.ivExamCollectioned = null;
    target.Timer = null;
    target.tvExamName = null;

    // Removing each listener drops the activity reference captured by its anonymous class. Nulling
    // the private field only releases the view.
    view7f090277.setOnClickListener(null);
    view7f090277 = null;
    view7f090324.setOnClickListener(null);
    view7f090324 = null;
    view7f090278.setOnClickListener(null);
    view7f090278 = null;
    view7f090322.setOnClickListener(null);
    view7f090322 = null;
    view7f090321.setOnClickListener(null);
    view7f090321 = null;
    view7f090279.setOnClickListener(null);
    view7f090279 = null;
  }
}
