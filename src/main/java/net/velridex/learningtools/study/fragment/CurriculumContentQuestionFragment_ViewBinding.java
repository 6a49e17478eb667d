/*
 * Connects a CurriculumContentQuestionFragment to its inflated layout by finding the question
 * RecyclerView and assigning it to the fragment's field, then clears that field on unbind; unbind
 * runs only once, since a second call finds target already null and throws.
 */
package net.velridex.learningtools.study.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class CurriculumContentQuestionFragment_ViewBinding implements Unbinder {
  private CurriculumContentQuestionFragment target;

  public CurriculumContentQuestionFragment_ViewBinding(CurriculumContentQuestionFragment target,
      View source) {
    this.target = target;

    target.rvCurriculumQuestion = Utils.findRequiredViewAsType(source, R.id.rvCurriculumQuestion, "field 'rvCurriculumQuestion'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CurriculumContentQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCurriculumQuestion = null;
  }
}
