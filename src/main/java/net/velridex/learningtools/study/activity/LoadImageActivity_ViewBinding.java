/*
 * Binds LoadImageActivity's image view and title text to its fields and connects the iv_back view
 * to back(). The ButterKnife helpers it uses throw when an id is missing or the view has another
 * type. unbind() clears both fields and the listener, and it refuses a second call.
 */
package net.velridex.learningtools.study.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class LoadImageActivity_ViewBinding implements Unbinder {
  private LoadImageActivity target;

  private View ivBackView;

  @UiThread
  public LoadImageActivity_ViewBinding(LoadImageActivity target) {
    // Passes the decor view as the search root. If this runs before the content view is set, the
    // required lookups cannot find their ids and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadImageActivity_ViewBinding(final LoadImageActivity target, View source) {
    this.target = target;

    View view;
    target.ivPdf = Utils.findRequiredViewAsType(source, R.id.ivPdf, "field 'ivPdf'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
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
    LoadImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPdf = null;
    target.tvTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
