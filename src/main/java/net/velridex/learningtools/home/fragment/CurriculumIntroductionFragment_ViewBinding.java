/*
 * Binds nine views of CurriculumIntroductionFragment's layout to its fields by id, and clears them
 * again. The constructor looks up each id in the given root view and checks its type. unbind nulls
 * every field and can run only once. The fragment's response callback tests web2 for null, and
 * that is how it notices an unbind has happened.
 */
package net.velridex.learningtools.home.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

/**
 * 介绍界面
 */
public class CurriculumIntroductionFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; null after unbind, which marks the bindings as cleared.
   */
  private CurriculumIntroductionFragment target;

  public CurriculumIntroductionFragment_ViewBinding(CurriculumIntroductionFragment target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view has a
    // different type.
    target.tvCurriculumName = Utils.findRequiredViewAsType(source, R.id.tvCurriculumName, "field 'tvCurriculumName'", TextView.class);
    target.tvCurriculumIntroduce = Utils.findRequiredViewAsType(source, R.id.tvCurriculumIntroduce, "field 'tvCurriculumIntroduce'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tvPrice2, "field 'tvPrice2'", TextView.class);
    target.tvBuyDetails = Utils.findRequiredViewAsType(source, R.id.tvBuyDetails, "field 'tvBuyDetails'", TextView.class);
    target.rvService = Utils.findRequiredViewAsType(source, R.id.rvService, "field 'rvService'", RecyclerView.class);
    target.layoutFreeCouplet = Utils.findRequiredViewAsType(source, R.id.layoutFreeCouplet, "field 'layoutFreeCouplet'", LinearLayout.class);
    target.web2 = Utils.findRequiredViewAsType(source, R.id.web2, "field 'web2'", WebView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", ImageView.class);
  }

  @Override
  public void unbind() {
    CurriculumIntroductionFragment target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the view tree.
    target.tvCurriculumName = null;
    target.tvCurriculumIntroduce = null;
    target.tvPrice = null;
    target.tvPrice2 = null;
    target.tvBuyDetails = null;
    target.rvService = null;
    target.layoutFreeCouplet = null;
    target.web2 = null;
    target.web = null;
  }
}
