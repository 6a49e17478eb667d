/*
 * Assigns the seven view fields of CurriculumFragment from views found by id under the given root,
 * and sets them back to null on unbind. Construction fails at once if any id is missing or has the
 * wrong view type, and unbind may run only once per instance.
 */
package net.velridex.learningtools.curriculum;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class CurriculumFragment_ViewBinding implements Unbinder {
  private CurriculumFragment target;

  public CurriculumFragment_ViewBinding(CurriculumFragment target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name in its message if the id is absent or the view
    // cannot be cast. A layout edit that drops or retypes one of these views therefore fails at
    // bind time instead of later.
    target.rvCurriculum = Utils.findRequiredViewAsType(source, R.id.rvCurriculum, "field 'rvCurriculum'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.layoutOpenClassCheck = Utils.findRequiredViewAsType(source, R.id.layoutOpenClassCheck, "field 'layoutOpenClassCheck'", RelativeLayout.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layoutBack, "field 'layoutBack'", RelativeLayout.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CurriculumFragment target = this.target;
    // A second unbind throws. The target reference is cleared before the fields, so this binding
    // no longer holds the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCurriculum = null;
    target.swipeRefreshLayout = null;
    target.layoutOpenClassCheck = null;
    target.layoutBack = null;
    target.ivSelect = null;
    target.tvTitle = null;
    target.layout = null;
  }
}
