/*
 * Connects the views of a TestExamFragment2 layout to that fragment's fields and releases them
 * again on unbind. Each view is found by id in the root view passed to the constructor,
 * type-checked, and written into the fragment. The chronometer field is filled from the ct_Time id
 * rather than an id matching its name. Taps on the tvEditAnswer view go through a debounced
 * listener to the fragment's editAnswer method. Binding happens once in the constructor; unbind
 * nulls every field, detaches that listener, and throws if called twice.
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

public class TestExamFragment2_ViewBinding implements Unbinder {
    /**
     * Set in the constructor; unbind sets it to null, and a later unbind checks for that null.
     */
    private TestExamFragment2 target;

    /**
     * Holds the clickable view independently of the fragment field so the listener can still be
     * removed after that field is nulled.
     */
    private View tvEditAnswerView;

    /**
     * Requires every listed id in source. The first missing or wrongly typed view throws, leaving
     * the fragment with only the fields assigned before it.
     */
    public TestExamFragment2_ViewBinding(final TestExamFragment2 target, View source) {
        this.target = target;

        // Throws IllegalStateException naming the quoted field when the id is not found or the
        // view is not a TextView.
        target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tvQuestionType, "field 'tvQuestionType'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
        target.rvQuestionAnswer = Utils.findRequiredViewAsType(source, R.id.rvQuestionAnswer, "field 'rvQuestionAnswer'", RecyclerView.class);
        target.editQuestion = Utils.findRequiredViewAsType(source, R.id.editQuestion, "field 'editQuestion'", EditText.class);
        target.tvRightAnswer = Utils.findRequiredViewAsType(source, R.id.tvRightAnswer, "field 'tvRightAnswer'", TextView.class);
        target.tvUserAnswer = Utils.findRequiredViewAsType(source, R.id.tvUserAnswer, "field 'tvUserAnswer'", TextView.class);
        target.tvTestSiteContent = Utils.findRequiredViewAsType(source, R.id.tvTestSiteContent, "field 'tvTestSiteContent'", TextView.class);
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
        // The field name and the id differ here, so a missing ct_Time view is reported under the
        // text "field 'chronometer'".
        target.chronometer = Utils.findRequiredViewAsType(source, R.id.ct_Time, "field 'chronometer'", Chronometer.class);
        View view;
        // Fetched as a plain View so the same object can be cast for the field, stored for unbind,
        // and given a listener.
        view = Utils.findRequiredView(source, R.id.tvEditAnswer, "field 'tvEditAnswer' and method 'editAnswer'");
        target.tvEditAnswer = Utils.castView(view, R.id.tvEditAnswer, "field 'tvEditAnswer'", TextView.class);
        tvEditAnswerView = view;
        // Debounced: after one click, further clicks are dropped until the main thread runs the
        // listener's reset, so editAnswer runs once per burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Calls through the captured constructor argument, so it keeps working even though
                // this.target is cleared only in unbind.
                target.editAnswer();
            }
        });
        target.tvQuestionContent = Utils.findRequiredViewAsType(source, R.id.tvQuestionContent, "field 'tvQuestionContent'", TextView.class);
        target.tvBigQuestion = Utils.findRequiredViewAsType(source, R.id.tvBigQuestion, "field 'tvBigQuestion'", TextView.class);
        target.ivBigQuestion = Utils.findRequiredViewAsType(source, R.id.ivBigQuestion, "field 'ivBigQuestion'", ImageView.class);
        target.rv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rv_photo'", RecyclerView.class);
        target.tvAnAlysis = Utils.findRequiredViewAsType(source, R.id.tvAnAlysis, "field 'tvAnAlysis'", TextView.class);
        target.ivAnAlysis = Utils.findRequiredViewAsType(source, R.id.ivAnAlysis, "field 'ivAnAlysis'", ImageView.class);
        target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Read into a local first, because the field is set to null on the next line but the
        // fragment's fields still have to be cleared.
        final TestExamFragment2 target = this.target;
        // Guards against a double unbind, which would otherwise null the fields again and fail on
        // the already-cleared tvEditAnswerView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the fragment holds no reference to the old views.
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
        target.rv_photo = null;
        target.tvAnAlysis = null;
        target.ivAnAlysis = null;
        target.layoutNoData = null;

        // Detaches the listener, which references the fragment, so the old view no longer keeps
        // the fragment alive.
        tvEditAnswerView.setOnClickListener(null);
        tvEditAnswerView = null;
    }
}
