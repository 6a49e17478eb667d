/*
 * Fills the view fields of ErrorExamActivity from one source view and routes clicks on six
 * controls to its handler methods. Each clickable view is also kept in a private field so that
 * unbind can later strip its listener. The activity and this binding share those view fields, and
 * after unbind they are all null, so the activity must not read them afterwards. unbind must be
 * called at most once.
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

public class ErrorExamActivity_ViewBinding implements Unbinder {
  private ErrorExamActivity target;

  /**
   * Each of these private fields holds one clickable view only so that unbind can reach it. The
   * constructor sets them and unbind clears them.
   */
  private View view7f090278;

  private View view7f090277;

  private View view7f090279;

  private View view7f090324;

  private View view7f090322;

  private View view7f090321;

  public ErrorExamActivity_ViewBinding(ErrorExamActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole window. The
    // activity's content must already be in place, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ErrorExamActivity_ViewBinding(final ErrorExamActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run in this order. A missing or wrongly typed view throws here, and its description
    // string appears in the exception message. Fields and listeners set before the failing lookup
    // stay set.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvExamName = Utils.findRequiredViewAsType(source, R.id.tvExamName, "field 'tvExamName'", TextView.class);
    // This view is both stored in a field and made clickable, so it is found once and then cast to
    // ImageView, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.ivExamCollectioned, "field 'ivExamCollectioned' and method 'delCollectioned'");
    target.ivExamCollectioned = Utils.castView(view, R.id.ivExamCollectioned, "field 'ivExamCollectioned'", ImageView.class);
    view7f090278 = view;
    // The anonymous listener captures the final constructor parameter target, not the field. It
    // therefore keeps calling the activity until unbind removes it.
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
    // Timer and tvTimess are two separate Chronometers taken from different ids.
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
    // The card, back and analysis layouts are click targets only, and no activity field holds
    // them.
    view = Utils.findRequiredView(source, R.id.layoutExamCard, "method 'card'");
    view7f090324 = view;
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
    view = Utils.findRequiredView(source, R.id.layoutExamAnalysis, "method 'showHandPopup'");
    view7f090321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHandPopup();
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local because the field is nulled first, which makes any second unbind fail at the
    // check.
    ErrorExamActivity target = this.target;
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

    // Removing each listener drops the activity reference held by its anonymous class. Nulling the
    // field alone would not do that.
    view7f090278.setOnClickListener(null);
    view7f090278 = null;
    view7f090277.setOnClickListener(null);
    view7f090277 = null;
    view7f090279.setOnClickListener(null);
    view7f090279 = null;
    view7f090324.setOnClickListener(null);
    view7f090324 = null;
    view7f090322.setOnClickListener(null);
    view7f090322 = null;
    view7f090321.setOnClickListener(null);
    view7f090321 = null;
  }
}
