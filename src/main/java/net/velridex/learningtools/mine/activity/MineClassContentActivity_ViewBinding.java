/*
 * Binds a MineClassContentActivity's title and web view into its fields and routes clicks on the
 * back area to back(). unbind() clears those fields, removes the listener and rejects a second
 * call.
 */
package net.velridex.learningtools.mine.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class MineClassContentActivity_ViewBinding implements Unbinder {
  private MineClassContentActivity target;

  /**
   * Stored only so unbind() can remove the back click listener.
   */
  private View view7f0902fa;

  @UiThread
  public MineClassContentActivity_ViewBinding(MineClassContentActivity target) {
    // Requires the content view to be set before binding, since lookups start at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineClassContentActivity_ViewBinding(final MineClassContentActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The layout id and the field name differ here: the view with id wb fills webView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.wb, "field 'webView'", WebView.class);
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
  @CallSuper
  public void unbind() {
    MineClassContentActivity target = this.target;
    // Throws on repeat unbind because target is nulled on the first pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webView = null;

    // Dropping the listener releases the activity captured by the anonymous click class.
    view7f0902fa.setOnClickListener(null);
    view7f0902fa = null;
  }
}
