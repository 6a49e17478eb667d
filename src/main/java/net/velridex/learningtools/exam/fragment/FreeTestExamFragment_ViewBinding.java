/*
 * Binds the views of a free-test exam fragment's layout into its fields and connects the
 * edit-answer text view's click to the fragment's editAnswer method. All lookups happen in the
 * constructor against one root view. unbind reverses the work by nulling the same fields and
 * detaching the listener. The binding instance keeps only the fragment and the clicked view
 * between the two calls, and unbind may run once.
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

public class FreeTestExamFragment_ViewBinding implements Unbinder {
    /**
     * Bound fragment. unbind nulls it, and a null here makes any further unbind call throw.
     */
    private FreeTestExamFragment target;

    /**
     * Holds the view the click listener was set on, so unbind can still detach the listener after
     * it has nulled the fragment's tvEditAnswer field.
     */
    private View tvEditAnswerView;

    /**
     * Every required lookup throws, naming the field, when its id is missing from source or the
     * view has the wrong type. source therefore has to be the fully inflated layout root. Fields
     * assigned before a failing lookup stay set.
     */
    public FreeTestExamFragment_ViewBinding(final FreeTestExamFragment target, View source) {
        this.target = target;

        target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tvQuestionType, "field 'tvQuestionType'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
        target.rvQuestionAnswer = Utils.findRequiredViewAsType(source, R.id.rvQuestionAnswer, "field 'rvQuestionAnswer'", RecyclerView.class);
        target.editQuestion = Utils.findRequiredViewAsType(source, R.id.editQuestion, "field 'editQuestion'", EditText.class);
        target.tvRightAnswer = Utils.findRequiredViewAsType(source, R.id.tvRightAnswer, "field 'tvRightAnswer'", TextView.class);
        target.tvUserAnswer = Utils.findRequiredViewAsType(source, R.id.tvUserAnswer, "field 'tvUserAnswer'", TextView.class);
        target.tvTestSiteContent = Utils.findRequiredViewAsType(source, R.id.tvTestSiteContent, "field 'tvTestSiteContent'", TextView.class);
        // The analysis-content field is a LinearLayout here, so the element with this id must be
        // one for the type check to pass.
        target.webAnalysisContent = Utils.findRequiredViewAsType(source, R.id.webAnalysisContent, "field 'webAnalysisContent'", LinearLayout.class);
        target.tvImportantContent = Utils.findRequiredViewAsType(source, R.id.tvImportantContent, "field 'tvImportantContent'", TextView.class);
        target.tvOtherAnswer = Utils.findRequiredViewAsType(source, R.id.tvOtherAnswer, "field 'tvOtherAnswer'", TextView.class);
        target.tvMyAnswer = Utils.findRequiredViewAsType(source, R.id.tvMyAnswer, "field 'tvMyAnswer'", TextView.class);
        target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
        target.rvAnswer = Utils.findRequiredViewAsType(source, R.id.rvAnswer, "field 'rvAnswer'", RecyclerView.class);
        target.cardAnalysis = Utils.findRequiredViewAsType(source, R.id.cardAnalysis, "field 'cardAnalysis'", CardView.class);
        target.tvQuestionCount = Utils.findRequiredViewAsType(source, R.id.tvQuestionCount, "field 'tvQuestionCount'", TextView.class);
        target.layoutExamContent = Utils.findRequiredViewAsType(source, R.id.layoutExamContent, "field 'layoutExamContent'", LinearLayout.class);
        target.layoutExamTime = Utils.findRequiredViewAsType(source, R.id.layoutExamTime, "field 'layoutExamTime'", LinearLayout.class);
        target.ivAnAlysis2 = Utils.findRequiredViewAsType(source, R.id.ivAnAlysis2, "field 'ivAnAlysis2'", ImageView.class);
        target.ivAnAlysis3 = Utils.findRequiredViewAsType(source, R.id.ivAnAlysis3, "field 'ivAnAlysis3'", ImageView.class);
        // The view id ct_Time differs from the field name chronometer, so both names must be kept
        // in step with this line.
        target.chronometer = Utils.findRequiredViewAsType(source, R.id.ct_Time, "field 'chronometer'", Chronometer.class);
        View view;
        // The view is looked up untyped and then cast, so the untyped reference can be stored for
        // listener removal alongside the typed field.
        view = Utils.findRequiredView(source, R.id.tvEditAnswer, "field 'tvEditAnswer' and method 'editAnswer'");
        target.tvEditAnswer = Utils.castView(view, R.id.tvEditAnswer, "field 'tvEditAnswer'", TextView.class);
        tvEditAnswerView = view;
        // Repeated taps are ignored until a reset posted to the main thread runs, so a quick
        // double tap triggers editAnswer once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls back into the captured fragment, which keeps the fragment reachable from
                // the view until the listener is cleared.
                target.editAnswer();
            }
        });
        target.tvQuestionContent = Utils.findRequiredViewAsType(source, R.id.tvQuestionContent, "field 'tvQuestionContent'", TextView.class);
        target.tvBigQuestion = Utils.findRequiredViewAsType(source, R.id.tvBigQuestion, "field 'tvBigQuestion'", TextView.class);
        target.ivBigQuestion = Utils.findRequiredViewAsType(source, R.id.ivBigQuestion, "field 'ivBigQuestion'", ImageView.class);
        target.tvAnAlysis = Utils.findRequiredViewAsType(source, R.id.tvAnAlysis, "field 'tvAnAlysis'", TextView.class);
        target.ivAnAlysis = Utils.findRequiredViewAsType(source, R.id.ivAnAlysis, "field 'ivAnAlysis'", ImageView.class);
        target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the fields below be cleared after this.target is set to null, so a
        // second call fails fast instead of clearing twice.
        FreeTestExamFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the fragment no longer references the old views, and fragment
        // code reading them afterwards sees null.
        target.tvQuestionType = null;
        target.tvPosition = null;
        target.rvQuestionAnswer = null;
        target.editQuestion = null;
        target.tvRightAnswer = null;
        target.tvUserAnswer = null;
        target.tvTestSiteContent = null;
        target.webAnalysisContent = null;
        target.tvImportantContent = null;
        target.tvOtherAnswer = null;
        target.tvMyAnswer = null;
        target.tvNote = null;
        target.rvAnswer = null;
        target.cardAnalysis = null;
        target.tvQuestionCount = null;
        target.layoutExamContent = null;
        target.layoutExamTime = null;
        target.ivAnAlysis2 = null;
        target.ivAnAlysis3 = null;
        target.chronometer = null;
        target.tvEditAnswer = null;
        target.tvQuestionContent = null;
        target.tvBigQuestion = null;
        target.ivBigQuestion = null;
        target.tvAnAlysis = null;
        target.ivAnAlysis = null;
        target.layoutNoData = null;

        // Clearing the listener removes the view's reference to the fragment that the anonymous
        // listener captured in the constructor.
        tvEditAnswerView.setOnClickListener(null);
        tvEditAnswerView = null;
    }
}
