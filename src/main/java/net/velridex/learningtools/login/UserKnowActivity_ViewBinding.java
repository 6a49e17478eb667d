/*
 * Binds UserKnowActivity's pager, title and button views into its fields with ButterKnife and
 * attaches debounced click listeners that call tvKnow, cancel and back. tvKnow and tvCancel are
 * both stored as fields and used as click targets, so each is looked up once and then cast. The
 * constructor fails if any required view is missing from the root. unbind nulls the activity
 * fields, removes the listeners and throws if it is called a second time.
 */
package net.velridex.learningtools.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.voghdev.pdfviewpager.library.PDFViewPager;

import net.velridex.learningtools.R;

public class UserKnowActivity_ViewBinding implements Unbinder {
  private UserKnowActivity target;

  private View view7f0906f6;

  private View view7f090676;

  private View view7f0902fa;

  /**
   * The root is the window's decor view, so the layout must already be set when this runs.
   */
  public UserKnowActivity_ViewBinding(UserKnowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserKnowActivity_ViewBinding(final UserKnowActivity target, View source) {
    this.target = target;

    View view;
    target.pdfViewPager = Utils.findRequiredViewAsType(source, R.id.pdfViewPager, "field 'pdfViewPager'", PDFViewPager.class);
    // A single lookup serves both the field and the click handler, and castView checks that the
    // view really is a TextView.
    view = Utils.findRequiredView(source, R.id.tvKnow, "field 'tvKnow' and method 'tvKnow'");
    target.tvKnow = Utils.castView(view, R.id.tvKnow, "field 'tvKnow'", TextView.class);
    view7f0906f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvKnow();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'cancel'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    view7f090676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'back'");
    view7f0902fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    UserKnowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfViewPager = null;
    target.tvKnow = null;
    target.tvCancel = null;
    target.tvTitle = null;

    view7f0906f6.setOnClickListener(null);
    view7f0906f6 = null;
    view7f090676.setOnClickListener(null);
    view7f090676 = null;
    view7f0902fa.setOnClickListener(null);
    view7f0902fa = null;
  }
}
