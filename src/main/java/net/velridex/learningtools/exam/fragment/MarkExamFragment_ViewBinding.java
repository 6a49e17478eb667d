/*
 * Connects the views of a MarkExamFragment layout to the fragment's fields, and later releases
 * them. The constructor finds each view by resource id in the given root view, checks its type and
 * stores it directly in the fragment. It also attaches a debounced click handler that sends taps
 * on the tvEditAnswer view to the fragment's editAnswer method. It keeps the fragment and that
 * clicked view in its own fields so that unbind can clear every stored view and detach the
 * handler. unbind may run only once; a second call throws.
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

public class MarkExamFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to mean the bindings were already
     * cleared.
     */
    private MarkExamFragment target;

    /**
     * Kept separately from the fragment's tvEditAnswer field because unbind nulls that field but
     * still needs the view to remove its listener.
     */
    private View tvEditAnswerView;

    /**
     * Every id below must exist in source with the stated type. A missing or mismatched view stops
     * the constructor with an exception, and fields assigned before that point stay set on the
     * fragment.
     */
    public MarkExamFragment_ViewBinding(final MarkExamFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view
        // has the wrong class, and puts the quoted field text in the message to identify the
        // failing binding.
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
        View view;
        // Looked up untyped first because one reference serves three uses: the typed field, the
        // copy kept for unbind, and the click listener.
        view = Utils.findRequiredView(source, R.id.tvEditAnswer, "field 'tvEditAnswer' and method 'editAnswer'");
        target.tvEditAnswer = Utils.castView(view, R.id.tvEditAnswer, "field 'tvEditAnswer'", TextView.class);
        tvEditAnswerView = view;
        // The debouncing listener ignores further clicks until its reset runs on the main thread,
        // so a quick double tap calls editAnswer once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Uses the constructor's final target parameter, not this.target, which unbind
                // sets to null.
                target.editAnswer();
            }
        });
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
        target.layoutExamTime = Utils.findRequiredViewAsType(source, R.id.layoutExamTime, "field 'layoutExamTime'", LinearLayout.class);
        target.tvBigQuestion = Utils.findRequiredViewAsType(source, R.id.tvBigQuestion, "field 'tvBigQuestion'", TextView.class);
        target.ivBigQuestion = Utils.findRequiredViewAsType(source, R.id.ivBigQuestion, "field 'ivBigQuestion'", ImageView.class);
        target.tvQuestionContent = Utils.findRequiredViewAsType(source, R.id.tvQuestionContent, "field 'tvQuestionContent'", TextView.class);
        target.ivAnAlysis2 = Utils.findRequiredViewAsType(source, R.id.ivAnAlysis2, "field 'ivAnAlysis2'", ImageView.class);
        target.ivAnAlysis3 = Utils.findRequiredViewAsType(source, R.id.ivAnAlysis3, "field 'ivAnAlysis3'", ImageView.class);
        target.rv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rv_photo'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the nulling below still reaches the
        // fragment.
        final MarkExamFragment target = this.target;
        // A repeated unbind ends here with an exception instead of doing nothing.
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
        target.tvEditAnswer = null;
        target.ivNoData = null;
        target.layoutExamTime = null;
        target.tvBigQuestion = null;
        target.ivBigQuestion = null;
        target.tvQuestionContent = null;
        target.ivAnAlysis2 = null;
        target.ivAnAlysis3 = null;
        target.rv_photo = null;

        // Removes the handler because it holds the fragment; left attached, the view would keep
        // the fragment reachable.
        tvEditAnswerView.setOnClickListener(null);
        tvEditAnswerView = null;
    }
}
