/*
 * Looks up LoadPdfActivity's title, PDFViewPager, PDF container layout and ivLoadBg image by id,
 * assigns them to the activity's fields, and makes the iv_back view call back(). A missing id or
 * mismatched type throws during construction, before the activity can use a half-bound field.
 * unbind() is the reverse step: it nulls the four fields, detaches the back listener and drops its
 * own target, so a second call throws.
 */
package net.velridex.learningtools.study.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.voghdev.pdfviewpager.library.PDFViewPager;

import net.velridex.learningtools.R;

public class LoadPdfActivity_ViewBinding implements Unbinder {
  private LoadPdfActivity target;

  private View ivBackView;

  @UiThread
  public LoadPdfActivity_ViewBinding(LoadPdfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadPdfActivity_ViewBinding(final LoadPdfActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The cast is checked against the library's PDFViewPager class, so the layout must declare
    // that view type and not a plain ViewPager.
    target.pdfViewPager = Utils.findRequiredViewAsType(source, R.id.pdfViewPager, "field 'pdfViewPager'", PDFViewPager.class);
    target.layoutpdf = Utils.findRequiredViewAsType(source, R.id.layoutpdf, "field 'layoutpdf'", LinearLayout.class);
    target.ivLoadBg = Utils.findRequiredViewAsType(source, R.id.ivLoadBg, "field 'ivLoadBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadPdfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.pdfViewPager = null;
    target.layoutpdf = null;
    target.ivLoadBg = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
