/*
 * Connects TestPaperExamFragment's view fields to the views under the given root and clears them
 * again on unbind. Every one of the twenty fields is required, so a layout missing any id, or
 * holding a view of the wrong class, throws during construction. The fields it writes must be
 * reachable from this class, which shares the fragment's package.
 */
package net.velridex.learningtools.exam.fragment;

import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;
import net.velridex.learningtools.util.ExamWebView;

public class TestPaperExamFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  private TestPaperExamFragment target;

  /**
   * Only a root-view constructor exists, so callers must pass the inflated fragment view.
   */
  @UiThread
  public TestPaperExamFragment_ViewBinding(TestPaperExamFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is absent or the view
    // is of another type.
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    target.tvQuestionCount = Utils.findRequiredViewAsType(source, R.id.tvQuestionCount, "field 'tvQuestionCount'", TextView.class);
    target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tvQuestionType, "field 'tvQuestionType'", TextView.class);
    target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.ivQuestion, "field 'ivQuestion'", ImageView.class);
    target.ivQuestion2 = Utils.findRequiredViewAsType(source, R.id.ivQuestion2, "field 'ivQuestion2'", ImageView.class);
    target.ivQuestion3 = Utils.findRequiredViewAsType(source, R.id.ivQuestion3, "field 'ivQuestion3'", ImageView.class);
    target.tvQuestionContent = Utils.findRequiredViewAsType(source, R.id.tvQuestionContent, "field 'tvQuestionContent'", TextView.class);
    // The field ivBigQuestion is filled from id ivBigQuestion1, unlike the other numbered
    // big-question images, whose field and id suffixes match.
    target.ivBigQuestion = Utils.findRequiredViewAsType(source, R.id.ivBigQuestion1, "field 'ivBigQuestion'", ImageView.class);
    target.ivBigQuestion2 = Utils.findRequiredViewAsType(source, R.id.ivBigQuestion2, "field 'ivBigQuestion2'", ImageView.class);
    target.ivBigQuestion3 = Utils.findRequiredViewAsType(source, R.id.ivBigQuestion3, "field 'ivBigQuestion3'", ImageView.class);
    target.ivBigQuestion4 = Utils.findRequiredViewAsType(source, R.id.ivBigQuestion4, "field 'ivBigQuestion4'", ImageView.class);
    target.ivBigQuestion5 = Utils.findRequiredViewAsType(source, R.id.ivBigQuestion5, "field 'ivBigQuestion5'", ImageView.class);
    target.tvBigQuestion = Utils.findRequiredViewAsType(source, R.id.tvBigQuestion, "field 'tvBigQuestion'", TextView.class);
    target.rv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rv_photo'", RecyclerView.class);
    target.editQuestion = Utils.findRequiredViewAsType(source, R.id.editQuestion, "field 'editQuestion'", EditText.class);
    target.tvEditAnswerCommit = Utils.findRequiredViewAsType(source, R.id.tvEditAnswerCommit, "field 'tvEditAnswerCommit'", TextView.class);
    target.rvQuestionAnswer = Utils.findRequiredViewAsType(source, R.id.rvQuestionAnswer, "field 'rvQuestionAnswer'", RecyclerView.class);
    target.layoutExamTime = Utils.findRequiredViewAsType(source, R.id.layoutExamTime, "field 'layoutExamTime'", LinearLayout.class);
    // The chronometer field reads the view with id ct_Time.
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.ct_Time, "field 'chronometer'", Chronometer.class);
    // Declared as ExamWebView, so the layout must use that class for webNew or the type check
    // throws.
    target.webNew = Utils.findRequiredViewAsType(source, R.id.webNew, "field 'webNew'", ExamWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestPaperExamFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, which is what makes the check above trip on any later call.
    this.target = null;

    // Nulling every field drops the fragment's references to the destroyed view tree so it can be
    // collected.
    target.tvPosition = null;
    target.tvQuestionCount = null;
    target.tvQuestionType = null;
    target.ivQuestion = null;
    target.ivQuestion2 = null;
    target.ivQuestion3 = null;
    target.tvQuestionContent = null;
    target.ivBigQuestion = null;
    target.ivBigQuestion2 = null;
    target.ivBigQuestion3 = null;
    target.ivBigQuestion4 = null;
    target.ivBigQuestion5 = null;
    target.tvBigQuestion = null;
    target.rv_photo = null;
    target.editQuestion = null;
    target.tvEditAnswerCommit = null;
    target.rvQuestionAnswer = null;
    target.layoutExamTime = null;
    target.chronometer = null;
    target.webNew = null;
  }
}
