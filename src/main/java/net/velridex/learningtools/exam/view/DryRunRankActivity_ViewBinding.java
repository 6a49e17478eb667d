/*
 * Binds DryRunRankActivity's annotated view fields to the views in its layout and attaches the
 * back icon's click handler to the activity's back method. unbind reverses both steps.
 */
package net.velridex.learningtools.exam.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class DryRunRankActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which is how a repeated unbind is detected.
   */
  private DryRunRankActivity target;

  private View view7f09025b;

  public DryRunRankActivity_ViewBinding(DryRunRankActivity target) {
    // Searches from the window's decor view, so this must run after the layout is inflated.
    this(target, target.getWindow().getDecorView());
  }

  public DryRunRankActivity_ViewBinding(final DryRunRankActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is absent or the view has another type, and the error message
    // names the field.
    target.rvRank = Utils.findRequiredViewAsType(source, R.id.rvRank, "field 'rvRank'", RecyclerView.class);
    target.tvMyRank = Utils.findRequiredViewAsType(source, R.id.tvMyRank, "field 'tvMyRank'", TextView.class);
    target.tvScore1 = Utils.findRequiredViewAsType(source, R.id.tvScore1, "field 'tvScore1'", TextView.class);
    target.tvScore2 = Utils.findRequiredViewAsType(source, R.id.tvScore2, "field 'tvScore2'", TextView.class);
    target.tvScore3 = Utils.findRequiredViewAsType(source, R.id.tvScore3, "field 'tvScore3'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // The back icon is kept so that unbind can remove its listener. DebouncingOnClickListener
    // ignores clicks in quick succession, so a double tap calls back only once.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    view7f09025b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    DryRunRankActivity target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRank = null;
    target.tvMyRank = null;
    target.tvScore1 = null;
    target.tvScore2 = null;
    target.tvScore3 = null;
    target.tvTime = null;

    view7f09025b.setOnClickListener(null);
    view7f09025b = null;
  }
}
