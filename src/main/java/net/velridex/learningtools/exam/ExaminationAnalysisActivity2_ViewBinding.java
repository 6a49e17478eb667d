/*
 * Binds ExaminationAnalysisActivity2's pager, title, two Chronometers, time text and icons into
 * its fields, and sends clicks on six controls to its handlers. Every view is looked up under one
 * source view. Those that take clicks are also kept in private fields, so that unbind can remove
 * their listeners after nulling the activity's fields. The activity must not use the bound views
 * after unbind, and a second unbind throws.
 */
package net.velridex.learningtools.exam;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class ExaminationAnalysisActivity2_ViewBinding implements Unbinder {
  private ExaminationAnalysisActivity2 target;

  private View view7f090278;

  private View view7f090277;

  private View view7f090279;

  private View view7f090324;

  private View view7f090321;

  private View view7f090322;

  public ExaminationAnalysisActivity2_ViewBinding(ExaminationAnalysisActivity2 target) {
    // The decor view is the search root, so the layout must be set before this runs, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ExaminationAnalysisActivity2_ViewBinding(final ExaminationAnalysisActivity2 target,
      View source) {
    this.target = target;

    View view;
    // Assignments follow the order of the lookups. A view that is absent or of the wrong class
    // throws with the given description, leaving the earlier fields and listeners in place.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvExamName = Utils.findRequiredViewAsType(source, R.id.tvExamName, "field 'tvExamName'", TextView.class);
    // Found once and cast, because the same view serves as both the ivExamCollectioned field and
    // the delCollectioned click target.
    view = Utils.findRequiredView(source, R.id.ivExamCollectioned, "field 'ivExamCollectioned' and method 'delCollectioned'");
    target.ivExamCollectioned = Utils.castView(view, R.id.ivExamCollectioned, "field 'ivExamCollectioned'", ImageView.class);
    view7f090278 = view;
    // The debouncing listener ignores a click that arrives while it is still disabled from the
    // previous one, so a fast double tap runs delCollectioned once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delCollectioned();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivExamCollection, "field 'ivExamCollection' and method 'save'");
    target.ivExamCollection = Utils.castView(view, R.id.ivExamCollection, "field 'ivExamCollection'", ImageView.class);
    view7f090277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    target.Timer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'Timer'", Chronometer.class);
    target.layoutTime = Utils.findRequiredViewAsType(source, R.id.layoutTime, "field 'layoutTime'", LinearLayout.class);
    target.tvTimess = Utils.findRequiredViewAsType(source, R.id.tvTimess, "field 'tvTimess'", Chronometer.class);
    view = Utils.findRequiredView(source, R.id.ivExamMore, "field 'ivExamMore' and method 'examMore'");
    target.ivExamMore = Utils.castView(view, R.id.ivExamMore, "field 'ivExamMore'", ImageView.class);
    view7f090279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.examMore();
      }
    });
    // A plain display field with no click handler; unbind nulls it together with the others.
    target.tvExamTime = Utils.findRequiredViewAsType(source, R.id.tvExamTime, "field 'tvExamTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutExamCard, "method 'card'");
    view7f090324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.card();
      }
    });
    // In this screen the analysis layout calls examAnalysis.
    view = Utils.findRequiredView(source, R.id.layoutExamAnalysis, "method 'examAnalysis'");
    view7f090321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.examAnalysis();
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
  }

  @Override
  public void unbind() {
    // The local copy lets the field be nulled before the activity's fields are cleared, so a
    // repeated unbind stops at the null check.
    ExaminationAnalysisActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.tvExamName = null;
    target.ivExamCollectioned = null;
    target.ivExamCollection = null;
    target.Timer = null;
    target.layoutTime = null;
    target.tvTimess = null;
    target.ivExamMore = null;
    target.tvExamTime = null;

    // Clearing the listener is what releases the activity, because each anonymous listener
    // captured the constructor's target parameter.
    view7f090278.setOnClickListener(null);
    view7f090278 = null;
    view7f090277.setOnClickListener(null);
    view7f090277 = null;
    view7f090279.setOnClickListener(null);
    view7f090279 = null;
    view7f090324.setOnClickListener(null);
    view7f090324 = null;
    view7f090321.setOnClickListener(null);
    view7f090321 = null;
    view7f090322.setOnClickListener(null);
    view7f090322 = null;
  }
}
