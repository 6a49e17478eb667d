/*
 * Splash screen that decides where to go each time it starts, based on a stored agreement flag. If
 * the flag is set, onStart posts a delayed message to the Handler, which opens MainActivity and
 * finishes the splash. Otherwise it shows the agreement popup. Accepting stores the flag and
 * routes by the stored subject name and login state; refusing stores false and closes the splash.
 * onStop cancels any pending timed navigation, and the next onStart posts it again.
 */
package net.velridex.learningtools;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.login.ClassViewActivity;
import net.velridex.learningtools.login.LoginActivity;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import razerdp.basepopup.BasePopupWindow;

//引导页
public class SplashActivity extends BaseActivity {
    @BindView(R.id.imageView)
    public ImageView imageView;
    /**
     * Created during activity construction, so its messages run on the main thread, where starting
     * activities and calling finish() is allowed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Only an empty stored subject name opens another screen here; with a
                    // non-empty name, message 0 just finishes the splash.
                    if (SharedPreferencesUtils.getAppSubjectName().equals("")) {
                        if (!SharedPreferencesUtils.getAppY()) {
                            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            //跳转专业选择
                            startActivity(new Intent(SplashActivity.this, ClassViewActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }

                    }
                    finish();
                    break;
                case 1:
                    // Message 1 is the delayed path from onStart for users who have already
                    // accepted the agreement.
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                    break;
            }
        }
    };


    private UserAgreementPopup agreementPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels the pending two-second navigation so it does not fire while the splash is
        // hidden; onStart posts it again, which restarts the full delay.
        handler.removeMessages(1);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (SharedPreferencesUtils.getAppY()) {
            // Drops any earlier queued message so that repeated onStart calls never leave two
            // navigations pending.
            handler.removeMessages(1);
            Message message = new Message();
            message.what = 1;
            handler.sendMessageDelayed(message, 2000);
        } else {
            // The popup is created once and reused, and the isShowing check keeps a second onStart
            // from showing it twice.
            if (agreementPopup == null) {
                agreementPopup = new UserAgreementPopup(this);
            }
            if (!agreementPopup.isShowing()) {
                agreementPopup.showPopupWindow();
            }
        }

    }

    /**
     * A non-static inner class, so ok() and no() can call startActivity and finish on the
     * enclosing splash activity.
     */
    class UserAgreementPopup extends BasePopupWindow {
        @BindView(R.id.tv1)
        public TextView tv1;
        @BindView(R.id.tv2)
        public TextView tv2;

        public UserAgreementPopup(Context context) {
            super(context);
            setContentView(R.layout.layout_user_agreement);
            // Must follow setContentView, because binding looks up tv1, tv2 and the two buttons
            // inside the popup's content view.
            ButterKnife.bind(this, getContentView());
            ((TextView) findViewById(R.id.tv1)).setMovementMethod(LinkMovementMethod.getInstance());
            tv2.setMovementMethod(LinkMovementMethod.getInstance());
        }
        @OnClick(R.id.tvOk)
        void ok() {
            // Routing example: with a non-empty subject name and no login, LoginActivity opens;
            // with a non-empty name and a login, MainActivity opens; with an empty name,
            // ClassViewActivity opens.
            SharedPreferencesUtils.setAppY(true);
            if (!SharedPreferencesUtils.getAppSubjectName().equals("")){
                if (!SharedPreferencesUtils.getIsLogin()){
                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }else {
                //跳转专业选择
                startActivity(new Intent(SplashActivity.this, ClassViewActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }

            // The popup is dismissed before finish() so its window does not outlive the activity
            // that hosts it.
            dismiss();
            finish();
        }

        @OnClick(R.id.tvNo)
        void no() {
            // Storing false keeps the flag unset, so the next onStart shows the popup again.
            SharedPreferencesUtils.setAppY(false);
            dismiss();
            finish();
        }
    }
}
