/*
 * Bottom-sheet popup that only inflates the exam answer card layout, with no data or listeners
 * attached.
 */
package net.velridex.learningtools.exam.popup;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;

import net.velridex.learningtools.R;

public class TestAnswerCardPopup extends BottomPopupView {
    public TestAnswerCardPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.exam_test_answer_card;
    }
}
