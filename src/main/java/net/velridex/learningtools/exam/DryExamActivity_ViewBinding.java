/*
 * Binds a DryExamActivity to its layout by looking up nine required views, assigning them to the
 * activity's fields, and wiring four views to debounced click handlers on the activity. The
 * clickable views are remembered here so that unbind, which may be called only once, can clear
 * their listeners after nulling the activity's fields.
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

public class DryExamActivity_ViewBinding implements Unbinder {
  private DryExamActivity target;

  private View view7f090279;

  private View view7f090366;

  private View view7f090322;

  private View view7f090365;

  public DryExamActivity_ViewBinding(DryExamActivity target) {
    // Searches from the window's decor view, so this must run after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public DryExamActivity_ViewBinding(final DryExamActivity target, View source) {
    this.target = target;

    View view;
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvExamName = Utils.findRequiredViewAsType(source, R.id.tvExamName, "field 'tvExamName'", TextView.class);
    target.ivExamCollectioned = Utils.findRequiredViewAsType(source, R.id.ivExamCollectioned, "field 'ivExamCollectioned'", ImageView.class);
    target.ivExamCollection = Utils.findRequiredViewAsType(source, R.id.ivExamCollection, "field 'ivExamCollection'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.Timer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'Timer'", Chronometer.class);
    target.layoutTime = Utils.findRequiredViewAsType(source, R.id.layoutTime, "field 'layoutTime'", LinearLayout.class);
    // tvTimess is checked to be a Chronometer, like Timer above; a view of any other type under
    // this id makes the lookup throw.
    target.tvTimess = Utils.findRequiredViewAsType(source, R.id.tvTimess, "field 'tvTimess'", Chronometer.class);
    // ivExamMore is both stored on the activity and given a click handler, so unbind nulls the
    // field and also removes the listener.
    view = Utils.findRequiredView(source, R.id.ivExamMore, "field 'ivExamMore' and method 'exams'");
    target.ivExamMore = Utils.castView(view, R.id.ivExamMore, "field 'ivExamMore'", ImageView.class);
    view7f090279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exams();
      }
    });
    // layoutTestExamCard and the two views after it are only click targets; the activity gets no
    // field for them.
    view = Utils.findRequiredView(source, R.id.layoutTestExamCard, "method 'card'");
    view7f090366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.card();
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
    view = Utils.findRequiredView(source, R.id.layoutTestExamAnalysis, "method 'showHandPopup'");
    view7f090365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHandPopup();
      }
    });
  }

  @Override
  public void unbind() {
    DryExamActivity target = this.target;
    // A second call finds target already null and throws instead of touching the cleared view
    // fields below.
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

    // Clearing each listener releases the anonymous listener's hold on the activity.
    view7f090279.setOnClickListener(null);
    view7f090279 = null;
    view7f090366.setOnClickListener(null);
    view7f090366 = null;
    view7f090322.setOnClickListener(null);
    view7f090322 = null;
    view7f090365.setOnClickListener(null);
    view7f090365 = null;
  }
}
