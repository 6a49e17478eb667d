/*
 * Binds a MineIdentityActivity's title, name and number inputs, and commit text into its fields.
 * Clicks on the commit text go to commit() and clicks on the back area go to back(). unbind()
 * nulls the four fields and detaches both listeners, throwing if bindings were already cleared.
 */
package net.velridex.learningtools.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class MineIdentityActivity_ViewBinding implements Unbinder {
  private MineIdentityActivity target;

  /**
   * The raw commit view, kept apart from target.tvCommit so unbind() can reach it after nulling
   * the field.
   */
  private View tvCommitView;

  private View layoutBackView;

  @UiThread
  public MineIdentityActivity_ViewBinding(MineIdentityActivity target) {
    // Lookups run against the decor view, so the content view must exist before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineIdentityActivity_ViewBinding(final MineIdentityActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.edtNo = Utils.findRequiredViewAsType(source, R.id.edtNo, "field 'edtNo'", EditText.class);
    // One lookup serves both the tvCommit field and the commit() handler; the description names
    // both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'commit'");
    // castView checks that the found view is a TextView before assigning it to the field.
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // Debounced, so a rapid double tap on commit does not call commit() twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'back'");
    layoutBackView = view;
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
    MineIdentityActivity target = this.target;
    // A second unbind() throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edtName = null;
    target.edtNo = null;
    target.tvCommit = null;

    // Detaching both listeners frees the activity they captured.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
