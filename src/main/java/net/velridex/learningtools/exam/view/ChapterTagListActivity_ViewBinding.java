/*
 * Binds ChapterTagListActivity's annotated view fields to the views in its layout and wires the
 * back control to the activity's back method. unbind reverses both steps.
 */
package net.velridex.learningtools.exam.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class ChapterTagListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind call is detected.
   */
  private ChapterTagListActivity target;

  private View view7f0902fa;

  public ChapterTagListActivity_ViewBinding(ChapterTagListActivity target) {
    // Uses the window's decor view as the search root, so this must run after the layout is
    // inflated or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ChapterTagListActivity_ViewBinding(final ChapterTagListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is absent or the view has another type, and the error message
    // names the field.
    target.rvTagChapter = Utils.findRequiredViewAsType(source, R.id.rvTagChapter, "field 'rvTagChapter'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTagNum = Utils.findRequiredViewAsType(source, R.id.tvTagNum, "field 'tvTagNum'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tvText2, "field 'tvText2'", TextView.class);
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switchBtn, "field 'switchBtn'", Switch.class);
    target.layoutOnError = Utils.findRequiredViewAsType(source, R.id.layoutOnError, "field 'layoutOnError'", RelativeLayout.class);
    // The back view is kept so that unbind can detach its listener. DebouncingOnClickListener
    // ignores clicks that arrive in quick succession, so a double tap calls back only once.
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
    ChapterTagListActivity target = this.target;
    // Nulling target before clearing the fields makes a repeated unbind throw rather than touch
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTagChapter = null;
    target.tvTitle = null;
    target.tvTagNum = null;
    target.tvText = null;
    target.tvText2 = null;
    target.switchBtn = null;
    target.layoutOnError = null;

    // Removing the listener drops the click handler's reference to the activity.
    view7f0902fa.setOnClickListener(null);
    view7f0902fa = null;
  }
}
