/*
 * Binds the class page's two lists, refresh layout and retry layout to the activity's fields, and
 * routes clicks on the back layout to back() through a debouncing listener. unbind() reverses this
 * and may be called only once.
 */
package net.velridex.learningtools.login;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class ClassViewActivity_ViewBinding implements Unbinder {
  private ClassViewActivity target;

  private View view7f0902fa;

  /**
   * With no explicit source, views are searched in the activity window's decor view, so the
   * content view must already be set.
   */
  public ClassViewActivity_ViewBinding(ClassViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassViewActivity_ViewBinding(final ClassViewActivity target, View source) {
    this.target = target;

    View view;
    target.rvClassTitle = Utils.findRequiredViewAsType(source, R.id.rvClassTitle, "field 'rvClassTitle'", RecyclerView.class);
    target.rvClassItems = Utils.findRequiredViewAsType(source, R.id.rvClassItems, "field 'rvClassItems'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.layoutReData = Utils.findRequiredViewAsType(source, R.id.layoutReData, "field 'layoutReData'", LinearLayout.class);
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
    // A second call finds target null and throws; the back view is kept in a field only so its
    // listener can be removed here.
    ClassViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClassTitle = null;
    target.rvClassItems = null;
    target.swipeRefreshLayout = null;
    target.layoutReData = null;

    view7f0902fa.setOnClickListener(null);
    view7f0902fa = null;
  }
}
