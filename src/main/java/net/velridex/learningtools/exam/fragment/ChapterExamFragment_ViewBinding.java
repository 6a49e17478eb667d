/*
 * Looks up each view of a chapter exam screen in a given root view and stores it in the matching
 * field of a ChapterExamFragment, then wires the edit-answer text to the fragment's editAnswer
 * method. The constructor does all the binding in one pass. unbind reverses it by nulling every
 * field and detaching the one click listener. The binding holds the target between the two calls,
 * and unbind may run only once.
 */
package net.velridex.learningtools.exam.fragment;

import android.view.View;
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

public class ChapterExamFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released, which is how a second
   * unbind call is detected.
   */
  private ChapterExamFragment target;

  /**
   * Kept apart from the target field so unbind can still remove the click listener after
   * target.tvEditAnswer has been set to null.
   */
  private View tvEditAnswerView;

  /**
   * Each required lookup throws if the id is absent from source or the view has another type, and
   * the error message carries the quoted field name. The layout must therefore contain every id
   * listed here.
   */
  public ChapterExamFragment_ViewBinding(final ChapterExamFragment target, View source) {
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
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    target.tvAnAlysis = Utils.findRequiredViewAsType(source, R.id.tvAnAlysis, "field 'tvAnAlysis'", TextView.class);
    target.ivAnAlysis = Utils.findRequiredViewAsType(source, R.id.ivAnAlysis, "field 'ivAnAlysis'", ImageView.class);
    target.ivAnAlysis2 = Utils.findRequiredViewAsType(source, R.id.ivAnAlysis2, "field 'ivAnAlysis2'", ImageView.class);
    target.ivAnAlysis3 = Utils.findRequiredViewAsType(source, R.id.ivAnAlysis3, "field 'ivAnAlysis3'", ImageView.class);
    // This view is found untyped first because it serves both a field and a click method; the cast
    // follows as a separate step so each failure names the right member.
    View view = Utils.findRequiredView(source, R.id.tvEditAnswer, "field 'tvEditAnswer' and method 'editAnswer'");
    target.tvEditAnswer = Utils.castView(view, R.id.tvEditAnswer, "field 'tvEditAnswer'", TextView.class);
    tvEditAnswerView = view;
    // The debouncing listener drops taps that arrive before the previous click has been handled,
    // so a quick double tap calls editAnswer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editAnswer();
      }
    });
    target.layoutExamTime = Utils.findRequiredViewAsType(source, R.id.layoutExamTime, "field 'layoutExamTime'", LinearLayout.class);
    target.tvBigQuestion = Utils.findRequiredViewAsType(source, R.id.tvBigQuestion, "field 'tvBigQuestion'", TextView.class);
    target.ivBigQuestion = Utils.findRequiredViewAsType(source, R.id.ivBigQuestion, "field 'ivBigQuestion'", ImageView.class);
    target.tvQuestionContent = Utils.findRequiredViewAsType(source, R.id.tvQuestionContent, "field 'tvQuestionContent'", TextView.class);
    target.rv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rv_photo'", RecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared so the nulling below can still reach the
    // fragment, while a repeated call finds the field null and throws.
    ChapterExamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.layoutNoData = null;
    target.tvAnAlysis = null;
    target.ivAnAlysis = null;
    target.ivAnAlysis2 = null;
    target.ivAnAlysis3 = null;
    target.tvEditAnswer = null;
    target.layoutExamTime = null;
    target.tvBigQuestion = null;
    target.ivBigQuestion = null;
    target.tvQuestionContent = null;
    target.rv_photo = null;
    target.ivNoData = null;

    // Uses the stored view rather than the fragment field, which is already null at this point;
    // without this step the listener would keep a reference to the fragment.
    tvEditAnswerView.setOnClickListener(null);
    tvEditAnswerView = null;
  }
}
