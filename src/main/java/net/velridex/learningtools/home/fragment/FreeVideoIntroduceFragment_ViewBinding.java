/*
 * Binds six views of FreeVideoIntroduceFragment's layout, five TextViews and one ImageView, to its
 * fields by id, and nulls them again on unbind. Each lookup throws when its id is missing or the
 * view has another type. unbind works only once: it clears target first, so a repeat call throws
 * IllegalStateException.
 */
package net.velridex.learningtools.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

/**
 * 试看课程
 */
public class FreeVideoIntroduceFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is the "already cleared" signal.
   */
  private FreeVideoIntroduceFragment target;

  public FreeVideoIntroduceFragment_ViewBinding(FreeVideoIntroduceFragment target, View source) {
    this.target = target;

    target.tvCurriculumName = Utils.findRequiredViewAsType(source, R.id.tvCurriculumName, "field 'tvCurriculumName'", TextView.class);
    target.tvCurriculumIntroduce = Utils.findRequiredViewAsType(source, R.id.tvCurriculumIntroduce, "field 'tvCurriculumIntroduce'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tvPrice2, "field 'tvPrice2'", TextView.class);
    target.tvBuyDetails = Utils.findRequiredViewAsType(source, R.id.tvBuyDetails, "field 'tvBuyDetails'", TextView.class);
    target.ivCurriculum = Utils.findRequiredViewAsType(source, R.id.ivCurriculum, "field 'ivCurriculum'", ImageView.class);
  }

  @Override
  public void unbind() {
    FreeVideoIntroduceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references releases the fragment's hold on the view tree.
    target.tvCurriculumName = null;
    target.tvCurriculumIntroduce = null;
    target.tvPrice = null;
    target.tvPrice2 = null;
    target.tvBuyDetails = null;
    target.ivCurriculum = null;
  }
}
