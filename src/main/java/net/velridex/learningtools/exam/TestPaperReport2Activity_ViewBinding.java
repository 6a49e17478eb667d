/*
 * Binds TestPaperReport2Activity's eight view fields and three click handlers with Butterknife.
 * Each field is looked up by id under the root view and type-checked. The layoutAllAnalysis,
 * layoutErrorAnalysis and layoutBack views have no fields on the activity. They are kept here only
 * so their debounced listeners, which call allAnalysis, error and back, can be removed again.
 * unbind nulls the fields and detaches the listeners, and may run only once.
 */
package net.velridex.learningtools.exam;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class TestPaperReport2Activity_ViewBinding implements Unbinder {
  private TestPaperReport2Activity target;

  private View layoutAllAnalysisView;

  private View layoutErrorAnalysisView;

  private View layoutBackView;

  public TestPaperReport2Activity_ViewBinding(TestPaperReport2Activity target) {
    // Searches from the window's decor view, so the activity's content view has to be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TestPaperReport2Activity_ViewBinding(final TestPaperReport2Activity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes the lookup throw with the quoted field name,
    // so layout ids and field types must match.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvExamName = Utils.findRequiredViewAsType(source, R.id.tvExamName, "field 'tvExamName'", TextView.class);
    target.tvQuestionCount = Utils.findRequiredViewAsType(source, R.id.tvQuestionCount, "field 'tvQuestionCount'", TextView.class);
    target.tvQuestionRightCount = Utils.findRequiredViewAsType(source, R.id.tvQuestionRightCount, "field 'tvQuestionRightCount'", TextView.class);
    target.tvQuestionWrongCount = Utils.findRequiredViewAsType(source, R.id.tvQuestionWrongCount, "field 'tvQuestionWrongCount'", TextView.class);
    target.rvQuestionReport = Utils.findRequiredViewAsType(source, R.id.rvQuestionReport, "field 'rvQuestionReport'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutAllAnalysis, "method 'allAnalysis'");
    layoutAllAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allAnalysis();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutErrorAnalysis, "method 'error'");
    layoutErrorAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.error();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'back'");
    layoutBackView = view;
    // Repeated taps that arrive before the debouncing listener re-enables itself on the main
    // thread are dropped, so a quick double tap opens one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    TestPaperReport2Activity target = this.target;
    // Clearing target first makes a second unbind throw instead of running on already cleared
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvExamName = null;
    target.tvQuestionCount = null;
    target.tvQuestionRightCount = null;
    target.tvQuestionWrongCount = null;
    target.rvQuestionReport = null;
    target.progress = null;
    target.tvScore = null;

    // Removing the listeners drops their references to the activity.
    layoutAllAnalysisView.setOnClickListener(null);
    layoutAllAnalysisView = null;
    layoutErrorAnalysisView.setOnClickListener(null);
    layoutErrorAnalysisView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
