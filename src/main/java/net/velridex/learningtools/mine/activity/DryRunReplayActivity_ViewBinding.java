/*
 * Binds only the title TextView of DryRunReplayActivity. The constructor finds it under the given
 * root, which defaults to the window's decor view. unbind clears it once, and a second call
 * throws.
 */
package net.velridex.learningtools.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class DryRunReplayActivity_ViewBinding implements Unbinder {
  private DryRunReplayActivity target;

  public DryRunReplayActivity_ViewBinding(DryRunReplayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DryRunReplayActivity_ViewBinding(DryRunReplayActivity target, View source) {
    this.target = target;

    // Only tvTitle carries @BindView in the activity, so this is the only view bound here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DryRunReplayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
