/*
 * Binds and unbinds the views of TestPaperExamFragment2 in the ButterKnife style. The constructor
 * looks up each view by id inside the inflated layout and assigns it, already cast, to the
 * matching fragment field. unbind reverses this by nulling every one of those fields and dropping
 * its own reference to the fragment, so a second call is rejected.
 */
package net.velridex.learningtools.exam.fragment;

import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;
import net.velridex.learningtools.util.ExamWebView;

public class TestPaperExamFragment2_ViewBinding implements Unbinder {
    private TestPaperExamFragment2 target;

    /**
     * Each lookup uses findRequiredViewAsType, which fails at once if the id is absent from source
     * or the view has a different class. The quoted field name is the text used in that error, so
     * the layout must contain every one of these ids.
     */
    public TestPaperExamFragment2_ViewBinding(TestPaperExamFragment2 target, View source) {
        this.target = target;

        target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tvQuestionType, "field 'tvQuestionType'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
        target.rvQuestionAnswer = Utils.findRequiredViewAsType(source, R.id.rvQuestionAnswer, "field 'rvQuestionAnswer'", RecyclerView.class);
        target.editQuestion = Utils.findRequiredViewAsType(source, R.id.editQuestion, "field 'editQuestion'", EditText.class);
        target.tvEditAnswerCommit = Utils.findRequiredViewAsType(source, R.id.tvEditAnswerCommit, "field 'tvEditAnswerCommit'", TextView.class);
        target.tvQuestionCount = Utils.findRequiredViewAsType(source, R.id.tvQuestionCount, "field 'tvQuestionCount'", TextView.class);
        target.layoutExamTime = Utils.findRequiredViewAsType(source, R.id.layoutExamTime, "field 'layoutExamTime'", LinearLayout.class);
        target.chronometer = Utils.findRequiredViewAsType(source, R.id.ct_Time, "field 'chronometer'", Chronometer.class);
        target.tvQuestionContent = Utils.findRequiredViewAsType(source, R.id.tvQuestionContent, "field 'tvQuestionContent'", TextView.class);
        target.tvBigQuestion = Utils.findRequiredViewAsType(source, R.id.tvBigQuestion, "field 'tvBigQuestion'", TextView.class);
        // The id ivBigQuestion1 is bound to the field named ivBigQuestion without a number.
        target.ivBigQuestion = Utils.findRequiredViewAsType(source, R.id.ivBigQuestion1, "field 'ivBigQuestion'", ImageView.class);
        target.ivBigQuestion2 = Utils.findRequiredViewAsType(source, R.id.ivBigQuestion2, "field 'ivBigQuestion2'", ImageView.class);
        target.ivBigQuestion3 = Utils.findRequiredViewAsType(source, R.id.ivBigQuestion3, "field 'ivBigQuestion3'", ImageView.class);
        target.ivBigQuestion4 = Utils.findRequiredViewAsType(source, R.id.ivBigQuestion4, "field 'ivBigQuestion4'", ImageView.class);
        target.ivBigQuestion5 = Utils.findRequiredViewAsType(source, R.id.ivBigQuestion5, "field 'ivBigQuestion5'", ImageView.class);
        target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.ivQuestion, "field 'ivQuestion'", ImageView.class);
        target.ivQuestion2 = Utils.findRequiredViewAsType(source, R.id.ivQuestion2, "field 'ivQuestion2'", ImageView.class);
        target.ivQuestion3 = Utils.findRequiredViewAsType(source, R.id.ivQuestion3, "field 'ivQuestion3'", ImageView.class);
        target.webNew = Utils.findRequiredViewAsType(source, R.id.webNew, "field 'webNew'", ExamWebView.class);
        target.rv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rv_photo'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TestPaperExamFragment2 target = this.target;
        // A null target means unbind has already run, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the reference before nulling the fields, so this binder no longer holds the
        // fragment once unbinding has started.
        this.target = null;

        target.tvQuestionType = null;
        target.tvPosition = null;
        target.rvQuestionAnswer = null;
        target.editQuestion = null;
        target.tvEditAnswerCommit = null;
        target.tvQuestionCount = null;
        target.layoutExamTime = null;
        target.chronometer = null;
        target.tvQuestionContent = null;
        target.tvBigQuestion = null;
        target.ivBigQuestion = null;
        target.ivBigQuestion2 = null;
        target.ivBigQuestion3 = null;
        target.ivBigQuestion4 = null;
        target.ivBigQuestion5 = null;
        target.ivQuestion = null;
        target.ivQuestion2 = null;
        target.ivQuestion3 = null;
        target.webNew = null;
        target.rv_photo = null;
    }
}
