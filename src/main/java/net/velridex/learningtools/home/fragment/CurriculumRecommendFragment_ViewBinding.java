/*
 * Binds CurriculumRecommendFragment's rvTeacher to the RecyclerView with that id, and nulls it on
 * unbind, which the fragment's callback checks for. A second unbind throws IllegalStateException
 * because the target is already cleared.
 */
package net.velridex.learningtools.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class CurriculumRecommendFragment_ViewBinding implements Unbinder {
  private CurriculumRecommendFragment target;

  public CurriculumRecommendFragment_ViewBinding(CurriculumRecommendFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView.
    target.rvTeacher = Utils.findRequiredViewAsType(source, R.id.rvTeacher, "field 'rvTeacher'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CurriculumRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTeacher = null;
  }
}
