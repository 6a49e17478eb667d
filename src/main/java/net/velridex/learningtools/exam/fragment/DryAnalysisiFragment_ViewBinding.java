/*
 * Wires a DryAnalysisiFragment to its inflated layout. The constructor finds each required view in
 * source by resource id, casts it to the declared widget type and stores it in the matching
 * fragment field. unbind later sets every one of those fields back to null. The binding keeps the
 * fragment in target so unbind knows which instance to clear, so construction must come first and
 * unbind may succeed only once.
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
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class DryAnalysisiFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind. It is null afterwards, and that is how a repeated
   * unbind call is detected.
   */
  private DryAnalysisiFragment target;

  /**
   * Every lookup throws if source has no view with that id or the view is not of the requested
   * class. A layout change that removes or retypes one of these views fails here, and the fields
   * assigned before that line stay set. The quoted text only feeds the error message.
   */
  public DryAnalysisiFragment_ViewBinding(DryAnalysisiFragment target, View source) {
    this.target = target;

    target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tvQuestionType, "field 'tvQuestionType'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    target.rvQuestionAnswer = Utils.findRequiredViewAsType(source, R.id.rvQuestionAnswer, "field 'rvQuestionAnswer'", RecyclerView.class);
    target.editQuestion = Utils.findRequiredViewAsType(source, R.id.editQuestion, "field 'editQuestion'", EditText.class);
    target.tvRightAnswer = Utils.findRequiredViewAsType(source, R.id.tvRightAnswer, "field 'tvRightAnswer'", TextView.class);
    target.tvUserAnswer = Utils.findRequiredViewAsType(source, R.id.tvUserAnswer, "field 'tvUserAnswer'", TextView.class);
    // The lookup casts to LinearLayout, so the layout element with this id must be a LinearLayout
    // or a subclass of it.
    target.webAnalysisContent = Utils.findRequiredViewAsType(source, R.id.webAnalysisContent, "field 'webAnalysisContent'", LinearLayout.class);
    target.tvTestSiteContent = Utils.findRequiredViewAsType(source, R.id.tvTestSiteContent, "field 'tvTestSiteContent'", TextView.class);
    target.tvImportantContent = Utils.findRequiredViewAsType(source, R.id.tvImportantContent, "field 'tvImportantContent'", TextView.class);
    target.cardAnalysis = Utils.findRequiredViewAsType(source, R.id.cardAnalysis, "field 'cardAnalysis'", CardView.class);
    target.tvQuestionCount = Utils.findRequiredViewAsType(source, R.id.tvQuestionCount, "field 'tvQuestionCount'", TextView.class);
    target.layoutExamContent = Utils.findRequiredViewAsType(source, R.id.layoutExamContent, "field 'layoutExamContent'", LinearLayout.class);
    target.layoutExamTime = Utils.findRequiredViewAsType(source, R.id.layoutExamTime, "field 'layoutExamTime'", LinearLayout.class);
    target.tvAnAlysis = Utils.findRequiredViewAsType(source, R.id.tvAnAlysis, "field 'tvAnAlysis'", TextView.class);
    target.ivAnAlysis = Utils.findRequiredViewAsType(source, R.id.ivAnAlysis, "field 'ivAnAlysis'", ImageView.class);
    target.ivAnAlysis2 = Utils.findRequiredViewAsType(source, R.id.ivAnAlysis2, "field 'ivAnAlysis2'", ImageView.class);
    target.ivAnAlysis3 = Utils.findRequiredViewAsType(source, R.id.ivAnAlysis3, "field 'ivAnAlysis3'", ImageView.class);
    // The chronometer field is filled from the view with id ct_Time. Field and id names differ, so
    // searching by one will not find the other.
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.ct_Time, "field 'chronometer'", Chronometer.class);
    target.tvQuestionContent = Utils.findRequiredViewAsType(source, R.id.tvQuestionContent, "field 'tvQuestionContent'", TextView.class);
    target.tvBigQuestion = Utils.findRequiredViewAsType(source, R.id.tvBigQuestion, "field 'tvBigQuestion'", TextView.class);
    target.ivBigQuestion = Utils.findRequiredViewAsType(source, R.id.ivBigQuestion, "field 'ivBigQuestion'", ImageView.class);
    target.rv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rv_photo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DryAnalysisiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second call reaches the check above and throws
    // instead of doing nothing.
    this.target = null;

    // After these assignments the fragment holds no view references, so fragment code that reads
    // these fields after unbind gets null.
    target.tvQuestionType = null;
    target.tvPosition = null;
    target.rvQuestionAnswer = null;
    target.editQuestion = null;
    target.tvRightAnswer = null;
    target.tvUserAnswer = null;
    target.webAnalysisContent = null;
    target.tvTestSiteContent = null;
    target.tvImportantContent = null;
    target.cardAnalysis = null;
    target.tvQuestionCount = null;
    target.layoutExamContent = null;
    target.layoutExamTime = null;
    target.tvAnAlysis = null;
    target.ivAnAlysis = null;
    target.ivAnAlysis2 = null;
    target.ivAnAlysis3 = null;
    target.chronometer = null;
    target.tvQuestionContent = null;
    target.tvBigQuestion = null;
    target.ivBigQuestion = null;
    target.rv_photo = null;
  }
}
