/*
 * Bottom-sheet answer card that lists questions in a vertical RecyclerView through
 * TestAnswerCardAdapter, using the lists passed to the constructor. The popup listens on EventBus
 * from construction until it is dismissed, and listens again whenever it is shown again. It closes
 * itself on a StringEvent with id 10 or when layoutClose is tapped.
 */
package net.velridex.learningtools.exam.popup;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.exam.SaveUserAnswer;
import net.velridex.learningtools.login.adapter.TestAnswerCardAdapter;
import net.velridex.learningtools.util.StringEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe:   （答题卡布局）
 */
public class TestAnswerCardPopup2 extends BottomPopupView {

    private List<String> stringList;

    private List<SaveUserAnswer> saveUserAnswers;
    private TestAnswerCardAdapter testAnswerCardAdapter;

    public RecyclerView rvCard;

    private Context context;

    RelativeLayout layoutClose;
    private int isHand;

    public TestAnswerCardPopup2(Context context, List<String> stringList, List<SaveUserAnswer> saveUserAnswers, int isHand) {
        super(context);
        // Registering here lets id 10 events reach the popup before it is shown. onShow checks
        // first because EventBus throws when the same subscriber is registered twice.
        EventBus.getDefault().register(this);
        this.stringList = stringList;
        this.saveUserAnswers = saveUserAnswers;
        this.context = context;
        this.isHand = isHand;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Views are looked up here rather than in the constructor because the layout from
        // getImplLayoutId has been inflated by this point.
        initView();
    }

    private void initView() {

        rvCard = findViewById(R.id.rvCard);
        layoutClose = findViewById(R.id.layoutClose);

        layoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        rvCard.setLayoutManager(new LinearLayoutManager(context));

        testAnswerCardAdapter = new TestAnswerCardAdapter(stringList, saveUserAnswers, isHand, 4, context);
        rvCard.setAdapter(testAnswerCardAdapter);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.exam_test_answer_card;
    }

    @Override
    protected void onShow() {
        super.onShow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Unregistering on dismiss stops further events; the check avoids an error when the popup
        // is already unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goFragment(StringEvent event) {
        int id = event.getId();
        if (id == 10) {
            dismiss();
        }
    }
}
