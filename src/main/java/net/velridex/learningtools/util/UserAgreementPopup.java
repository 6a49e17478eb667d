/*
 * Popup that shows the user agreement with two underlined links, each opening LoadPdfActivity with
 * a PDF URL and a title. OK stores true through SharedPreferencesUtils.setAppY and dismisses the
 * popup; No stores false and leaves it open. The popup registers with EventBus when built and
 * unregisters in onDismiss.
 */
package net.velridex.learningtools.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.vo.StringEvent;
import net.velridex.learningtools.study.activity.LoadPdfActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

/**
 * 用户协议PopupWindow
 */
public class UserAgreementPopup extends BasePopupWindow {

    public UserAgreementPopup(Context context) {
        super(context);
        setContentView(onCreateContentView());
        // Binding runs after setContentView has built the content view, so tv1 and tv2 exist
        // before their paint is changed.
        ButterKnife.bind(this,getContentView());
        EventBus.getDefault().register(this);
        // setFlags replaces the paint's flags with the underline flag alone, rather than adding it
        // to the current ones.
        tv1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }
    /**
     * Both link handlers build the same intent, differing only in the URL and title passed as
     * PdfUrl and PdfName.
     */
    @OnClick(R.id.tv1) void tv1(){
        Intent intent = new Intent(getContext(), LoadPdfActivity.class);
        intent.putExtra("PdfUrl","http://files.app.example/Privacy/服务协议.pdf?vs=1");
        intent.putExtra("PdfName","用户服务协议");
        getContext().startActivity(intent);
    }

    @OnClick(R.id.tv2) void tv2(){
        Intent intent = new Intent(getContext(), LoadPdfActivity.class);
        intent.putExtra("PdfUrl","http://files.app.example/Privacy/隐私政策.pdf?vs=1");
        intent.putExtra("PdfName","隐私政策");
        getContext().startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppOut(StringEvent stringEvent) {

    }
    public View onCreateContentView() {
        return createPopupById(R.layout.layout_user_agreement);
    }
    /**
     * These fields are not private because the generated binding class assigns them directly.
     */
    @BindView(R.id.tv1) public TextView tv1;
    @BindView(R.id.tv2) public TextView tv2;

    @OnClick(R.id.tvOk) void ok(){
        SharedPreferencesUtils.setAppY(true);
        dismiss();
    }
    /**
     * No records the refusal but does not call dismiss.
     */
    @OnClick(R.id.tvNo) void no(){
        SharedPreferencesUtils.setAppY(false);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        EventBus.getDefault().unregister(this);
    }
}
