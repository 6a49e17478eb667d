/*
 * Bottom popup that shows the answer card through TestAnswerCardAdapter and can reset the
 * chapter's records on the server. It subscribes to EventBus from construction until onDismiss,
 * and that subscription is how a question-number tap closes it. The clear action is attached to
 * cardClear by ButterKnife.bind in onCreate through @OnClick and sends the SessionKey header with
 * both ids. Only a reply code of 0 posts the sticky event that closes the practice page.
 */
package net.velridex.learningtools.exam.popup;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopup.widget.VerticalRecyclerView;

import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.exam.SaveUserAnswer;
import net.velridex.learningtools.exam.examprotocol.ExamProtocol;
import net.velridex.learningtools.login.adapter.TestAnswerCardAdapter;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.StringEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 章节练习的答题卡（底部弹出）：按题型分组列出题号，点题号跳到该题（StringEvent 10，由格子适配器发出）；
 * "清空答题卡"清掉本章做题记录后发 StringEvent(90)，做题页收到后关闭
 */
public class ChapterAnswerCardPopup extends BottomPopupView {
    private List<SaveUserAnswer> saveUserAnswers;   //用户答案
    private List<String> strings;       //分类
    private int CurrPosition;           //当前题号
    private Context context;            //上下文对象
    private VerticalRecyclerView rvCard; //rv控件
    private TextView cardClear;          //清空答题卡
    private RelativeLayout layoutClose;  //关闭这个界面
    private String CatalogItemsID = "";//章节id
    /**
     * Passed with the chapter id to the clear request.
     */
    private String ContractContentID = "";
    private int mode;                   //传给格子适配器：0 只分已做/未做，非 0 显示对错

    public ChapterAnswerCardPopup(Context context, List<String> strings, List<SaveUserAnswer> saveUserAnswers,
                                  int CurrPosition, String CatalogItemsID, String ContractContentID) {
        // Without a mode argument the card is built in mode 1, the non-zero case.
        this(context, strings, saveUserAnswers, CurrPosition, CatalogItemsID, ContractContentID, 1);
    }

    public ChapterAnswerCardPopup(Context context, List<String> strings, List<SaveUserAnswer> saveUserAnswers,
                                  int CurrPosition, String CatalogItemsID, String ContractContentID, int mode) {
        super(context);
        this.context = context;
        this.strings = strings;
        this.saveUserAnswers = saveUserAnswers;
        this.CurrPosition = CurrPosition;
        this.CatalogItemsID = CatalogItemsID;
        this.ContractContentID = ContractContentID;
        this.mode = mode;
        // Registered here rather than in onCreate, so events arrive even before the popup is first
        // shown; onDismiss is the only place it unregisters.
        EventBus.getDefault().register(this);    //绑定订阅者
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.alert_dialog;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Also attaches the @OnClick handler below to cardClear.
        ButterKnife.bind(this);
        rvCard = (VerticalRecyclerView) findViewById(R.id.rvCard);
        cardClear = (TextView) findViewById(R.id.cardClear);
        layoutClose = (RelativeLayout) findViewById(R.id.layoutClose);
        // 没有章节（如自由练习）时没有可清空的记录
        cardClear.setVisibility(CatalogItemsID == null || CatalogItemsID.isEmpty() ? View.GONE : View.VISIBLE);
        rvCard.setLayoutManager(new LinearLayoutManager(context));
        rvCard.setAdapter(new TestAnswerCardAdapter(strings, saveUserAnswers, mode, CurrPosition, context));
        layoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @OnClick(R.id.cardClear)
    void clearTest() {
        // A Retrofit client is built on each press; its base URL plus the path in ExamProtocol
        // decides the endpoint.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://androidtemp.example").addConverterFactory(GsonConverterFactory.create()).build();
        HashMap<String, String> headers = new HashMap<>();
        // The session key is read at press time, not when the popup was built.
        headers.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        ExamProtocol examProtocol = retrofit.create(ExamProtocol.class);
        Call<SuccessResponseResult> call = examProtocol.clearChapterOneRecord(headers, ContractContentID, CatalogItemsID);
        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                // With no body, as on an HTTP error status, nothing happens and the popup stays
                // open.
                if (response.body() != null) {
                    if (response.body().getCode() == 0) {
                        // Sticky, so a screen that registers for StringEvent after this still
                        // receives it.
                        EventBus.getDefault().postSticky(new StringEvent(90, "清空答题卡"));
                    }
                    // Dismissed whether or not the code was 0, but only the success case notifies
                    // the practice page.
                    dismiss();
                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
                // Transport or parsing failures land here; the popup stays open so the user can
                // retry.
                Toast.makeText(context, "清空失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // 点了题号（格子适配器发 10），关闭答题卡
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goFragment(StringEvent event) {
        // Other StringEvent ids are ignored here.
        if (event.getId() == 10) {
            dismiss();
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Pairs with the register call in the constructor.
        EventBus.getDefault().unregister(this);
    }

    // 最大高度为屏幕的0.7
    @Override
    protected int getMaxHeight() {
        // Example: a screen 2000 pixels high caps the popup at 1400 pixels, with the float product
        // truncated to an int.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .7f);
    }
}
