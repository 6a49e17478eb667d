/*
 * Binds CurriculumContentVideoFragment's RecyclerView and its layoutNoData layout from a root view
 * the caller passes in. Unlike the activity binders, it has only the two-argument constructor, so
 * the caller must supply the fragment's inflated view as source. It sets no click listeners, so
 * unbind() only clears the two fields and its own target, and a second call throws.
 */
package net.velridex.learningtools.study.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class CurriculumContentVideoFragment_ViewBinding implements Unbinder {
  private CurriculumContentVideoFragment target;

  @UiThread
  public CurriculumContentVideoFragment_ViewBinding(CurriculumContentVideoFragment target, View source) {
    this.target = target;

    target.rvCurriculumQuestion = Utils.findRequiredViewAsType(source, R.id.rvCurriculumQuestion, "field 'rvCurriculumQuestion'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurriculumContentVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCurriculumQuestion = null;
    target.layoutNoData = null;
  }
}
