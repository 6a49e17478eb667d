/*
 * Connects the views of a TestExamFragment layout to the fragment and later clears them. The
 * constructor looks up each id in the supplied root view, verifies its class and assigns it to the
 * matching fragment field. The chronometer is read from the ct_Time id. A debounced click handler
 * on the tvEditAnswer view calls editAnswer on the fragment. The binding keeps the fragment and
 * that view so unbind can null every field and remove the handler; the first unbind clears
 * everything and any later call throws.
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

public class TestExamFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind; that null state is what blocks a
     * second unbind.
     */
    private TestExamFragment target;

    /**
     * Separate from target.tvEditAnswer so unbind can still reach the view after nulling the
     * fragment's field.
     */
    private View tvEditAnswerView;

    /**
     * Precondition: source must contain every id below with the expected type. Otherwise an
     * exception stops the constructor, and fields already set stay on the fragment.
     */
    public TestExamFragment_ViewBinding(final TestExamFragment target, View source) {
        this.target = target;

        // The quoted text only goes into the exception message thrown when the view is missing or
        // of another class.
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
        // The field and id names differ: ct_Time feeds the field chronometer, and failures are
        // reported using the field name.
        target.chronometer = Utils.findRequiredViewAsType(source, R.id.ct_Time, "field 'chronometer'", Chronometer.class);
        View view;
        // Kept as an untyped View because it is used for the field, for the unbind copy and for
        // the click listener.
        view = Utils.findRequiredView(source, R.id.tvEditAnswer, "field 'tvEditAnswer' and method 'editAnswer'");
        target.tvEditAnswer = Utils.castView(view, R.id.tvEditAnswer, "field 'tvEditAnswer'", TextView.class);
        tvEditAnswerView = view;
        // Debouncing swallows clicks that arrive before the main thread re-enables the listener,
        // so rapid taps yield one editAnswer call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Relies on the final constructor parameter, not the field that unbind clears.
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
        // Taken into a local so the field can be cleared first while the fragment remains
        // reachable for the nulling below.
        final TestExamFragment target = this.target;
        // Makes unbind single-use; the second call throws rather than repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field so the fragment no longer points into the released layout.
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

        // The handler captures the fragment, so it is removed before the reference to the view is
        // dropped.
        tvEditAnswerView.setOnClickListener(null);
        tvEditAnswerView = null;
    }
}
