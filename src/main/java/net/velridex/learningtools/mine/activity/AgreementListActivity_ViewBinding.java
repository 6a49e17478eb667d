/*
 * Binds AgreementListActivity's tvTitle and rvAgreementList and routes ivBack clicks to back();
 * unbind() reverses the binding and throws if run twice.
 */
package net.velridex.learningtools.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class AgreementListActivity_ViewBinding implements Unbinder {
  private AgreementListActivity target;

  private View ivBackView;

  @UiThread
  public AgreementListActivity_ViewBinding(AgreementListActivity target) {
    // Looks views up from the window's decor view, which needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementListActivity_ViewBinding(final AgreementListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Fails with an exception naming rvAgreementList if the layout lacks the id or holds a view
    // there that is not a RecyclerView.
    target.rvAgreementList = Utils.findRequiredViewAsType(source, R.id.rvAgreementList, "field 'rvAgreementList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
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
    AgreementListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvAgreementList = null;

    // Removing the listener drops the button's hold on the anonymous class and, through it, on the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
