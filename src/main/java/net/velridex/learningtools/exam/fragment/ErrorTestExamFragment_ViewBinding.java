/*
 * Binds an ErrorTestExamFragment to its layout by finding each required view by id, casting it and
 * storing it in a fragment field. One view, tvEditAnswer, also gets a click listener that calls
 * target.editAnswer(). That view is kept in view7f0906cd so unbind can detach the listener after
 * it nulls every bound field. The constructor must run before unbind, and unbind succeeds only
 * once.
 */
package net.velridex.learningtools.exam.fragment;

import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class ErrorTestExamFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null marks a binding that has already been
   * released.
   */
  private ErrorTestExamFragment target;

  /**
   * The only view given a listener. It is kept only so unbind can remove that listener again.
   */
  private View view7f0906cd;

  /**
   * target is final because the anonymous listener below captures it. A missing id or a wrong view
   * class throws during construction, so every id used here must exist in the inflated layout.
   */
  public ErrorTestExamFragment_ViewBinding(final ErrorTestExamFragment target, View source) {
    this.target = target;

    target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tvQuestionType, "field 'tvQuestionType'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    target.rvQuestionAnswer = Utils.findRequiredViewAsType(source, R.id.rvQuestionAnswer, "field 'rvQuestionAnswer'", RecyclerView.class);
    target.editQuestion = Utils.findRequiredViewAsType(source, R.id.editQuestion, "field 'editQuestion'", EditText.class);
    target.tvRightAnswer = Utils.findRequiredViewAsType(source, R.id.tvRightAnswer, "field 'tvRightAnswer'", TextView.class);
    target.tvUserAnswer = Utils.findRequiredViewAsType(source, R.id.tvUserAnswer, "field 'tvUserAnswer'", TextView.class);
    target.webAnalysisContent = Utils.findRequiredViewAsType(source, R.id.webAnalysisContent, "field 'webAnalysisContent'", LinearLayout.class);
    target.tvTestSiteContent = Utils.findRequiredViewAsType(source, R.id.tvTestSiteContent, "field 'tvTestSiteContent'", TextView.class);
    target.tvImportantContent = Utils.findRequiredViewAsType(source, R.id.tvImportantContent, "field 'tvImportantContent'", TextView.class);
    target.tvOtherAnswer = Utils.findRequiredViewAsType(source, R.id.tvOtherAnswer, "field 'tvOtherAnswer'", TextView.class);
    target.tvMyAnswer = Utils.findRequiredViewAsType(source, R.id.tvMyAnswer, "field 'tvMyAnswer'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    target.rvAnswer = Utils.findRequiredViewAsType(source, R.id.rvAnswer, "field 'rvAnswer'", RecyclerView.class);
    target.cardAnalysis = Utils.findRequiredViewAsType(source, R.id.cardAnalysis, "field 'cardAnalysis'", CardView.class);
    target.tvQuestionCount = Utils.findRequiredViewAsType(source, R.id.tvQuestionCount, "field 'tvQuestionCount'", TextView.class);
    target.layoutExamContent = Utils.findRequiredViewAsType(source, R.id.layoutExamContent, "field 'layoutExamContent'", LinearLayout.class);
    target.layoutExamTime = Utils.findRequiredViewAsType(source, R.id.layoutExamTime, "field 'layoutExamTime'", LinearLayout.class);
    target.tvBigQuestion = Utils.findRequiredViewAsType(source, R.id.tvBigQuestion, "field 'tvBigQuestion'", TextView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    // Filled from the view with id ct_Time, not an id named after the field.
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.ct_Time, "field 'chronometer'", Chronometer.class);
    View view;
    // findRequiredView returns the plain View first, so the same object serves both the castView
    // field assignment and the listener registration. The description names both uses, so an error
    // for a missing id reports the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.tvEditAnswer, "field 'tvEditAnswer' and method 'editAnswer'");
    target.tvEditAnswer = Utils.castView(view, R.id.tvEditAnswer, "field 'tvEditAnswer'", TextView.class);
    view7f0906cd = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until it re-enables itself
    // on a later main-thread post, so a quick double tap normally triggers editAnswer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the fragment captured at construction and never reads this.target. Clicks stop
        // reaching the fragment only because unbind removes the listener, not because it nulls
        // target.
        target.editAnswer();
      }
    });
    target.tvQuestionContent = Utils.findRequiredViewAsType(source, R.id.tvQuestionContent, "field 'tvQuestionContent'", TextView.class);
    target.tvAnAlysis = Utils.findRequiredViewAsType(source, R.id.tvAnAlysis, "field 'tvAnAlysis'", TextView.class);
    target.ivAnAlysis = Utils.findRequiredViewAsType(source, R.id.ivAnAlysis, "field 'ivAnAlysis'", ImageView.class);
    target.ivAnAlysis2 = Utils.findRequiredViewAsType(source, R.id.ivAnAlysis2, "field 'ivAnAlysis2'", ImageView.class);
    target.ivAnAlysis3 = Utils.findRequiredViewAsType(source, R.id.ivAnAlysis3, "field 'ivAnAlysis3'", ImageView.class);
    target.ivBigQuestion = Utils.findRequiredViewAsType(source, R.id.ivBigQuestion, "field 'ivBigQuestion'", ImageView.class);
    target.rv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rv_photo'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ErrorTestExamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.tvQuestionType = null;
    target.tvPosition = null;
    target.rvQuestionAnswer = null;
    target.editQuestion = null;
    target.tvRightAnswer = null;
    target.tvUserAnswer = null;
    target.webAnalysisContent = null;
    target.tvTestSiteContent = null;
    target.tvImportantContent = null;
    target.tvOtherAnswer = null;
    target.tvMyAnswer = null;
    target.tvNote = null;
    target.rvAnswer = null;
    target.cardAnalysis = null;
    target.tvQuestionCount = null;
    target.layoutExamContent = null;
    target.layoutExamTime = null;
    target.tvBigQuestion = null;
    target.ivNoData = null;
    target.chronometer = null;
    target.tvEditAnswer = null;
    target.tvQuestionContent = null;
    target.tvAnAlysis = null;
    target.ivAnAlysis = null;
    target.ivAnAlysis2 = null;
    target.ivAnAlysis3 = null;
    target.ivBigQuestion = null;
    target.rv_photo = null;
    target.layoutNoData = null;

    // Detaching the listener drops the view's reference to the anonymous listener and, through it,
    // to the fragment. This line depends on the constructor having set view7f0906cd, which holds
    // whenever construction finished.
    view7f0906cd.setOnClickListener(null);
    view7f0906cd = null;
  }
}
