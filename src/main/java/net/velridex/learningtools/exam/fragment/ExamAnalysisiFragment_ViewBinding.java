/*
 * Fills an exam analysis fragment's view fields from its inflated layout and routes taps on the
 * edit-answer text view to the fragment's editAnswer method. The constructor does every lookup at
 * once against one root view, and unbind later clears the same fields and detaches the click
 * listener. The constructor must run before the fragment reads any bound field. unbind works once
 * per instance and throws on a second call.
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
import net.velridex.learningtools.util.ExamWebView;

public class ExamAnalysisiFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in. unbind sets this to null, and that null is the marker
     * it checks to reject a repeated call.
     */
    private ExamAnalysisiFragment target;

    /**
     * Raw view that carries the click listener. It is kept here because unbind nulls the
     * fragment's tvEditAnswer field but still needs a reference to remove the listener.
     */
    private View tvEditAnswerView;

    /**
     * Each lookup searches source by id and throws, naming the field, if the view is absent or has
     * another type. So source must be the inflated root holding every id below. A failure partway
     * leaves the earlier fields already assigned on the fragment.
     */
    public ExamAnalysisiFragment_ViewBinding(final ExamAnalysisiFragment target, View source) {
        this.target = target;

        target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tvQuestionType, "field 'tvQuestionType'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
        target.rvQuestionAnswer = Utils.findRequiredViewAsType(source, R.id.rvQuestionAnswer, "field 'rvQuestionAnswer'", RecyclerView.class);
        target.editQuestion = Utils.findRequiredViewAsType(source, R.id.editQuestion, "field 'editQuestion'", EditText.class);
        target.tvRightAnswer = Utils.findRequiredViewAsType(source, R.id.tvRightAnswer, "field 'tvRightAnswer'", TextView.class);
        target.tvUserAnswer = Utils.findRequiredViewAsType(source, R.id.tvUserAnswer, "field 'tvUserAnswer'", TextView.class);
        // The analysis-content field is typed as a LinearLayout, so the layout element with this
        // id must be a LinearLayout or a subclass of it, or the cast check throws.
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
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
        target.tvAnAlysis = Utils.findRequiredViewAsType(source, R.id.tvAnAlysis, "field 'tvAnAlysis'", TextView.class);
        target.ivAnAlysis = Utils.findRequiredViewAsType(source, R.id.ivAnAlysis, "field 'ivAnAlysis'", ImageView.class);
        target.ivAnAlysis2 = Utils.findRequiredViewAsType(source, R.id.ivAnAlysis2, "field 'ivAnAlysis2'", ImageView.class);
        target.ivAnAlysis3 = Utils.findRequiredViewAsType(source, R.id.ivAnAlysis3, "field 'ivAnAlysis3'", ImageView.class);
        // The field is named chronometer but its view id is ct_Time. A rename on either side needs
        // this lookup changed to match.
        target.chronometer = Utils.findRequiredViewAsType(source, R.id.ct_Time, "field 'chronometer'", Chronometer.class);
        View view;
        // The view is fetched untyped first and cast afterwards. This keeps the plain View
        // reference for the listener while the typed reference goes into the fragment field.
        view = Utils.findRequiredView(source, R.id.tvEditAnswer, "field 'tvEditAnswer' and method 'editAnswer'");
        target.tvEditAnswer = Utils.castView(view, R.id.tvEditAnswer, "field 'tvEditAnswer'", TextView.class);
        tvEditAnswerView = view;
        // The debouncing listener ignores further clicks until a reset posted to the main thread
        // runs, so a fast double tap reaches editAnswer only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The anonymous listener captures target, so the view holds a reference to the
                // fragment until unbind removes the listener.
                target.editAnswer();
            }
        });
        target.tvQuestionContent = Utils.findRequiredViewAsType(source, R.id.tvQuestionContent, "field 'tvQuestionContent'", TextView.class);
        target.tvBigQuestion = Utils.findRequiredViewAsType(source, R.id.tvBigQuestion, "field 'tvBigQuestion'", TextView.class);
        target.ivBigQuestion = Utils.findRequiredViewAsType(source, R.id.ivBigQuestion, "field 'ivBigQuestion'", ImageView.class);
        target.layoutAnswer = Utils.findRequiredViewAsType(source, R.id.layoutAnswer, "field 'layoutAnswer'", LinearLayout.class);
        // webNew is the project's ExamWebView type, so the layout must declare that class, or a
        // subclass of it, for this id.
        target.webNew = Utils.findRequiredViewAsType(source, R.id.webNew, "field 'webNew'", ExamWebView.class);
        target.rv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rv_photo'", RecyclerView.class);
        target.ivRightAnswer = Utils.findRequiredViewAsType(source, R.id.ivRightAnswer, "field 'ivRightAnswer'", ImageView.class);
        target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The fragment is copied to a local before this.target is nulled. The clearing below still
        // reaches the fragment, while any later call sees null and throws.
        ExamAnalysisiFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the fragment's hold on the old view tree. Any fragment code
        // that reads these fields after unbind gets null.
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
        target.ivNoData = null;
        target.tvAnAlysis = null;
        target.ivAnAlysis = null;
        target.ivAnAlysis2 = null;
        target.ivAnAlysis3 = null;
        target.chronometer = null;
        target.tvEditAnswer = null;
        target.tvQuestionContent = null;
        target.tvBigQuestion = null;
        target.ivBigQuestion = null;
        target.layoutAnswer = null;
        target.webNew = null;
        target.rv_photo = null;
        target.ivRightAnswer = null;
        target.layoutNoData = null;

        // Removing the listener breaks the view-to-fragment reference made in the constructor, and
        // the retained view reference is then dropped as well.
        tvEditAnswerView.setOnClickListener(null);
        tvEditAnswerView = null;
    }
}
