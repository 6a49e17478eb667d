/*
 * Draws the answer card as one numbered cell per question, styled by answer state. A tap on a cell
 * posts a sticky StringEvent with code 10 and the question's ID for whichever subscriber handles
 * that code. isHand selects the mode: 0 shows only answered versus unanswered, and any other value
 * shows right, wrong or unanswered. The first bind of each cell stores the layout's original text
 * colours as a view tag, so later binds can restore them when a recycled cell goes back to
 * unanswered.
 */
package net.velridex.learningtools.exam.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.exam.SaveUserAnswer;
import net.velridex.learningtools.util.StringEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TestAnswerCardItemAdapter extends
        BaseQuickAdapter<SaveUserAnswer,
                BaseViewHolder> {
    private Context context;
    private int isHand;
    private int CurrPosition;

    public TestAnswerCardItemAdapter(@Nullable List<SaveUserAnswer> data, int isHand, int CurrPosition,Context context) {
        super(R.layout.testanswer_card_item, data);
        this.context=context;
        this.isHand=isHand;
        this.CurrPosition=CurrPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, SaveUserAnswer questionBean) {
        TextView tvAnswerBg = helper.getView(R.id.tvAnswerBg);
        // The colours are cached once per view because other branches overwrite the text colour
        // with white. Without the tag, a recycled cell could not get its default colours back.
        if (tvAnswerBg.getTag(R.id.tvAnswerBg) == null) {
            tvAnswerBg.setTag(R.id.tvAnswerBg, tvAnswerBg.getTextColors());
        }
        // The int addition runs before the concatenation, so zero-based ID 4 is labelled "5".
        tvAnswerBg.setText(questionBean.getId() + 1 + "");
        if (isHand==0){
            // In this mode an IsRight of 2 gets the unanswered style, and every other value, 0 and
            // 1 included, gets the answered style.
            switch (questionBean.getIsRight()) {
                case 2://未做
                    tvAnswerBg.setTextColor((ColorStateList) tvAnswerBg.getTag(R.id.tvAnswerBg));
                    tvAnswerBg.setBackground(context.getResources().getDrawable(R
                            .drawable.answer_stroke));
                    break;
                default:
                    tvAnswerBg.setTextColor(context.getResources().getColor(R.color.white));
                    tvAnswerBg.setBackground(context.getResources().getDrawable(R
                            .drawable.answered_stroke));
                    break;
            }
        }else {
            // In the other mode, 0 and 1 each get bold white text on their own background, and 2
            // goes back to the cached colours. Any other value leaves the cell's current styling
            // untouched.
            switch (questionBean.getIsRight()) {
                case 0://错
                    tvAnswerBg.setTextColor(context.getResources().getColor(R.color.white));
                    tvAnswerBg.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvAnswerBg.setBackground(context.getResources().getDrawable(R
                            .drawable.answer_error_stroke));
                    break;
                case 1://对
                    tvAnswerBg.setTextColor(context.getResources().getColor(R.color.white));
                    tvAnswerBg.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvAnswerBg.setBackground(context.getResources().getDrawable(R
                            .drawable.answer_right_stroke));
                    break;
                case 2://未做
                    tvAnswerBg.setTextColor((ColorStateList) tvAnswerBg.getTag(R.id.tvAnswerBg));
                    // Resetting the weight to NORMAL clears the bold that a recycled cell may
                    // carry from a right or wrong question.
                    tvAnswerBg.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tvAnswerBg.setBackground(context.getResources().getDrawable(R
                            .drawable.answer_stroke));
                    break;
                default:
                    break;
            }
        }
        tvAnswerBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is sticky, so a subscriber that registers after the tap still receives
                // the latest code-10 event. Cell "5" posts the text "4", the zero-based ID.
                EventBus.getDefault().postSticky(new StringEvent(10, questionBean.getId()+""));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goFragment(StringEvent str) {
    }
}
