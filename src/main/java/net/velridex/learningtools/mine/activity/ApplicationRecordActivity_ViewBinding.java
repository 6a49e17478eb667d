/*
 * Wires ApplicationRecordActivity's views and click handlers with ButterKnife and releases them
 * again. The constructor looks up tvTitle, rvRecord and tvFinish in the source view and fails if
 * any is missing. It sends clicks on tvFinish to goRefundRecord and clicks on layoutBack to back.
 * unbind clears the fields and listeners and may be called only once.
 */
package net.velridex.learningtools.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class ApplicationRecordActivity_ViewBinding implements Unbinder {
  private ApplicationRecordActivity target;

  private View view7f0906dd;

  private View view7f0902fa;

  public ApplicationRecordActivity_ViewBinding(ApplicationRecordActivity target) {
    // Binding against the window's decor view lets any view in the activity's layout be found.
    this(target, target.getWindow().getDecorView());
  }

  public ApplicationRecordActivity_ViewBinding(final ApplicationRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rvRecord, "field 'rvRecord'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvFinish, "field 'tvFinish' and method 'goRefundRecord'");
    target.tvFinish = Utils.castView(view, R.id.tvFinish, "field 'tvFinish'", TextView.class);
    // The clickable views are kept so that unbind can detach their listeners later.
    view7f0906dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goRefundRecord();
      }
    });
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
    ApplicationRecordActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvRecord = null;
    target.tvFinish = null;

    view7f0906dd.setOnClickListener(null);
    view7f0906dd = null;
    view7f0902fa.setOnClickListener(null);
    view7f0902fa = null;
  }
}
