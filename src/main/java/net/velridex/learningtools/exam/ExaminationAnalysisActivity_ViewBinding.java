/*
 * Binds ExaminationAnalysisActivity's pager, exam name, two Chronometers, time text and collection
 * icons into its fields, and routes six controls' clicks to its handlers. The constructor resolves
 * each view under one source view. Click targets are remembered in private fields that unbind uses
 * to remove their listeners. unbind then leaves both the activity's fields and these private
 * fields null, and a second call throws IllegalStateException.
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

public class ExaminationAnalysisActivity_ViewBinding implements Unbinder {
  private ExaminationAnalysisActivity target;

  private View view7f090278;

  private View view7f090277;

  private View view7f090279;

  private View view7f090324;

  private View view7f090321;

  private View view7f090322;

  public ExaminationAnalysisActivity_ViewBinding(ExaminationAnalysisActivity target) {
    // Searches from the window's decor view, so the content view must already be set, or the
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ExaminationAnalysisActivity_ViewBinding(final ExaminationAnalysisActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is absent or the view has another class. Fields
    // assigned before that failure remain set on the activity.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvExamName = Utils.findRequiredViewAsType(source, R.id.tvExamName, "field 'tvExamName'", TextView.class);
    // The view is fetched once and then cast, because it fills the ivExamCollectioned field and
    // also triggers delCollectioned.
    view = Utils.findRequiredView(source, R.id.ivExamCollectioned, "field 'ivExamCollectioned' and method 'delCollectioned'");
    target.ivExamCollectioned = Utils.castView(view, R.id.ivExamCollectioned, "field 'ivExamCollectioned'", ImageView.class);
    view7f090278 = view;
    // The debouncing listener drops clicks that come while it is still disabled after a click, so
    // a quick double tap calls delCollectioned only once.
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
    // Timer comes from id tvTimer. The field name and the id differ, and the description string
    // names the field.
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
    // Display-only field with no listener; unbind nulls it last among the fields.
    target.tvExamTime = Utils.findRequiredViewAsType(source, R.id.tvExamTime, "field 'tvExamTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutExamCard, "method 'card'");
    view7f090324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.card();
      }
    });
    // Analysis, card and back are click-only targets; the activity gets no field for them.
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
    // Held in a local because the field is set to null before the views are cleared, so that a
    // second unbind fails at the check.
    ExaminationAnalysisActivity target = this.target;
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

    // Removing the listeners lets go of the activity, which each anonymous listener holds through
    // the captured constructor parameter.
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
